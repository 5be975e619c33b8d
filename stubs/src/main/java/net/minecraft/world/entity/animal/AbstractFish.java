// Stand-in for Minecraft 1.21 net.minecraft.world.entity.animal.AbstractFish: only what the mod calls, plain state.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.level.Level;

public abstract class AbstractFish extends WaterAnimal {
    protected AbstractFish(EntityType<? extends AbstractFish> type, Level level) { super(type, level); }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1.0, 40));
    }
}
