/*
 * A hostile creeper-like mob that fights with goal-driven AI and explodes when it dies or when its
 * fuse runs out, giving nearby players the corrupt effect. Three synced values (charged, sleeping
 * and sleep phase) are read both by server logic and by the client-side animation controller,
 * which chooses the clip from them. Lightning sets the charged flag, which doubles blast power and
 * switches every animation to its charged variant. The fuse lives in plain fields and advances
 * only through startFuse and tickFuse, which nothing in this class calls. Damage taken while
 * sleeping wakes the mob through the sleep goal created in registerGoals.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.CreeperCorruptoChargeGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.CreeperSleepGoal;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CreeperCorrupto extends Monster implements GeoEntity {

    // ── ESTADO DE CARGA ──
    public static final EntityDataAccessor<Boolean> IS_CHARGED =
            SynchedEntityData.defineId(CreeperCorrupto.class, EntityDataSerializers.BOOLEAN);

    // ── ESTADO DE SUEÑO Y FASES ──
    private static final EntityDataAccessor<Boolean> IS_SLEEPING  =
            SynchedEntityData.defineId(CreeperCorrupto.class, EntityDataSerializers.BOOLEAN);

    /**
     * Holds one of the SLEEP_* constants below; the animation controller reads it to choose a
     * sleep clip.
     */
    private static final EntityDataAccessor<Integer> SLEEP_PHASE =
            SynchedEntityData.defineId(CreeperCorrupto.class, EntityDataSerializers.INT);

    /**
     * SLEEP_NONE means no sleep clip is forced, so the controller falls through to the movement
     * and idle animations.
     */
    public static final int SLEEP_NONE  = 0;
    public static final int SLEEP_START = 1;
    public static final int SLEEP_LOOP  = 2;
    public static final int SLEEP_WAKE  = 3;

    /**
     * Assigned in registerGoals and used by hurt to end sleep early.
     */
    private CreeperSleepGoal sleepGoal;

    /**
     * Ticks left before the blast; not synced, so only the side that calls tickFuse sees it
     * change.
     */
    private int fuseTimer = 0;
    private boolean ignited = false;
    /**
     * 30 ticks, which is 1.5 seconds at 20 ticks per second.
     */
    private static final int FUSE_MAX = 30;

    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    public CreeperCorrupto(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New mobs start uncharged, awake and in SLEEP_NONE.
        builder.define(IS_CHARGED, false);
        builder.define(IS_SLEEPING, false);
        builder.define(SLEEP_PHASE, SLEEP_NONE);
    }

    public boolean isCharged() { return this.entityData.get(IS_CHARGED); }
    public void setCharged(boolean v) { this.entityData.set(IS_CHARGED, v); }

    @Override
    public boolean isSleeping() { return this.entityData.get(IS_SLEEPING); }
    public void setSleeping(boolean v) { this.entityData.set(IS_SLEEPING, v); }
    public int getSleepPhase() { return this.entityData.get(SLEEP_PHASE); }
    public void setSleepPhase(int v) { this.entityData.set(SLEEP_PHASE, v); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 80.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected void registerGoals() {
        sleepGoal  = new CreeperSleepGoal(this);
        // Lower numbers win when goals compete for the same controls, so charging and melee
        // outrank sleeping and idle wandering.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new CreeperCorruptoChargeGoal(this));
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        goalSelector.addGoal(3, sleepGoal);
        goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8));
        goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0f));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Retaliation comes first, then the nearest player; the true flag requires line of sight.
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();
        // The fuse fields are plain fields, not synced data, so the server sends the smoke to the
        // clients.
        if (ignited && level() instanceof ServerLevel serverLevel) {
            // With a count of 0 the offsets act as one velocity, so a single smoke puff drifts
            // upward each tick at one block above the feet.
            serverLevel.sendParticles(ParticleTypes.SMOKE,
                    getX(), getY() + 1.0, getZ(), 0, 0, 0.1, 0, 1.0);
        }
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // Runs only on the server, after normal death handling, so the blast and effects happen
        // once rather than on each client.
        if (!level().isClientSide()) explode();
    }

    public void explode() {
        // Charged mobs blast at power 6.0, uncharged ones at 3.0.
        float power = isCharged() ? 6.0f : 3.0f;
        this.level().explode(this, getX(), getY(), getZ(), power, Level.ExplosionInteraction.MOB);
        // The box grows 5 blocks in every direction; the effect lasts 200 ticks (10 seconds) at
        // amplifier 1, which is level II.
        level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(5))
                .forEach(p -> p.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 200, 1)));
    }

    public boolean isIgnited() { return ignited; }
    public int getFuseTimer() { return fuseTimer; }

    public void startFuse() {
        // Repeated calls while lit neither reset the countdown nor replay the sound.
        if (!ignited) {
            ignited = true;
            fuseTimer = FUSE_MAX;
            playSound(SoundEvents.CREEPER_PRIMED, 1.0f, 0.5f);
        }
    }

    public void tickFuse() {
        if (!ignited) return;
        // One tick per call; from FUSE_MAX 30 the 30th call reaches 0 and detonates.
        fuseTimer--;
        if (fuseTimer <= 0) {
            // Cleared first so a later call returns early instead of exploding again.
            ignited = false;
            explode();
            // discard removes the mob without going through die, so die's own explode does not
            // fire a second time.
            discard();
        }
    }

    @Override
    public void thunderHit(ServerLevel level, LightningBolt bolt) {
        super.thunderHit(level, bolt);
        // From here on explode uses the larger power and the controller shows charged clips.
        setCharged(true);
        playSound(SoundEvents.TRIDENT_THUNDER.value(), 2.0f, 1.0f);
        level.sendParticles(ParticleTypes.ELECTRIC_SPARK, getX(), getY(), getZ(), 10, 0.5, 0.5, 0.5, 0.1);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Waking happens only when damage actually landed, so hits that super.hurt rejects leave
        // the mob asleep.
        boolean result = super.hurt(source, amount);
        if (result && isSleeping()) sleepGoal.wake();
        return result;
    }

    @Override protected SoundEvent getHurtSound(DamageSource s) { return SoundEvents.CREEPER_HURT; }
    @Override protected SoundEvent getDeathSound() { return SoundEvents.CREEPER_DEATH; }

// ── GECKOLIB ──────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 3 sets the transition length in ticks when the controller switches clips.
        controllers.add(new AnimationController<>(this, "controller", 3, state -> {
            final boolean charged  = isCharged();
            final boolean sleeping = isSleeping();
            final int phase        = getSleepPhase();

            // ── Fases de Sueño (Prioridad Alta) ──
            if (phase == SLEEP_START) {
                String anim = charged ? "anim_sleep_charge" : "anim_sleep";
                // HOLD_ON_LAST_FRAME keeps the final pose until the phase changes.
                return state.setAndContinue(RawAnimation.begin().then(anim, Animation.LoopType.HOLD_ON_LAST_FRAME));
            }
            if (phase == SLEEP_LOOP) {
                String anim = charged ? "anim_sleep_loop_charge" : "anim_sleep_loop";
                return state.setAndContinue(RawAnimation.begin().thenLoop(anim));
            }
            if (phase == SLEEP_WAKE) {
                String anim = charged ? "anim_wake_charge" : "anim_wake";
                return state.setAndContinue(RawAnimation.begin().then(anim, Animation.LoopType.HOLD_ON_LAST_FRAME));
            }

            // ── Movimiento y Combate Base ──
            if (state.isMoving()) {
                // A target picks run over walk: for example, a charged mob moving with a target
                // plays anim_run_charge.
                final boolean hasTarget = getTarget() != null;
                String anim = charged ? (hasTarget ? "anim_run_charge" : "anim_walk_charge") : (hasTarget ? "anim_run" : "anim_walk");
                return state.setAndContinue(RawAnimation.begin().thenLoop(anim));
            }

            // ── Estado Quieto Base ──
            String idle = charged ? "anim_idle_charge" : "anim_idle";
            return state.setAndContinue(RawAnimation.begin().thenLoop(idle));
        }));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
