// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.WallBlock: only what the mod calls, plain state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class WallBlock extends Block {
    public WallBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
