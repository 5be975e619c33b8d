// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.blockpredicates.MatchingBlocksPredicate: block at offset is one of the list.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record MatchingBlocksPredicate(Vec3i offset, List<Block> blocks) implements BlockPredicate {
    @Override
    public boolean test(WorldGenLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos.offset(offset));
        for (Block block : blocks) {
            if (state.is(block)) return true;
        }
        return false;
    }
}
