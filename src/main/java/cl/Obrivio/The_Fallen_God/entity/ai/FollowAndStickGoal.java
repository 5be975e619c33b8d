/*
 * Walks a mob toward its target, keeping its gaze on it, and stops once within stopDistance; for
 * CaballeroCorrompido it never runs in phase 4. canUse caches the target, and that cached entity
 * is chased until stop clears it, even if the mob's own target changes.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class FollowAndStickGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final double stopDistance;
    private LivingEntity target;

    public FollowAndStickGoal(Mob mob, double speedModifier, double stopDistance) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.stopDistance = stopDistance;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean isPhase4() {
        return mob instanceof CaballeroCorrompido jefe && jefe.getPhase() == 4;
    }

    @Override
    public boolean canUse() {
        if (isPhase4()) return false;

        LivingEntity targetEntity = mob.getTarget();
        if (targetEntity != null && targetEntity.isAlive()) {
            this.target = targetEntity;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        if (isPhase4()) return false;

        // Both sides are squared, so a stopDistance of 3 ends the chase at a squared distance of 9
        // or less, i.e. within 3 blocks.
        return target != null
                && target.isAlive()
                && mob.distanceToSqr(target) > stopDistance * stopDistance;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(target, speedModifier);
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(target, 30f, 30f);

        // A new path is requested only after the last one finishes, not every tick.
        if (mob.getNavigation().isDone()) {
            mob.getNavigation().moveTo(target, speedModifier);
        }
    }

    @Override
    public void stop() {
        this.target = null;
        mob.getNavigation().stop();
    }
}
