// Stand-in for Minecraft 1.21 net.minecraft.world.entity.projectile.ThrowableProjectile: only what the mod calls, plain state.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies in a straight step each tick; the nearest hit entity along the step wins, else a non-air block at the end point. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.getX(), shooter.getEyeY() - 0.1F, shooter.getZ(), level);
        setOwner(shooter);
    }

    protected double getDefaultGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        Vec3 from = position();
        Vec3 to = from.add(motion);
        HitResult hit = findHit(from, to, motion);
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        setPos(to.x, to.y, to.z);
        Vec3 next = motion.scale(isInWater() ? 0.8 : 0.99);
        if (!isNoGravity()) next = next.add(0.0, -getDefaultGravity(), 0.0);
        setDeltaMovement(next);
    }

    @Nullable
    private HitResult findHit(Vec3 from, Vec3 to, Vec3 motion) {
        AABB sweep = getBoundingBox().move(motion).inflate(1.0);
        AABB path = new AABB(Math.min(getBoundingBox().minX, sweep.minX), Math.min(getBoundingBox().minY, sweep.minY), Math.min(getBoundingBox().minZ, sweep.minZ),
                Math.max(getBoundingBox().maxX, sweep.maxX), Math.max(getBoundingBox().maxY, sweep.maxY), Math.max(getBoundingBox().maxZ, sweep.maxZ));
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntities(this, path, this::canHitEntity)) {
            double d = e.distanceToSqr(from);
            if (d < best) {
                best = d;
                nearest = e;
            }
        }
        if (nearest != null) return new EntityHitResult(nearest);
        // Vanilla clips the whole move against block collision shapes and takes an entity only if
        // it is nearer than that block. Here any entity in the inflated box wins, and only the
        // block at the end point counts, including any non-air block such as a fluid.
        BlockPos pos = BlockPos.containing(to.x, to.y, to.z);
        if (!level().getBlockState(pos).isAir()) {
            return new BlockHitResult(to, motion.y <= 0.0 ? Direction.UP : Direction.DOWN, pos, false);
        }
        return null;
    }
}
