// Stand-in for Minecraft 1.21 net.minecraft.world.entity.animal.Animal: only what the mod calls, plain state.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** Plain: grass under the feet (no light check). */
    public static boolean checkAnimalSpawnRules(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Only grass blocks count here; Minecraft accepts any block in the animals-spawnable-on
        // tag.
        return level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }

    public boolean isFood(ItemStack stack) { return false; }
}
