// Stand-in for Minecraft 1.21 net.minecraft.world.entity.animal.WaterAnimal: only what the mod calls, plain state.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public abstract class WaterAnimal extends PathfinderMob {
    protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) { super(type, level); }

    @Override
    public boolean canBreatheUnderwater() { return true; }

    /** Plain: water at the spot and the one above (no sea-level band check). */
    public static boolean checkSurfaceWaterAnimalSpawnRules(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return !level.getFluidState(pos).isEmpty() && !level.getFluidState(pos.below()).isEmpty();
    }
}
