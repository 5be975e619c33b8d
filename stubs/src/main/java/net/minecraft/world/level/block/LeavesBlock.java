// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.LeavesBlock: only what the mod calls, plain state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
