/*
 * A flying animated attack entity whose behaviour is chosen by a synced animation state. In the
 * travel states it slides straight along its delta movement until it has covered its travel
 * distance. In the ring state it circles its owner; in the prison state it circles a fixed centre
 * and then closes in; in the impact state it counts down to one area burst. On the server, every
 * tick it passes living entities touching an enlarged box to applyHit, which checks difficulty,
 * protected allies, challenge damage and a per-target cooldown. Yaw lives in synced data and is
 * reapplied each tick, and every state ends in a discard after a tick limit.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.ai.CaballeroRedimidoAttackGoal;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CaballeroHolograma extends Projectile implements GeoEntity {

    /**
     * GeckoLib animation state for this entity, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Facing kept in synced entity data so clients can copy it into their rotation in
     * onSyncedDataUpdated and tick.
     */
    private static final EntityDataAccessor<Float> HOLO_YAW =
            SynchedEntityData.defineId(CaballeroHolograma.class, EntityDataSerializers.FLOAT);

    /**
     * Drives both the behaviour in tick and the animation chosen in registerControllers; holds one
     * of the STATE_ constants and defaults to STATE_ESTOCADA.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE =
            SynchedEntityData.defineId(CaballeroHolograma.class, EntityDataSerializers.INT);

    public static final int STATE_ESTOCADA = 0; // Estocada: Viaja en línea recta
    public static final int STATE_ATAQUE   = 1; // Usa la animación agresiva
    public static final int STATE_QUIETO   = 2; // Choque de Clones: Se queda flotando atacando con anim_idle_redimido
    public static final int STATE_IMPACTO  = 3; // Hace la animación anim_choque_de_clones para luego crear un KABOOM
    public static final int STATE_PRISION  = 4; // Prisión del Redimido
    public static final int STATE_ANILLO   = 5; // Anillo alrededor del dueño

    /**
     * Blocks the straight-line movement may cover before it stops; compared against the running
     * total in traveled.
     */
    private double travelDistance = 20.0;
    private double traveled = 0;
    /**
     * Set once traveled reaches travelDistance; after that the straight-line step never runs
     * again.
     */
    private boolean arrived = false;

    /**
     * Ticks spent in STATE_IMPACTO; the burst fires at 33 and the entity is removed at 75.
     */
    private int impactTicks = 0;
    /**
     * Limits performImpacto to one run, and is saved so a reload does not repeat the burst.
     */
    private boolean hasExploded = false;

    /**
     * Fixed world-space centre the prison orbit circles and then converges on; set only by
     * setupPrision or a load.
     */
    private double prisionCenterX, prisionCenterY, prisionCenterZ;
    private double orbitRadius = 6.0;
    /**
     * Angle in radians, advanced by orbitSpeed every tick in both ring and prison modes; at the
     * default 0.12 a full circle takes about 52 ticks.
     */
    private double orbitAngle = 0.0;
    private double orbitSpeed = 0.12;
    private int prisionTicks = 0;

    /**
     * Tick of the last successful hit per target, in this entity's tickCount; not saved, so a
     * loaded entity starts with an empty map.
     */
    private final Map<UUID, Integer> lastHitTicks = new HashMap<>();
    private static final int DAMAGE_COOLDOWN_TICKS = 10;

    public CaballeroHolograma(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        // Gravity is off because all movement comes from the manual position steps in tick.
        this.setNoGravity(true);
    }

    public static CaballeroHolograma create(Level level, LivingEntity owner) {
        // The entity type can fail to create an instance, so this may return null and callers must
        // check.
        CaballeroHolograma holo = ModEntities.CABALLERO_HOLOGRAMA.get().create(level);
        if (holo != null) {
            holo.setOwner(owner);
            // Spawns at the owner's feet raised by a tenth of its eye height; copying into xo, yo
            // and zo keeps the first frame from interpolating from another point.
            holo.setPos(owner.getX(), owner.getY() + (double) owner.getEyeHeight() * 0.1, owner.getZ());
            holo.xo = holo.getX();
            holo.yo = holo.getY();
            holo.zo = holo.getZ();
        }
        return holo;
    }

    /**
     * Sets the synced value and the local rotation together, so the server facing is right at once
     * while clients follow through onSyncedDataUpdated.
     */
    public void setHoloYaw(float yaw) {
        this.entityData.set(HOLO_YAW, yaw);
        this.setYRot(yaw);
        this.yRotO = yaw;
    }

    public float getHoloYaw() {
        return this.entityData.get(HOLO_YAW);
    }

    /**
     * Takes effect on both sides because the value is synced; there is no range check, and unknown
     * values move, expire and animate like STATE_ESTOCADA.
     */
    public void setAnimationState(int state) {
        this.entityData.set(ANIM_STATE, state);
    }

    public int getAnimationState() {
        return this.entityData.get(ANIM_STATE);
    }

    /**
     * A value at or below zero stops the entity after its first tick, because traveled starts at
     * zero.
     */
    public void setTravelDistance(double distance) {
        this.travelDistance = distance;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(HOLO_YAW, 0.0f);
        builder.define(ANIM_STATE, STATE_ESTOCADA);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);

        // Copies the synced yaw into both current and previous rotation so the client renders no
        // interpolated turn.
        if (HOLO_YAW.equals(key)) {
            float yaw = getHoloYaw();
            this.setYRot(yaw);
            this.yRotO = yaw;
        }
    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        // Keeps the owner and protected allies out of projectile hit detection; applyHit repeats
        // the same checks for the contact sweep.
        if (entity == getOwner() || (entity instanceof LivingEntity livingTarget && CaballeroRedimidoAttackGoal.esAliadoProtegido(livingTarget))) return false;
        return super.canHitEntity(entity);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // The slash sound plays only when damage actually landed, not on every collision.
        if (applyHit(result.getEntity())) {
            this.playSound(ModSounds.EVIL_SLASH.get());
        }
    }

    /**
     * Shared damage routine for collisions, the per-tick contact sweep and both bursts;
     * server-only, does nothing in Peaceful, and returns true only when hurt succeeded.
     */
    public boolean applyHit(Entity entity) {
        if (this.level().isClientSide || !(entity instanceof LivingEntity target) || target == getOwner()) return false;
        if (this.level().getDifficulty() == Difficulty.PEACEFUL) return false;
        if (CaballeroRedimidoAttackGoal.esAliadoProtegido(target)) return false;

        // Missing entries default to -999 so a first hit always passes; after a hit at tick 40 the
        // same target can next be hurt at tick 50.
        int lastHit = lastHitTicks.getOrDefault(target.getUUID(), -999);
        if (this.tickCount - lastHit < DAMAGE_COOLDOWN_TICKS) return false;

        // Null when the owner is missing or not living; the normal damage source then names the
        // target itself as the attacker.
        LivingEntity ownerEntity = getOwner() instanceof LivingEntity le ? le : null;

        float damageAmount = 8.0f; // Daño base
        boolean isChallenge = false;

        if (ownerEntity instanceof CaballeroRedimido boss && boss.isChallengeActive()) {
            // EL RETO: 4 de daño y con IMPACTO MÁGICO
            damageAmount = 4.0f;
            isChallenge = true;
        }

        // Fuente de daño: mágica en desafío, ataque de mob en combate normal
        DamageSource damageSource = isChallenge
                ? damageSources().magic()
                : damageSources().mobAttack(ownerEntity != null ? ownerEntity : target);

        // Outside the challenge this is 8 damage as a melee attack attributed to the owner.
        boolean hurtSuccess = target.hurt(damageSource, damageAmount);

        if (hurtSuccess) {
            // isChallenge is only true when ownerEntity is a CaballeroRedimido, so the casts hold;
            // only hits on the current challenger are counted.
            if (isChallenge && target == ((CaballeroRedimido) ownerEntity).getChallenger()) ((CaballeroRedimido) ownerEntity).incrementHitsTaken();
            // Corrupt effect for 100 ticks at amplifier 0, i.e. level I.
            target.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
            // Recorded before the ring burst below, so the burst's own applyHit calls skip this
            // target on the same tick.
            lastHitTicks.put(target.getUUID(), this.tickCount);

            // Si golpea estando en el anillo, estalla
            if (this.getAnimationState() == STATE_ANILLO) {
                performImpactoPrision();
                this.discard();
            }
            return true;
        }
        return false;
    }

    /**
     * Radius is in blocks and speed in radians per tick; the orbit centre is re-read from the
     * owner every tick.
     */
    public void setupAnillo(double initialAngle, double radius, double speed) {
        this.orbitAngle = initialAngle;
        this.orbitRadius = radius;
        this.orbitSpeed = speed;
        this.setAnimationState(STATE_ANILLO);
    }

    /**
     * The centre is fixed here and does not follow any entity afterwards.
     */
    public void setupPrision(double cx, double cy, double cz, double initialAngle, double radius, double speed) {
        this.prisionCenterX = cx;
        this.prisionCenterY = cy;
        this.prisionCenterZ = cz;
        this.orbitAngle = initialAngle;
        this.orbitRadius = radius;
        this.orbitSpeed = speed;
        this.setAnimationState(STATE_PRISION);
    }

    @Override
    public void tick() {
        super.tick();

        // Reapplies synced yaw and zero pitch every tick, overriding whatever rotation the base
        // tick left.
        float yaw = getHoloYaw();
        this.setYRot(yaw);
        this.yRotO = yaw;
        this.setXRot(0.0f);
        this.xRotO = 0.0f;

        // Runs on both sides while not arrived and not orbiting; for example, 1 block per tick
        // with a travel distance of 20 stops after 20 ticks and then holds still.
        if (!arrived && getAnimationState() != STATE_ANILLO && getAnimationState() != STATE_PRISION) {
            Vec3 motion = this.getDeltaMovement();
            // Motion with squared length at or below 1.0E-7 counts as stationary and adds nothing
            // to traveled.
            if (motion.lengthSqr() > 1.0E-7) {
                this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
                traveled += motion.length();
            }
            if (traveled >= travelDistance) {
                this.setDeltaMovement(Vec3.ZERO);
                this.arrived = true;
            }
        }

        if (!this.level().isClientSide() && getAnimationState() != STATE_IMPACTO) {
            // The box grows 0.8 blocks on each horizontal side and 1.2 vertically; the cooldown in
            // applyHit keeps a target standing inside from being hurt every tick.
            AABB area = this.getBoundingBox().inflate(0.8, 1.2, 0.8);
            List<LivingEntity> hits = this.level().getEntitiesOfClass(LivingEntity.class, area,
                    e -> e != this.getOwner() && e.isAlive());
            for (LivingEntity hit : hits) {
                applyHit(hit);
            }
        }

        // Ring mode: the clone is removed as soon as the owner is gone or dead.
        if (!this.level().isClientSide() && getAnimationState() == STATE_ANILLO) {
            Entity owner = this.getOwner();
            if (owner == null || !owner.isAlive()) {
                this.discard();
                return;
            }

            orbitAngle += orbitSpeed;
            // At angle 0 the clone sits radius blocks along +X from the owner; atan2 gives 0, so
            // yaw is -90, which faces +X, away from the owner.
            double x = owner.getX() + orbitRadius * Math.cos(orbitAngle);
            double z = owner.getZ() + orbitRadius * Math.sin(orbitAngle);
            this.setPos(x, owner.getY(), z);

            double dx = x - owner.getX();
            double dz = z - owner.getZ();
            // Cálculo de yaw base para mirar hacia afuera del círculo
            float yawHaciaAfuera = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
            setHoloYaw(yawHaciaAfuera);

            // tickCount counts from spawn, not from setupAnillo, so any time spent before entering
            // the ring shortens it.
            if (tickCount >= 200) {
                this.playSound(SoundEvents.DEEPSLATE_BREAK);
                this.discard();
            }
        }

        // Because impactTicks is not saved, a reload restarts the count, but the saved hasExploded
        // still blocks a second burst.
        if (!this.level().isClientSide() && getAnimationState() == STATE_IMPACTO) {
            impactTicks++;
            if (impactTicks == 33 && !hasExploded) {
                performImpacto();
            }
            if (impactTicks >= 75) {
                this.discard();
            }
        }

        // Trail particles are client-only.
        if (this.level().isClientSide()) {
            this.level().addParticle(ParticleTypes.END_ROD, this.getX(), this.getY(), this.getZ(), 0, 0, 0);
        }

        // The 240-tick lifetime covers the travel, attack and prison states and unknown values;
        // stationary, impact and ring states use their own limits.
        if (tickCount > 240 && getAnimationState() != STATE_QUIETO && getAnimationState() != STATE_IMPACTO && getAnimationState() != STATE_ANILLO) {
            this.playSound(SoundEvents.DEEPSLATE_BREAK);
            this.discard();
        }

        // Stationary clones last up to 1200 ticks.
        if (tickCount > 1200 && getAnimationState() == STATE_QUIETO) {
            this.playSound(SoundEvents.DEEPSLATE_BREAK);
            this.discard();
        }

        // Prison runs in three phases counted by prisionTicks: ticks 1 to 25 orbit the centre, 26
        // to 33 close in, and 34 bursts and removes the entity.
        if (!this.level().isClientSide() && getAnimationState() == STATE_PRISION) {
            prisionTicks++;

            if (prisionTicks <= 25) {
                orbitAngle += orbitSpeed;
                double x = prisionCenterX + orbitRadius * Math.cos(orbitAngle);
                double z = prisionCenterZ + orbitRadius * Math.sin(orbitAngle);
                this.setPos(x, prisionCenterY, z);

                // Direction runs from clone to centre, so it faces inward; on the +X side dx is
                // negative, atan2 gives 180 and yaw becomes 90, facing -X toward the centre.
                double dx = prisionCenterX - x;
                double dz = prisionCenterZ - z;
                yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
                setHoloYaw(yaw);

            } else if (prisionTicks <= 33) {
                Vec3 center = new Vec3(prisionCenterX, prisionCenterY, prisionCenterZ);
                // Eight steps of 0.75 cover 6 blocks, so a clone on a 6-block orbit reaches the
                // centre on tick 33.
                Vec3 dir = center.subtract(this.position()).normalize().scale(0.75);
                this.setPos(this.getX() + dir.x, this.getY() + dir.y, this.getZ() + dir.z);

            } else {
                performImpactoPrision();
                this.discard();
            }
        }
    }

    /**
     * One-shot burst that passes each player within 3.5 blocks of the box to applyHit, so
     * cooldown, ally and challenge rules apply to each, then sends explosion and crit particles.
     */
    public void performImpacto() {
        if (this.level().isClientSide() || hasExploded) {
            return;
        }
        hasExploded = true;

        if (this.level().getDifficulty() != Difficulty.PEACEFUL) {
            this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(3.5))
                    .forEach(this::applyHit);
        }

        if (this.level() instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1, 0, 0, 0, 0);
            sl.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + 0.5, this.getZ(), 30, 0.5, 0.5, 0.5, 0.2);
        }

        // A null player in a server-side playSound lets every nearby player hear it.
        this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.2f, 1.2f);
    }

    /**
     * Smaller burst for prison and ring clones that passes players within 2 blocks to applyHit; it
     * sets no flag, so every call repeats it.
     */
    private void performImpactoPrision() {
        if (this.level().isClientSide()) return;

        if (this.level().getDifficulty() != Difficulty.PEACEFUL) {
            this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(2.0))
                    .forEach(this::applyHit);
        }

        if (this.level() instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.SWEEP_ATTACK, this.getX(), this.getY() + 0.5, this.getZ(), 5, 0.2, 0.2, 0.2, 0.1);
            sl.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + 0.5, this.getZ(), 10, 0.3, 0.3, 0.3, 0.15);
        }

        this.level().playSound(null, this.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.HOSTILE, 1.0f, 1.5f);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 switches animation as soon as the synced state changes; the
        // impact clash animation plays once, and all other states loop.
        controllers.add(new AnimationController<>(this, "controller", 0, state -> {
            int animState = getAnimationState();
            if (animState == STATE_QUIETO) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle_redimido"));
            } else if (animState == STATE_ATAQUE || animState == STATE_ANILLO) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_holo_attack"));
            } else if (animState == STATE_IMPACTO) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("anim_choque_de_clones"));
            } else if (animState == STATE_PRISION) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_holo_attack"));
            } else {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_holo_estocada"));
            }
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // setHoloYaw restores both the synced value and the local rotation.
        if (tag.contains("HoloYaw")) setHoloYaw(tag.getFloat("HoloYaw"));
        if (tag.contains("AnimState")) setAnimationState(tag.getInt("AnimState"));
        // One key gates all three centre coordinates, since addAdditionalSaveData always writes
        // them together.
        if (tag.contains("PrisionCenterX")) {
            this.prisionCenterX = tag.getDouble("PrisionCenterX");
            this.prisionCenterY = tag.getDouble("PrisionCenterY");
            this.prisionCenterZ = tag.getDouble("PrisionCenterZ");
        }
        if (tag.contains("OrbitRadius")) this.orbitRadius = tag.getDouble("OrbitRadius");
        if (tag.contains("OrbitAngle")) this.orbitAngle = tag.getDouble("OrbitAngle");
        if (tag.contains("OrbitSpeed")) this.orbitSpeed = tag.getDouble("OrbitSpeed");
        if (tag.contains("TravelDistance")) this.travelDistance = tag.getDouble("TravelDistance");
        // Restoring traveled and arrived lets a loaded clone resume or stay stopped instead of
        // travelling its full distance again.
        if (tag.contains("Traveled")) this.traveled = tag.getDouble("Traveled");
        if (tag.contains("Arrived")) this.arrived = tag.getBoolean("Arrived");
        if (tag.contains("HasExploded")) this.hasExploded = tag.getBoolean("HasExploded");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Prison and orbit fields are written in every state, even when unused; impactTicks,
        // prisionTicks and the cooldown map are not written.
        tag.putFloat("HoloYaw", getHoloYaw());
        tag.putInt("AnimState", getAnimationState());
        tag.putDouble("PrisionCenterX", this.prisionCenterX);
        tag.putDouble("PrisionCenterY", this.prisionCenterY);
        tag.putDouble("PrisionCenterZ", this.prisionCenterZ);
        tag.putDouble("OrbitRadius", this.orbitRadius);
        tag.putDouble("OrbitAngle", this.orbitAngle);
        tag.putDouble("OrbitSpeed", this.orbitSpeed);
        tag.putDouble("TravelDistance", this.travelDistance);
        tag.putDouble("Traveled", this.traveled);
        tag.putBoolean("Arrived", this.arrived);
        tag.putBoolean("HasExploded", this.hasExploded);
    }
}
