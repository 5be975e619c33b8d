// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 0.001F); }

    /**
     * probability is ignored; in Minecraft it is the chance of skipping the land-only search.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
        super(mob, speedModifier);
    }

    @Nullable
    @Override
    protected Vec3 getPosition() {
        Vec3 pos = super.getPosition();
        if (pos == null || mob.isInWater()) return pos;
        return mob.level().getFluidState(net.minecraft.core.BlockPos.containing(pos.x, pos.y, pos.z)).isEmpty() ? pos : null;
    }
}
