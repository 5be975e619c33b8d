// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.FollowOwnerGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Walks to the owner when farther than startDistance, stops within stopDistance, teleports beside it past 12 blocks. */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    @Nullable private LivingEntity owner;
    private final double speedModifier;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity owner = tamable.getOwner();
        if (owner == null || owner.isSpectator() || tamable.isOrderedToSit() || tamable.isPassenger()) return false;
        if (tamable.distanceToSqr(owner) < startDistance * startDistance) return false;
        this.owner = owner;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        return owner != null && !tamable.getNavigation().isDone() && !tamable.isOrderedToSit()
                && tamable.distanceToSqr(owner) > stopDistance * stopDistance;
    }

    /**
     * Minecraft also sets the water path cost to zero while following and restores it in stop().
     */
    @Override
    public void start() { timeToRecalcPath = 0; }

    @Override
    public void stop() {
        owner = null;
        tamable.getNavigation().stop();
    }

    @Override
    public void tick() {
        if (owner == null) return;
        tamable.getLookControl().setLookAt(owner, 10.0F, tamable.getMaxHeadXRot());
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = adjustedTickDelay(10);
            if (tamable.distanceToSqr(owner) >= 144.0) {
                // Moves onto the owner's exact spot; Minecraft instead tries random safe spots
                // near the owner and stays put when none fits.
                tamable.moveTo(owner.getX(), owner.getY(), owner.getZ(), tamable.getYRot(), tamable.getXRot());
                tamable.getNavigation().stop();
            } else {
                tamable.getNavigation().moveTo(owner, speedModifier);
            }
        }
    }
}
