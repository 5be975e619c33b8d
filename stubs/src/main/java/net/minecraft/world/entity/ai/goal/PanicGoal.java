// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.PanicGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

/** While hurt recently (or burning) the mob runs to a random spot nearby. */
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!shouldPanic()) return false;
        return findRandomPosition();
    }

    protected boolean shouldPanic() { return mob.getLastHurtByMob() != null || mob.isOnFire(); }

    /**
     * Always succeeds, offsetting X and Z by -5 to 5 at the same Y; Minecraft asks
     * DefaultRandomPos for a reachable spot and may fail.
     */
    protected boolean findRandomPosition() {
        posX = mob.getX() + mob.getRandom().nextInt(11) - 5;
        posY = mob.getY();
        posZ = mob.getZ() + mob.getRandom().nextInt(11) - 5;
        return true;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
    }

    @Override
    public void stop() { }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
