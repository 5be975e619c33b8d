// Stand-in for Minecraft 1.21 net.minecraft.world.entity.projectile.AbstractArrow: flies with gravity, hurts the first entity on its way by its speed, sticks in a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    protected boolean inGround;
    private int life;
    protected ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = ItemStack.EMPTY;
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            if (++life >= 1200) discard();
            return;
        }
        Vec3 motion = getDeltaMovement();
        AABB bb = getBoundingBox(), moved = bb.move(motion);
        AABB path = new AABB(Math.min(bb.minX, moved.minX), Math.min(bb.minY, moved.minY), Math.min(bb.minZ, moved.minZ),
                Math.max(bb.maxX, moved.maxX), Math.max(bb.maxY, moved.maxY), Math.max(bb.maxZ, moved.maxZ)).inflate(0.3);
        Entity nearest = null;
        for (Entity e : level().getEntities(this, path, this::canHitEntity)) {
            if (nearest == null || e.distanceToSqr(this) < nearest.distanceToSqr(this)) nearest = e;
        }
        if (nearest != null) {
            hitEntity(nearest, motion);
            return;
        }
        Vec3 to = position().add(motion);
        if (!level().getBlockState(BlockPos.containing(to.x, to.y, to.z)).isAir()) {
            inGround = true;
            setDeltaMovement(Vec3.ZERO);
        }
        setPos(to.x, to.y, to.z);
        // Drag stays 0.99 even in water, unlike vanilla arrows, which slow by 0.6 there.
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0.0, isNoGravity() || inGround ? 0.0 : -0.05, 0.0));
    }

    private void hitEntity(Entity target, Vec3 motion) {
        // No critical bonus is added here, unlike vanilla, where a crit arrow adds a random extra
        // to this damage.
        int damage = (int) Math.ceil(Mth.clamp(motion.length() * baseDamage, 0.0, 2.147483647E9));
        Entity owner = getOwner();
        if (target.hurt(damageSources().arrow(this, owner == null ? this : owner), damage) && target instanceof LivingEntity living) {
            doPostHurtEffects(living);
        }
        // The arrow is discarded whether or not the hurt landed, unlike vanilla, which bounces a
        // refused arrow back and keeps it unless it has nearly stopped.
        discard();
    }

    protected void doPostHurtEffects(LivingEntity target) {}
}
