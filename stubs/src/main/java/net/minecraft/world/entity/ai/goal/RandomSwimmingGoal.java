// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.RandomSwimmingGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) { super(mob, speedModifier, interval); }

    /** Plain stand-in for BehaviorUtils.getRandomSwimmablePos: a random spot up to 10 blocks away and 7 up or down whose block holds water, else none. */
    @Nullable
    @Override
    protected Vec3 getPosition() {
        Vec3 pos = new Vec3(mob.getX() + mob.getRandom().nextInt(21) - 10, mob.getY() + mob.getRandom().nextInt(15) - 7,
                mob.getZ() + mob.getRandom().nextInt(21) - 10);
        return mob.level().getFluidState(net.minecraft.core.BlockPos.containing(pos.x, pos.y, pos.z)).is(net.minecraft.tags.FluidTags.WATER) ? pos : null;
    }
}
