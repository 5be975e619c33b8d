// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.blockpredicates.WouldSurvivePredicate: the state could survive at offset.
package net.minecraft.world.level.levelgen.blockpredicates;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public record WouldSurvivePredicate(Vec3i offset, BlockState state) implements BlockPredicate {
    @Override
    public boolean test(WorldGenLevel level, BlockPos pos) {
        return state.canSurvive(level, pos.offset(offset));
    }
}
