// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.FenceGateBlock: only what the mod calls, plain state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FenceGateBlock extends Block {
    public FenceGateBlock(WoodType type, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
