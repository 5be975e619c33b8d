// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.navigation.PathNavigation: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No pathfinding: the target is kept and the mob is steered straight at it (through its MoveControl) each tick. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected double speedModifier;
    @Nullable private Vec3 target;
    @Nullable private Entity targetEntity;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    /**
     * Always true here; Minecraft returns false when it finds no path to the spot.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.target = new Vec3(x, y, z);
        this.speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        if (entity == null) return false;
        this.targetEntity = entity;
        this.target = entity.position();
        this.speedModifier = speed;
        return true;
    }

    /** Whether only the horizontal distance counts for arriving. */
    protected boolean ignoresHeight() { return true; }

    public void tick() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.isRemoved()) { stop(); return; }
            target = targetEntity.position();
        }
        double dx = target.x - mob.getX(), dy = target.y - mob.getY(), dz = target.z - mob.getZ();
        double distSqr = dx * dx + dz * dz + (ignoresHeight() ? 0.0 : dy * dy);
        double reach = Math.max(0.5, mob.getBbWidth() / 2.0);
        if (distSqr < reach * reach) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }

    public void recomputePath() {
        if (targetEntity != null) target = targetEntity.position();
    }

    public void stop() {
        target = null;
        targetEntity = null;
    }

    public boolean isDone() { return target == null; }
    /**
     * Ignored here; in Minecraft it lets paths cross water by floating.
     */
    public void setCanFloat(boolean canFloat) { }
}
