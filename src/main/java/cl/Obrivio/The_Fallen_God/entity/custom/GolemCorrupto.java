/*
 * Runs a boss monster with GeckoLib animations whose special attacks are driven by timers on the
 * server: a high jump toward targets standing above it, a ground slam when a target stays close,
 * four delayed area strikes placed around a player, and zombie villager summons that grow as
 * health drops. aiStep decrements the shared timers and then calls the attack handlers in a fixed
 * order each tick, and isBusy stops the melee, jump and ranged attacks from starting while another
 * special action is running. Damage recomputes a synced phase from 1 to 4, which sets movement
 * speed, and the boss bar follows the health fraction. Death runs for 240 ticks before removal,
 * grants an advancement to nearby players and drops one extra item.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class GolemCorrupto extends Monster implements GeoEntity {
    /**
     * Holds the GeckoLib animation state for this entity and is handed back from
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * The bar is only seen by players added in startSeenByPlayer, and aiStep writes its progress
     * from the health fraction on every tick; NOTCHED_6 draws it in six segments.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.literal("Golem"),
            BossEvent.BossBarColor.PURPLE,
            BossEvent.BossBarOverlay.NOTCHED_6);

    /**
     * Starts at 0, so the first summon happens on the first server tick that has a target, and
     * later summons follow after the cooldown.
     */
    private int summonCooldown = 0;
    private static final int SUMMON_COOLDOWN_TIME = 200;
    /**
     * getZombieCountByHealth compares with <=, so a boss at exactly half health already summons
     * two zombies.
     */
    private static final float HEALTH_THRESHOLD_2_ZOMBIES = 0.5f;
    private static final float HEALTH_THRESHOLD_3_ZOMBIES = 0.25f;

    /**
     * While this is above zero, handleJumpMechanic only counts it down and returns before checking
     * the target.
     */
    private int jumpCooldown = 0;
    private static final int JUMP_COOLDOWN_TIME = 100;
    /**
     * The target's feet must be at least this many blocks above the boss's feet, and JUMP_POWER is
     * the upward velocity given at takeoff.
     */
    private static final float JUMP_DETECTION_HEIGHT = 4.0f;
    private static final float JUMP_POWER = 1.6f;

    /**
     * A jump sets this to 40 and aiStep counts it down; while it is above zero isBusy is true and
     * the ground slam cannot start.
     */
    private int jumpLockTimer = 0;
    private static final int JUMP_LOCK_DURATION = 40;

    /**
     * Holds the last melee variant rolled in doHurtTarget, from 0 to 3.
     */
    private int currentAttackType = 0;

    private static final float LIGHT_ATTACK_DAMAGE = 4.0f;
    private static final float HEAVY_ATTACK_DAMAGE = 8.0f;

    /**
     * aiStep counts this down, and a new ranged attack starts only when it is exactly 0.
     */
    private int rangedAttackCooldown = 0;
    private static final int RANGED_COOLDOWN_TIME = 100;
    private static final float RANGED_ATTACK_RANGE = 15.0f;
    /**
     * projectilesLaunched also serves as the index into projectileTargets, which startRangedAttack
     * fills with four points.
     */
    private boolean isPerformingRangedAttack = false;
    private int rangedAttackTimer = 0;
    private int projectilesLaunched = 0;
    private final List<Vec3> projectileTargets = new ArrayList<>();
    /**
     * Marks a strike point that is waiting to land; tickPendingImpacts takes one from
     * ticksRemaining on each tick and resolves the strike when it reaches zero.
     */
    private static class PendingImpact {
        final Vec3 pos;
        int ticksRemaining;
        PendingImpact(Vec3 pos, int ticks) { this.pos = pos; this.ticksRemaining = ticks; }
    }

    /**
     * launchProjectile appends to this list, tickPendingImpacts removes entries as they land, and
     * cancelAllAttacks clears it on death.
     */
    private final List<PendingImpact> pendingImpacts = new ArrayList<>();

    /**
     * Gates the jump, the melee hit and the start of the ranged attack; the ground slam checks the
     * first two conditions itself.
     */
    private boolean isBusy() {
        return jumpLockTimer > 0 || isPerformingRangedAttack || isPerformingGroundSlam;
    }

    /**
     * Synced from server to clients; defineSynchedData gives it 1 and only updatePhase changes it.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.defineId(GolemCorrupto.class,
            EntityDataSerializers.INT);

    /**
     * A target must stay within 4 blocks for 40 handleGroundSlam ticks in a row. The slam then
     * lasts 40 ticks, hits once at tick 10 and is followed by a 60-tick cooldown.
     */
    private int groundSlamCooldown = 0;
    private static final int GROUND_SLAM_COOLDOWN_TIME = 60;
    private static final float GROUND_SLAM_RANGE = 4.0f;
    private static final int GROUND_SLAM_DETECTION_REQUIRED = 40;
    private int groundSlamDetectionTicks = 0;
    private boolean isPerformingGroundSlam = false;
    private int groundSlamTimer = 0;
    private boolean groundSlamHasHit = false;
    private static final int GROUND_SLAM_DURATION = 40;
    private static final float GROUND_SLAM_DAMAGE = 8.0f;

    public GolemCorrupto(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Phase 1 is the full-health band, so a new entity starts in it.
        builder.define(PHASE, 1);
    }

    @Override
    protected void registerGoals() {
        // In the goal selectors, lower numbers mean higher priority, so retaliating against an
        // attacker (1) outranks hunting players (2) and villagers or iron golems (3).
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 20.0f));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        addBehaviourGoals();
    }

    protected void addBehaviourGoals() {
        // The true flag keeps the boss chasing its target even when it loses sight of it.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2, true));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // The last argument makes players and iron golems need line of sight to be chosen as
        // targets, while villagers do not.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));

    }

    /**
     * Knockback resistance 1.0 cancels knockback completely, and step height 1.25 lets the boss
     * walk up full blocks. The 0.25 speed is the same value updatePhase sets from phase 2 onward.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 15D)
                .add(Attributes.MOVEMENT_SPEED, 0.25f)
                .add(Attributes.ATTACK_DAMAGE, 6D)
                .add(Attributes.ARMOR, 10D)
                .add(Attributes.STEP_HEIGHT, 1.25);
    }

    public int getPhase() {
        return this.entityData.get(PHASE);
    }

    /**
     * Maps the health fraction to a phase using strict lower bounds. With 400 max health, 250
     * health gives 0.625, which is phase 2; exactly 300 gives 0.75, which is also phase 2. Speed
     * and sound change only when the phase actually changes.
     */
    public void updatePhase() {
        if (this.level().isClientSide) {
            return;
        }

        float healthPercentage = this.getHealth() / this.getMaxHealth();
        int oldPhase = this.getPhase();
        int newPhase;

        if (healthPercentage > 0.75f) {
            newPhase = 1;
        } else if (healthPercentage > 0.5f) {
            newPhase = 2;
        } else if (healthPercentage > 0.25f) {
            newPhase = 3;
        } else {
            newPhase = 4;
        }

        if (newPhase != oldPhase) {
            this.entityData.set(PHASE, newPhase);

            AttributeInstance speedAttribute = this.getAttribute(Attributes.MOVEMENT_SPEED);
            if (speedAttribute != null) {
                // Phase 1 gets 0.2 and every later phase gets 0.25. Because this only runs on a
                // change, a boss that never leaves phase 1 keeps the attribute's base of 0.25; 0.2
                // applies only after healing back above 75% and taking another hit.
                float targetSpeed = (newPhase >= 2) ? 0.25f : 0.2f;
                speedAttribute.setBaseValue(targetSpeed);
            }

            this.playSound(SoundEvents.IRON_GOLEM_DAMAGE, 1.0f, 1.0f);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // The phase is recomputed only when the base hurt logic reports that damage was applied,
        // and only on the server.
        boolean res = super.hurt(source, amount);
        if (res && !this.level().isClientSide) {
            this.updatePhase();
        }
        return res;
    }

    /**
     * The cooldown branch returns, so a jump can happen no earlier than the call after the
     * cooldown reaches zero. A jump also needs a target, the boss standing on the ground, and no
     * other action in progress.
     */
    private void handleJumpMechanic() {
        if (jumpCooldown > 0) {
            jumpCooldown--;
            return;
        }

        if (isBusy()) return;

        LivingEntity target = this.getTarget();
        if (target == null || !this.onGround())
            return;

        // horizontalDistance is the XZ distance only. A target 5 blocks up and 6 across triggers a
        // jump; a target 5 up and 9 across does not.
        double heightDifference = target.getY() - this.getY();
        double horizontalDistance = Math.sqrt(
                Math.pow(target.getX() - this.getX(), 2) +
                        Math.pow(target.getZ() - this.getZ(), 2));

        if (heightDifference >= JUMP_DETECTION_HEIGHT && horizontalDistance <= 8.0) {
            performHighJump(target);
        }
    }

    private void performHighJump(LivingEntity target) {
        // The unit vector includes the vertical part, so steep targets get less forward push. A
        // target 4 up and 3 across gives a horizontal component of 0.6, so the X speed is 0.36.
        Vec3 direction = target.position().subtract(this.position()).normalize();
        this.setDeltaMovement(direction.x * 0.6, JUMP_POWER, direction.z * 0.6);
        // Flags that the velocity was changed from outside so the new motion takes effect and is
        // synced.
        this.hasImpulse = true;

        // Locks out other actions for 40 ticks, which covers the jump's flight.
        this.jumpLockTimer = JUMP_LOCK_DURATION;

        if (!this.level().isClientSide && this.level() instanceof ServerLevel serverLevel) {
            // Draws 30 explosion particles in a 2-block ring at the feet, one every 12 degrees.
            for (int i = 0; i < 30; i++) {
                double angle = (i / 30.0) * Math.PI * 2;
                double radius = 2.0;
                serverLevel.sendParticles(
                        ParticleTypes.EXPLOSION,
                        this.getX() + Math.cos(angle) * radius,
                        this.getY() + 0.1,
                        this.getZ() + Math.sin(angle) * radius,
                        1, 0, 0, 0, 0);
            }

            // The takeoff shockwave only pushes players and villagers within 3 blocks of the
            // hitbox; it deals no damage.
            AABB shockwave = this.getBoundingBox().inflate(3.0);
            List<LivingEntity> nearbyEntities = this.level().getEntitiesOfClass(LivingEntity.class, shockwave,
                    other -> other != this && other.isAlive());

            for (LivingEntity entity : nearbyEntities) {
                if (entity instanceof Player || entity instanceof AbstractVillager) {
                    Vec3 knockback = entity.position().subtract(this.position()).normalize();
                    entity.push(knockback.x * 0.8, 0.3, knockback.z * 0.8);
                    // hurtMarked makes the server send the pushed velocity to the client, which
                    // players need in order to feel the knockback.
                    entity.hurtMarked = true;
                }
            }

            serverLevel.playSound(null, this.blockPosition(),
                    SoundEvents.IRON_GOLEM_ATTACK, SoundSource.HOSTILE, 1.5f, 0.6f);
        }

        // The 100-tick cooldown starts at takeoff and overlaps with the 40-tick lock.
        jumpCooldown = JUMP_COOLDOWN_TIME;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        // The fall distance is read before the super call because the base landing logic resets it
        // once the entity is on the ground.
        float fallBeforeLanding = this.fallDistance;
        super.checkFallDamage(y, onGround, state, pos);

        // A landing after falling more than 5 blocks, such as after a high jump, causes a
        // shockwave. The boss itself takes no fall damage because isInvulnerableTo rejects FALL.
        if (onGround && fallBeforeLanding > 5.0f && !this.level().isClientSide) {
            // This branch runs only on the server, where the level is a ServerLevel.
            ServerLevel serverLevel = (ServerLevel) this.level();

            for (int i = 0; i < 40; i++) {
                Vec3 vel = new Vec3(
                        (random.nextDouble() - 0.5) * 0.8,
                        random.nextDouble() * 0.5,
                        (random.nextDouble() - 0.5) * 0.8);

                serverLevel.sendParticles(
                        ParticleTypes.POOF,
                        this.getX(),
                        this.getY(),
                        this.getZ(),
                        1, vel.x, vel.y, vel.z, 0.1);
            }

            AABB impactArea = this.getBoundingBox().inflate(4.0);
            List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, impactArea,
                    other -> other != this && other.isAlive());

            for (LivingEntity entity : entities) {
                if (entity instanceof Player) {
                    double distance = entity.distanceTo(this);
                    // Damage falls off with distance down to a floor of 2. A player 3 blocks away
                    // takes 5, and one 7 blocks away takes 2.
                    float damage = (float) Math.max(2.0, 8.0 - distance);

                    entity.hurt(this.damageSources().mobAttack(this), damage);
                    Vec3 knockback = entity.position().subtract(this.position()).normalize();
                    entity.push(knockback.x * 1.2, 0.5, knockback.z * 1.2);
                    entity.hurtMarked = true;
                }
            }

            // The sound plays at the block position passed in for the landing, not at the boss's
            // own position.
            serverLevel.playSound(null, pos,
                    SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 2.0f, 0.8f);
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Returning false means no hit lands, so the boss never deals melee damage while dying or
        // during a jump, ranged attack or slam.
        if (this.isDeadOrDying()) return false;

        if (isBusy()) return false;

        if (target instanceof LivingEntity livingTarget) {
            // nextInt(4) returns 0 to 3 with equal odds. Types 0 and 1 are light hits (4 damage)
            // and types 2 and 3 are heavy hits (8 damage) with extra effects.
            currentAttackType = random.nextInt(4);

            float damage;
            SoundEvent attackSound;

            switch (currentAttackType) {
                case 0 -> {
                    damage = LIGHT_ATTACK_DAMAGE;
                    attackSound = SoundEvents.IRON_GOLEM_ATTACK;
                    // The trigger name is built from type + 1, so type 0 plays "ataque_1"; the
                    // name must match a triggerable animation registered in registerControllers.
                    this.triggerAnim("c_golem_attack_controller", "ataque_" + (currentAttackType + 1));

                }
                case 1 -> {
                    damage = LIGHT_ATTACK_DAMAGE;
                    attackSound = SoundEvents.IRON_GOLEM_ATTACK;
                    this.triggerAnim("c_golem_attack_controller", "ataque_" + (currentAttackType + 1));

                }
                case 2 -> {
                    damage = HEAVY_ATTACK_DAMAGE;
                    attackSound = SoundEvents.IRON_GOLEM_DAMAGE;
                    this.triggerAnim("c_golem_attack_controller", "ataque_" + (currentAttackType + 1));
                    // Passes type - 1, so type 2 becomes variant 1 (a crit trail) and type 3
                    // becomes variant 2 (a sweep ring with splash damage).
                    performHeavyAttackEffects(livingTarget, currentAttackType - 1);

                }
                case 3 -> {
                    damage = HEAVY_ATTACK_DAMAGE;
                    attackSound = SoundEvents.IRON_GOLEM_DAMAGE;
                    this.triggerAnim("c_golem_attack_controller", "ataque_" + (currentAttackType + 1));
                    performHeavyAttackEffects(livingTarget, currentAttackType - 1);
                }
                default -> {
                    damage = LIGHT_ATTACK_DAMAGE;
                    attackSound = SoundEvents.IRON_GOLEM_ATTACK;
                    this.triggerAnim("c_golem_attack_controller", "ataque_1");
                }
            }

            // Damage is the fixed value chosen above. Every landed melee hit also applies the
            // corrupt effect for 100 ticks (5 seconds) at the lowest level.
            livingTarget.hurt(this.damageSources().mobAttack(this), damage);
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));

            this.playSound(attackSound, 1, 1);
            this.level().broadcastEntityEvent(this, (byte) 4);

            return true;
        }

        return false;
    }

    /**
     * Both variants push the main target 1.5 horizontally and 0.5 up. Variant 1 then draws a crit
     * trail, and any other value draws a sweep ring and deals 2 damage to other players and
     * villagers within 2.5 blocks.
     */
    private void performHeavyAttackEffects(LivingEntity target, int attackVariant) {
        if (this.level().isClientSide)
            return;

        Vec3 knockback = target.position().subtract(this.position()).normalize();
        target.push(knockback.x * 1.5, 0.5, knockback.z * 1.5);
        target.hurtMarked = true;

        if (this.level() instanceof ServerLevel serverLevel) {
            if (attackVariant == 1) {
                // Ten crit bursts are placed every half block from the target outward along the
                // knockback direction, reaching 4.5 blocks.
                Vec3 direction = knockback.normalize();
                for (int i = 0; i < 10; i++) {
                    double offset = i * 0.5;
                    serverLevel.sendParticles(
                            ParticleTypes.CRIT,
                            target.getX() + direction.x * offset,
                            target.getY() + 1.0,
                            target.getZ() + direction.z * offset,
                            3, 0.2, 0.2, 0.2, 0.05);
                }
            } else {
                for (int i = 0; i < 20; i++) {
                    double angle = (i / 20.0) * Math.PI * 2;
                    double radius = 1.5;
                    serverLevel.sendParticles(
                            ParticleTypes.SWEEP_ATTACK,
                            this.getX() + Math.cos(angle) * radius,
                            this.getY() + 1.0,
                            this.getZ() + Math.sin(angle) * radius,
                            1, 0, 0, 0, 0);
                }

                AABB area = this.getBoundingBox().inflate(2.5);
                // The main target is left out of the filter so it does not also take the splash
                // damage.
                List<LivingEntity> nearbyEntities = this.level().getEntitiesOfClass(LivingEntity.class, area,
                        other -> other != this && other != target && other.isAlive());

                for (LivingEntity entity : nearbyEntities) {
                    if (entity instanceof Player || entity instanceof AbstractVillager) {
                        entity.hurt(this.damageSources().mobAttack(this), 2.0f);
                        Vec3 areaKnockback = entity.position().subtract(this.position()).normalize();
                        entity.push(areaKnockback.x * 0.8, 0.3, areaKnockback.z * 0.8);
                        entity.hurtMarked = true;
                    }
                }
            }

            serverLevel.playSound(null, target.blockPosition(),
                    SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 0.8f, 1.2f);
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The bar is updated before the death check, so it drops to 0 when health reaches zero.
        // With 100 of 400 health it shows 0.25.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // While dying, all in-progress attack state and pending strikes are cleared on every tick
        // and the target is dropped, so nothing fires during the long death.
        if (this.isDeadOrDying()) {
            cancelAllAttacks();
            return;
        }

        // All timers and handlers run only on the server; clients see the results through
        // particles, sounds, animations and synced data.
        if (!this.level().isClientSide) {
            if (rangedAttackCooldown > 0) {
                rangedAttackCooldown--;
            }
            if (jumpLockTimer > 0) {
                jumpLockTimer--;
            }
            // The ranged handler runs first so that a ranged attack started this tick already
            // blocks the jump and slam checks in the same tick. The summon is not gated by any
            // other action.
            handleRangedAttack();
            handleJumpMechanic();
            handleGroundSlam();
            handleZombieVillagerSummon();
            tickPendingImpacts();
        }
    }

    /**
     * Only in-progress state is reset here; the cooldowns keep their values.
     */
    private void cancelAllAttacks() {
        isPerformingRangedAttack = false;
        rangedAttackTimer = 0;
        projectilesLaunched = 0;
        projectileTargets.clear();
        isPerformingGroundSlam = false;
        groundSlamTimer = 0;
        groundSlamHasHit = false;
        groundSlamDetectionTicks = 0;
        jumpLockTimer = 0;
        pendingImpacts.clear();
        this.setTarget(null);
    }

    /**
     * Removing through the iterator allows landed strikes to be dropped during the loop. Each
     * strike lands 40 ticks after it was launched.
     */
    private void tickPendingImpacts() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;
        Iterator<PendingImpact> it = pendingImpacts.iterator();
        while (it.hasNext()) {
            PendingImpact impact = it.next();
            impact.ticksRemaining--;
            if (impact.ticksRemaining <= 0) {
                projectileImpact(serverLevel, impact.pos);
                it.remove();
            }
        }
    }

    /**
     * During an attack, one strike is launched every 80 ticks: at ticks 80, 160, 240 and 320.
     * After the fourth, the state resets and the 100-tick cooldown begins, so an attack blocks
     * melee and jumps for 320 ticks. The last strike lands 40 ticks later.
     */
    private void handleRangedAttack() {
        LivingEntity target = this.getTarget();

        if (isPerformingRangedAttack) {
            rangedAttackTimer++;

            if (rangedAttackTimer % 80 == 0 && projectilesLaunched < 4) {
                // The < 4 check keeps the index within the four points added by startRangedAttack.
                launchProjectile(projectileTargets.get(projectilesLaunched));
                projectilesLaunched++;
            }

            if (projectilesLaunched >= 4) {
                isPerformingRangedAttack = false;
                rangedAttackTimer = 0;
                projectilesLaunched = 0;
                projectileTargets.clear();
                rangedAttackCooldown = RANGED_COOLDOWN_TIME;
            }
            return;
        }

        if (isBusy()) return;

        // A ranged attack starts only against a player, with the cooldown at exactly 0, at a
        // distance of 4 to 15 blocks inclusive, and with line of sight; villager or golem targets
        // never start it.
        if (target instanceof Player && rangedAttackCooldown == 0) {
            double distance = this.distanceTo(target);
            if (distance >= 4.0 && distance <= RANGED_ATTACK_RANGE && hasLineOfSight(target)) {
                startRangedAttack(target);
            }
        }
    }

    /**
     * Fixes four strike points on the diagonals around where the player stands now, at 45, 135,
     * 225 and 315 degrees and 3 blocks out, giving offsets of about (±2.12, 0, ±2.12). Later
     * strikes land there even if the player moves.
     */
    private void startRangedAttack(LivingEntity target) {
        isPerformingRangedAttack = true;
        rangedAttackTimer = 0;
        projectilesLaunched = 0;
        projectileTargets.clear();

        Vec3 targetPos = target.position();
        double radius = 3.0;

        for (int i = 0; i < 4; i++) {
            double angle = (i * Math.PI / 2) + (Math.PI / 4);
            Vec3 offset = new Vec3(
                    Math.cos(angle) * radius,
                    0,
                    Math.sin(angle) * radius);
            projectileTargets.add(targetPos.add(offset));
        }

        this.triggerAnim("c_golem_attack_controller", "ataque_5");

        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.blockPosition(),
                    SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.5f, 0.8f);
        }
    }

    /**
     * No projectile entity is created. A 4-block flame ring marks the spot as a warning, and the
     * damage is scheduled 40 ticks later at the same point.
     */
    private void launchProjectile(Vec3 targetPos) {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        for (int i = 0; i < 20; i++) {
            double angle = (i / 20.0) * Math.PI * 2;
            double radius = 4.0;
            serverLevel.sendParticles(
                    ParticleTypes.FLAME,
                    targetPos.x + Math.cos(angle) * radius,
                    targetPos.y + 0.1,
                    targetPos.z + Math.sin(angle) * radius,
                    1, 0, 0, 0, 0);
        }

        serverLevel.playSound(null, BlockPos.containing(targetPos),
                SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.0f, 1.5f);

        pendingImpacts.add(new PendingImpact(targetPos, 40));
    }

    /**
     * The box spans ±3 blocks, and the filter narrows it to a sphere of radius 3 (squared distance
     * ≤ 9) measured to each entity's position. A player standing still lies about 3 blocks from
     * each point, right at the edge of that sphere.
     */
    private void projectileImpact(ServerLevel level, Vec3 targetPos) {
        for (int i = 0; i < 50; i++) {
            Vec3 velocity = new Vec3(
                    (random.nextDouble() - 0.5) * 0.5,
                    random.nextDouble() * 0.5,
                    (random.nextDouble() - 0.5) * 0.5);

            level.sendParticles(
                    ParticleTypes.WITCH,
                    targetPos.x,
                    targetPos.y,
                    targetPos.z,
                    1, velocity.x, velocity.y, velocity.z, 0.1);
        }

        level.playSound(null, BlockPos.containing(targetPos),
                SoundEvents.GENERIC_BURN, SoundSource.HOSTILE, 1.5f, 1.0f);

        AABB damageArea = new AABB(
                targetPos.subtract(3, 3, 3),
                targetPos.add(3, 3, 3));

        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, damageArea,
                other -> other.isAlive() && other.distanceToSqr(targetPos) <= 9.0);

        for (LivingEntity entity : entities) {
            if (entity instanceof Player || entity instanceof AbstractVillager) {
                entity.hurt(this.damageSources().mobAttack(this), 6.0f);
                entity.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 300, 0));

                // The push is away from the strike point. For an entity standing exactly on the
                // point, normalize returns a zero vector, so it gets only the upward push.
                Vec3 knockback = entity.position().subtract(targetPos).normalize();
                entity.push(knockback.x * 0.8, 0.4, knockback.z * 0.8);
                entity.hurtMarked = true;
            }
        }
    }

    /**
     * With a target present, summons repeat every 201 ticks: the cooldown is set to 200, counted
     * down over the next 200 calls, and the following call summons. Ongoing jumps, slams or ranged
     * attacks do not block it.
     */
    private void handleZombieVillagerSummon() {
        if (this.isDeadOrDying() || this.getHealth() <= 0) {
            return;
        }

        if (summonCooldown > 0) {
            summonCooldown--;
            return;
        }

        LivingEntity target = this.getTarget();
        if (target == null)
            return;

        int zombiesToSummon = getZombieCountByHealth();
        summonZombieVillagers(zombiesToSummon, target);
        summonCooldown = SUMMON_COOLDOWN_TIME;
    }

    /**
     * With 400 max health: 250 health gives one zombie, 150 (0.375) gives two, and 100 (exactly
     * 0.25) gives three.
     */
    private int getZombieCountByHealth() {
        float healthPercent = this.getHealth() / this.getMaxHealth();
        if (healthPercent <= HEALTH_THRESHOLD_3_ZOMBIES) {
            return 3;
        } else if (healthPercent <= HEALTH_THRESHOLD_2_ZOMBIES) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Each zombie gets a random angle and a distance of 3 to 5 blocks. The offsets are truncated
     * toward zero, so 2.7 becomes 2 and -2.7 becomes -2, before findValidSpawnPosition adjusts the
     * height.
     */
    private void summonZombieVillagers(int count, LivingEntity target) {
        if (!(this.level() instanceof ServerLevel serverLevel))
            return;

        serverLevel.playSound(null, this.blockPosition(),
                SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.5f, 0.8f);

        for (int i = 0; i < 30; i++) {
            double angle = (i / 30.0) * Math.PI * 2;
            double radius = 2.0;

            serverLevel.sendParticles(
                    ParticleTypes.WITCH,
                    this.getX() + Math.cos(angle) * radius,
                    this.getY() + 1.0,
                    this.getZ() + Math.sin(angle) * radius,
                    1, 0, 0.5, 0, 0.05);
        }

        for (int i = 0; i < count; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            double distance = 3.0 + random.nextDouble() * 2.0;

            double offsetX = Math.cos(angle) * distance;
            double offsetZ = Math.sin(angle) * distance;

            BlockPos spawnPos = this.blockPosition().offset((int) offsetX, 0, (int) offsetZ);
            spawnPos = findValidSpawnPosition(serverLevel, spawnPos);

            // If create returns null, that slot is skipped, so fewer zombies than count may
            // appear.
            ZombieVillager zombieVillager = EntityType.ZOMBIE_VILLAGER.create(serverLevel);
            if (zombieVillager != null) {
                zombieVillager.moveTo(
                        spawnPos.getX() + 0.5,
                        spawnPos.getY(),
                        spawnPos.getZ() + 0.5,
                        random.nextFloat() * 360f,
                        0f);

                // The new zombie is pointed at the boss's current target before it is added to the
                // world.
                zombieVillager.setTarget(target);

                serverLevel.addFreshEntity(zombieVillager);

                serverLevel.sendParticles(
                        ParticleTypes.POOF,
                        zombieVillager.getX(),
                        zombieVillager.getY() + 1.0,
                        zombieVillager.getZ(),
                        20, 0.5, 0.5, 0.5, 0.1);

                serverLevel.playSound(null, spawnPos,
                        SoundEvents.ZOMBIE_VILLAGER_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.8f);
            }
        }

        serverLevel.playSound(null, this.blockPosition(),
                SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.2f, 1.0f);
    }

    /**
     * Scans from the given height down to 3 blocks below for a solid block with two air blocks
     * above it, and returns the first air block. For a boss standing at y 64 on ground at y 63,
     * the check at y 64 fails and the check at y 63 succeeds, returning y 64. If nothing matches,
     * the original position is returned unchanged.
     */
    private BlockPos findValidSpawnPosition(ServerLevel level, BlockPos pos) {
        for (int y = 0; y >= -3; y--) {
            BlockPos checkPos = pos.offset(0, y, 0);
            BlockPos abovePos = checkPos.above();

            if (level.getBlockState(checkPos).isSolid() &&
                    level.getBlockState(abovePos).isAir() &&
                    level.getBlockState(abovePos.above()).isAir()) {
                return abovePos;
            }
        }
        return pos;
    }

    /**
     * Rejects fire, lava, cactus, berry bush, hot floor and fall damage. The fall immunity is what
     * lets the high jump land without hurting the boss; all other sources fall through to the base
     * check.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        if (source.is(DamageTypes.IN_FIRE) ||
                source.is(DamageTypes.ON_FIRE) ||
                source.is(DamageTypes.LAVA) ||
                source.is(DamageTypes.CACTUS) ||
                source.is(DamageTypes.FALL) ||
                source.is(DamageTypes.SWEET_BERRY_BUSH) ||
                source.is(DamageTypes.HOT_FLOOR)) {
            return true;
        }
        return super.isInvulnerableTo(source);
    }

    /**
     * Ticks spent in the cooldown, or while a jump or ranged attack runs, return before the
     * detection counter, so they neither add to it nor reset it. Only losing the target or its
     * leaving the 4-block range resets the count.
     */
    private void handleGroundSlam() {
        if (isPerformingGroundSlam) {
            groundSlamTimer++;

            if (!groundSlamHasHit && groundSlamTimer >= 10) {
                performGroundSlamImpact();
                groundSlamHasHit = true;
            }

            // The hit lands at tick 10, but the slam keeps isBusy true until tick 40, when the
            // 60-tick cooldown begins.
            if (groundSlamTimer >= GROUND_SLAM_DURATION) {
                isPerformingGroundSlam = false;
                groundSlamTimer = 0;
                groundSlamCooldown = GROUND_SLAM_COOLDOWN_TIME;
            }
            return;
        }

        if (groundSlamCooldown > 0) {
            groundSlamCooldown--;
            return;
        }

        if (jumpLockTimer > 0 || isPerformingRangedAttack) {
            return;
        }

        LivingEntity target = this.getTarget();

        if (target == null || this.distanceTo(target) > GROUND_SLAM_RANGE) {
            groundSlamDetectionTicks = 0;
            return;
        }

        groundSlamDetectionTicks++;

        if (groundSlamDetectionTicks >= GROUND_SLAM_DETECTION_REQUIRED) {
            startGroundSlam();
        }
    }

    /**
     * Stopping navigation keeps the boss in place while the slam plays. The slam reuses the
     * "ataque_3" animation, the same one as heavy melee type 2.
     */
    private void startGroundSlam() {
        isPerformingGroundSlam = true;
        groundSlamTimer = 0;
        groundSlamHasHit = false;
        groundSlamDetectionTicks = 0;

        this.getNavigation().stop();

        this.triggerAnim("c_golem_attack_controller", "ataque_3");
    }

    /**
     * Hits players and villagers inside a 3×3×3 box one block ahead of the boss for 8 damage, the
     * 100-tick corrupt effect and a small knockback; other kinds of living entity are not
     * affected.
     */
    private void performGroundSlamImpact() {
        if (!(this.level() instanceof ServerLevel serverLevel)) return;

        AABB hitbox = getForwardSlamHitbox(1.0, 3.0, 3.0, 3.0);

        List<LivingEntity> hits = this.level().getEntitiesOfClass(LivingEntity.class, hitbox,
                candidate -> candidate != this && candidate.isAlive()
                        && (candidate instanceof Player || candidate instanceof AbstractVillager));

        for (LivingEntity hit : hits) {
            hit.hurt(this.damageSources().mobAttack(this), GROUND_SLAM_DAMAGE);
            hit.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));

            Vec3 knockback = hit.position().subtract(this.position()).normalize();
            hit.push(knockback.x * 0.6, 0.3, knockback.z * 0.6);
            hit.hurtMarked = true;
        }

        // Three explosion particles are placed at the hitbox's horizontal center, at foot height.
        serverLevel.sendParticles(ParticleTypes.EXPLOSION,
                hitbox.getCenter().x, this.getY() + 0.1, hitbox.getCenter().z,
                3, 0.0, 0.0, 0.0, 0.0);
        serverLevel.playSound(null, this.blockPosition(),
                SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 2.0f, 1.0f);
    }

    /**
     * The box's vertical extent starts at the feet and ignores the look direction's vertical part,
     * but the center still uses the full look vector, so looking down shortens the forward reach.
     * Facing straight along +X, the box runs from 0.5 behind to 2.5 ahead, and 1.5 to each side.
     */
    private AABB getForwardSlamHitbox(double distanceAhead, double width, double height, double depth) {
        Vec3 look = this.getLookAngle().normalize();
        Vec3 center = this.position().add(look.scale(distanceAhead));
        return new AABB(
                center.x - width / 2.0,
                this.getY(),
                center.z - depth / 2.0,
                center.x + width / 2.0,
                this.getY() + height,
                center.z + depth / 2.0
        );
    }

    /**
     * The movement controller blends over 5 ticks. The attack controller's predicate always
     * returns STOP, so it plays only animations started with triggerAnim, by the "ataque_1" to
     * "ataque_5" names used elsewhere in the class.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(
                new AnimationController<>(this, "c_golem_move_controller", 5, this::movementPredicate));

        controllerRegistrar.add(new AnimationController<>(this, "c_golem_attack_controller", 4, state -> PlayState.STOP)
                .triggerableAnim("ataque_1", RawAnimation.begin().then("c_golem_attack_1", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_2", RawAnimation.begin().then("c_golem_attack_2", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_3", RawAnimation.begin().then("c_golem_attack_3", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_4", RawAnimation.begin().then("c_golem_attack_4", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_5",
                        RawAnimation.begin().then("c_golem_attack_5", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * While dying, the death animation holds its last frame for the whole 240-tick death.
     * Otherwise the animation switches between idle and walk based on whether the entity is
     * moving.
     */
    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> state) {
        if (this.isDeadOrDying()) {
            state.getController()
                    .setAnimation(RawAnimation.begin().then("c_golem_dead", Animation.LoopType.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }

        if (!state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().then("c_golem_idle", Animation.LoopType.LOOP));
        } else {
            state.getController().setAnimation(RawAnimation.begin().then("c_golem_walk", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    /**
     * The step sound plays only while the boss is on the ground.
     */
    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        if (this.onGround()) {
            this.playSound(SoundEvents.IRON_GOLEM_STEP);
        }
    }

    /**
     * Each player that starts tracking the boss is added to the bar, and removed when tracking
     * stops.
     */
    @Override
    public void startSeenByPlayer(ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    /**
     * Does not call the base method, so removal waits until exactly tick 240 (12 seconds) instead
     * of happening sooner. The particles, advancement grant and removal each happen once, on the
     * server.
     */
    @Override
    protected void tickDeath() {
        ++this.deathTime;
        if (this.deathTime == 240 && !this.level().isClientSide()) {
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WITCH,
                        this.getX(), this.getY() + 1.0, this.getZ(),
                        25, 0.5, 0.5, 0.5, 0.1);
                serverLevel.playSound(null, this.blockPosition(),
                        SoundEvents.IRON_GOLEM_DEATH, SoundSource.HOSTILE, 1.0f, 0.5f);

                // If the advancement id is not found, nothing is granted but the boss is still
                // removed.
                AdvancementHolder advancementHolder = serverLevel.getServer().getAdvancements()
                        .get(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupted_golem"));

                if (advancementHolder != null) {
                    // Every server player within 16 blocks of the hitbox receives every criterion
                    // of the advancement, whether or not they fought the boss.
                    List<ServerPlayer> nearbyPlayers = serverLevel.getEntitiesOfClass(
                            ServerPlayer.class,
                            this.getBoundingBox().inflate(16.0),
                            player -> true);

                    for (ServerPlayer serverPlayer : nearbyPlayers) {
                        for (String criterion : advancementHolder.value().criteria().keySet()) {
                            serverPlayer.getAdvancements().award(advancementHolder, criterion);
                        }
                    }
                }
            }

            this.level().broadcastEntityEvent(this, (byte) 60);
            this.remove(Entity.RemovalReason.KILLED);
        }
    }

    /**
     * The extra item is dropped on top of the normal loot produced by the base call.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        this.spawnAtLocation(new ItemStack(ModItems.PLANTILLA_MALVADA.get()));
    }
}
