/*
 * A straight-flying animated projectile that each tick advances by its delta movement and takes
 * its synced yaw and pitch as its rotation. On the server it hurts the first living entity other
 * than its owner that overlaps a slightly enlarged box, applies the corrupt effect and removes
 * itself. Yaw and pitch sit in synced entity data so clients render the same orientation, while
 * damage is a plain field that defaults to 10 and is saved with the entity. A projectile that hits
 * nothing expires after 100 ticks.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CaballeroProyectil extends Projectile implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Damage dealt on a hit; setDamage has to run before the hit to change it.
     */
    private float damage = 10.0f;

    /**
     * Synced so clients, which read these values in tick, show the orientation the server set.
     */
    private static final EntityDataAccessor<Float> PROYECTIL_YAW =
            SynchedEntityData.defineId(CaballeroProyectil.class, EntityDataSerializers.FLOAT);

    private static final EntityDataAccessor<Float> PROYECTIL_PITCH =
            SynchedEntityData.defineId(CaballeroProyectil.class, EntityDataSerializers.FLOAT);

    public CaballeroProyectil(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        this.setNoGravity(true);
    }

    /**
     * Spawns at half the owner's eye height; movement and rotation are left for the caller to set.
     */
    public static CaballeroProyectil create(Level level, LivingEntity owner) {
        CaballeroProyectil proyectil = new CaballeroProyectil(ModEntities.CABALLERO_PROYECTIL.get(), level);
        proyectil.setOwner(owner);
        proyectil.setPos(owner.getX(), owner.getY() + owner.getEyeHeight() * 0.5, owner.getZ());
        return proyectil;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /**
     * Also sets previous rotation so the new facing is not rendered as an interpolated turn.
     */
    public void setProyectilRotation(float yaw, float pitch) {
        entityData.set(PROYECTIL_YAW, yaw);
        entityData.set(PROYECTIL_PITCH, pitch);
        this.setYRot(yaw);
        this.yRotO = yaw;
        this.setXRot(pitch);
        this.xRotO = pitch;
    }

    public float getProyectilYaw() {
        return entityData.get(PROYECTIL_YAW);
    }

    public float getProyectilPitch() {
        return entityData.get(PROYECTIL_PITCH);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(PROYECTIL_YAW, 0.0f);
        builder.define(PROYECTIL_PITCH, 0.0f);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One looping "anim" animation plays at all times.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("anim"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public void tick() {
        super.tick();

        // Aplica la rotación sincronizada
        float yaw = getProyectilYaw();
        // Reapplied every tick so the synced orientation overrides any rotation the base tick
        // left.
        float pitch = getProyectilPitch();
        this.setYRot(yaw);
        this.yRotO = yaw;
        this.setXRot(pitch);
        this.xRotO = pitch;

        // Se mueve directamente según deltaMovement
        Vec3 motion = this.getDeltaMovement();
        // Motion with squared length at or below 1.0E-7 is treated as no movement.
        if (motion.lengthSqr() > 1.0E-7) {
            this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
        }

        // Comprueba colisión con entidades vivas distintas del dueño
        if (!this.level().isClientSide) {
            // Passing this as the excluded entity leaves the projectile itself out; the box grows
            // 0.25 blocks each way.
            List<Entity> hits = this.level().getEntities(this, this.getBoundingBox().inflate(0.25),
                    e -> e instanceof LivingEntity && e != this.getOwner() && e.isAlive());
            // Only the first match is hurt and the projectile is removed at once, so one
            // projectile damages at most one entity.
            if (!hits.isEmpty() && hits.get(0) instanceof LivingEntity target) {
                LivingEntity ownerEntity = getOwner() instanceof LivingEntity le ? le : null;
                target.hurt(damageSources().mobProjectile(this, ownerEntity), damage);
                // 100 ticks is 5 seconds at the standard 20 ticks per second; amplifier 0 is level
                // I.
                target.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
                this.discard();
                return;
            }
        }

        if (this.level().isClientSide) {
            this.level().addParticle(ParticleTypes.END_ROD, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
        }

        // Reached only when nothing was hit; the projectile expires on its 101st tick with an
        // extinguish sound.
        if (tickCount > 100) {
            this.playSound(SoundEvents.FIRE_EXTINGUISH);
            this.discard();
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Pitch is read only when the yaw key exists, since addAdditionalSaveData always writes
        // both.
        if (tag.contains("ProyectilYaw")) {
            setProyectilRotation(tag.getFloat("ProyectilYaw"), tag.getFloat("ProyectilPitch"));
        }
        if (tag.contains("Damage")) this.damage = tag.getFloat("Damage");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putFloat("ProyectilYaw", getProyectilYaw());
        tag.putFloat("ProyectilPitch", getProyectilPitch());
        tag.putFloat("Damage", damage);
    }
}
