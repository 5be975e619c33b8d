// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.TrapDoorBlock: only what the mod calls, plain state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TrapDoorBlock extends Block {
    public TrapDoorBlock(BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
    }
}
