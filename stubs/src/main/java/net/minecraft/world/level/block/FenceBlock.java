// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.FenceBlock: only what the mod calls, plain state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FenceBlock extends Block {
    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
