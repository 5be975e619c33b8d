// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.blockpredicates.AllOfPredicate: true when every part is.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;

public record AllOfPredicate(List<BlockPredicate> predicates) implements BlockPredicate {
    @Override
    public boolean test(WorldGenLevel level, BlockPos pos) {
        for (BlockPredicate predicate : predicates) {
            if (!predicate.test(level, pos)) return false;
        }
        return true;
    }
}
