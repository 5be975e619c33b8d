/*
 * Defines a boss monster with 200 health whose server-side tick drives three extra attacks on top
 * of ordinary melee: a volley of eight delayed falling ice spikes aimed around a player, a leap
 * toward a target standing well above it, and a landing shockwave. aiStep refreshes the boss bar,
 * then on the server counts down the ranged cooldown and runs the volley state machine, the
 * spike-drop queue and the jump check in that order. The fields are that per-entity state, and
 * cancelAllAttacks clears the volley and queued spikes once the golem is dying. GeckoLib
 * controllers play idle, walk, chase, attack and death animations, and tickDeath keeps the body
 * for 100 ticks before dropping its core item and removing it.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.custom.IceSpikeBlock;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.EmbestidaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.IChargeableMob;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Implements IChargeableMob through the three sound and particle hooks below, and GeoEntity
 * through registerControllers and the animatable cache.
 */
public class GolemDeHielo extends Monster implements GeoEntity, IChargeableMob {

    /**
     * One cache per golem instance, handed to GeckoLib by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Boss bar shown to each player that starts tracking the golem, drawn in six notches; aiStep
     * sets its fill from health every tick.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.literal("Ice Golem"),
            BossEvent.BossBarColor.BLUE,
            BossEvent.BossBarOverlay.NOTCHED_6
    );

    /**
     * Ticks left before another jump can be checked; while it is above zero handleJumpMechanic
     * only counts it down.
     */
    private int jumpCooldown = 0;
    private static final int JUMP_COOLDOWN_TIME = 100;
    /**
     * Minimum height in blocks by which the target must stand above the golem's feet to trigger a
     * jump.
     */
    private static final float JUMP_DETECTION_HEIGHT = 3.0f;
    /**
     * Upward velocity of a jump; horizontal speed is set separately from the direction to the
     * target.
     */
    private static final float JUMP_POWER = 1.4f;

    /**
     * Melee damage for two of the three attack variants, also used as the per-distance damage
     * factor of each falling spike.
     */
    private static final float LIGHT_ATTACK_DAMAGE = 3.0f;
    private static final float HEAVY_ATTACK_DAMAGE = 6.0f;

    /**
     * Counts down once per server tick; a new volley can start only at zero.
     */
    private int rangedAttackCooldown = 0;
    private static final int RANGED_COOLDOWN_TIME = 100;
    private static final float RANGED_ATTACK_RANGE = 22.0f;

    /**
     * Volley state: whether one is running, ticks since it began, how many aim points have been
     * fired, and the aim points fixed when it started.
     */
    private boolean isPerformingRangedAttack = false;
    private int rangedAttackTimer = 0;
    private int projectilesLaunched = 0;
    private final java.util.List<net.minecraft.world.phys.Vec3> projectileTargets = new java.util.ArrayList<>();

    /**
     * Spikes already marked on the ground but not yet spawned, each with its remaining delay in
     * ticks.
     */
    private final java.util.List<PendingSpikeDrop> pendingDrops = new java.util.ArrayList<>();

    @Override
    public void playChargeSound() {
        // A null player sends the sound to every nearby listener.
        level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.BREEZE_CHARGE,
                net.minecraft.sounds.SoundSource.HOSTILE, 1.5F, 1.0F);
    }

    @Override
    public void playImpactSound() {
        level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_BREAK,
                net.minecraft.sounds.SoundSource.HOSTILE, 1.0F, 0.5F);
    }

    @Override
    public void playChargeParticles() {
        // Six particles scattered within half a block horizontally of the body, one block up,
        // drifting slowly upward.
        for (int i = 0; i < 6; i++) {
            level().addParticle(net.minecraft.core.particles.ParticleTypes.END_ROD,
                    getX() + (random.nextDouble() - 0.5), getY() + 1.0, getZ() + (random.nextDouble() - 0.5),
                    0.0, 0.1, 0.0);
        }
    }

    /**
     * Immutable, so handlePendingSpikeDrops replaces an entry with a new record instead of
     * changing its delay.
     */
    private record PendingSpikeDrop(BlockPos targetPos, int delayTicks) {}

    public GolemDeHielo(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        // Door opening is enabled only when the navigator is ground-based; other navigation types
        // are left unchanged.
        if(this.getNavigation() instanceof GroundPathNavigation groundPathNavigation) {
            groundPathNavigation.setCanOpenDoors(true);
        }
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win in the goal selector, so these idle look goals at 8 yield to charging,
        // melee and strolling.
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 30.0f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Retaliation at priority 1 outranks the nearest-target goals; setAlertOthers also points
        // nearby mobs of this type at the attacker.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());

        addBehaviourGoals();
    }

    protected void addBehaviourGoals() {
        // The charge goal at priority 2 is preferred over melee at 3 when both can run.
        this.goalSelector.addGoal(2, new EmbestidaGoal(this, 10.0, 15, 100));

        // Chases at 1.25 times base speed; true keeps following a target that is out of sight.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.25, true));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));

        // Players and iron golems are picked only when visible (true), villagers regardless of
        // sight (false).
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public static AttributeSupplier.Builder createAttributes(){
        // Knockback resistance 1.0 cancels all knockback, and step height 1.25 lets it walk up
        // full blocks without jumping.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 32D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 6D)
                .add(Attributes.ARMOR, 16D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Runs on both sides before the death check, so the bar keeps falling to zero while the
        // golem dies.
        bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // While dying, volleys and queued spikes are wiped every tick and no special attack runs.
        if (this.isDeadOrDying()) {
            cancelAllAttacks();
            return;
        }

        if (!this.level().isClientSide) {
            if (rangedAttackCooldown > 0) {
                rangedAttackCooldown--;
            }
            // A spike launched by handleRangedAttack is queued before handlePendingSpikeDrops runs
            // in the same tick, so it loses one tick of delay at once.
            handleRangedAttack();
            handlePendingSpikeDrops();
            handleJumpMechanic();
        }
    }

    private void handleRangedAttack() {
        LivingEntity target = this.getTarget();

        // During a volley the current target is ignored: the aim points were fixed at the start,
        // so spikes keep landing where the player stood.
        if (isPerformingRangedAttack) {
            rangedAttackTimer++;

            // The timer is raised before this check, so launches happen on volley ticks 8, 16 up
            // to 64, one aim point each.
            if (rangedAttackTimer % 8 == 0 && projectilesLaunched < projectileTargets.size()) {
                net.minecraft.world.phys.Vec3 targetPos = projectileTargets.get(projectilesLaunched);
                launchIceSpike(targetPos);
                projectilesLaunched++;
            }

            // After the eighth launch the volley ends that same tick and the 100-tick cooldown
            // begins, so volleys start at least 164 ticks apart.
            if (projectilesLaunched >= projectileTargets.size()) {
                isPerformingRangedAttack = false;
                rangedAttackTimer = 0;
                projectilesLaunched = 0;
                projectileTargets.clear();
                rangedAttackCooldown = RANGED_COOLDOWN_TIME;
            }
            return;
        }

        // Only player targets trigger a volley, and only between 5 and 22 blocks away with a clear
        // line of sight.
        if (target instanceof Player && rangedAttackCooldown == 0) {
            double distance = this.distanceTo(target);

            if (distance >= 5.0 && distance <= RANGED_ATTACK_RANGE && this.hasLineOfSight(target)) {
                startRangedAttack(target);
            }
        }
    }

    private void startRangedAttack(LivingEntity target) {
        isPerformingRangedAttack = true;
        rangedAttackTimer = 0;
        projectilesLaunched = 0;
        projectileTargets.clear();

        // Snapshot of the player's position now; later movement does not change the aim.
        net.minecraft.world.phys.Vec3 targetPos = target.position();

        // The player's spot comes first, then an inner and an outer ring, eight points in all.
        projectileTargets.add(targetPos);

        // Inner ring: three points 120 degrees apart at radius 1.8; i = 0 gives offset (1.8, 0,
        // 0).
        for (int i = 0; i < 3; i++) {
            double angle = i * (2 * Math.PI / 3);
            projectileTargets.add(targetPos.add(Math.cos(angle) * 1.8, 0, Math.sin(angle) * 1.8));
        }

        // Outer ring: four points 90 degrees apart at radius 3.5, turned by 0.5 radians; i = 0
        // gives about (3.07, 0, 1.68).
        for (int i = 0; i < 4; i++) {
            double angle = i * (Math.PI / 2) + 0.5;
            projectileTargets.add(targetPos.add(Math.cos(angle) * 3.5, 0, Math.sin(angle) * 3.5));
        }

        // Reuses the heavy melee animation as the volley wind-up.
        this.triggerAnim("ice_golem_attack_controller", "ataque_3");

        if (this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            serverLevel.playSound(null, this.blockPosition(),
                    net.minecraft.sounds.SoundEvents.GLASS_BREAK,
                    net.minecraft.sounds.SoundSource.HOSTILE, 1.5F, 0.5F);
        }
    }

    private void launchIceSpike(net.minecraft.world.phys.Vec3 targetPos) {
        if (this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            // Aim point rounded down to the block that contains it; the spike falls onto that
            // block.
            BlockPos centerPos = BlockPos.containing(targetPos);

            // Twelve snowflakes 30 degrees apart in a one-block circle mark the landing spot.
            for (int i = 0; i < 12; i++) {
                double angle = (i / 12.0) * Math.PI * 2;
                serverLevel.sendParticles(
                        net.minecraft.core.particles.ParticleTypes.SNOWFLAKE,
                        targetPos.x + Math.cos(angle) * 1.0,
                        targetPos.y + 0.1,
                        targetPos.z + Math.sin(angle) * 1.0,
                        1, 0, 0, 0, 0
                );
            }

            serverLevel.playSound(null, centerPos, net.minecraft.sounds.SoundEvents.POINTED_DRIPSTONE_DRIP_WATER,
                    net.minecraft.sounds.SoundSource.HOSTILE, 0.8f, 1.8f);

            // Queued with 12 ticks, but since the queue is processed later in this same tick, the
            // spike appears 11 ticks after this call.
            pendingDrops.add(new PendingSpikeDrop(centerPos, 12));
        }
    }

    private void handlePendingSpikeDrops() {
        // The ServerLevel pattern both guards and binds the level passed to spawnFallingIceSpike.
        if (pendingDrops.isEmpty() || !(this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel)) {
            return;
        }

        // Walks backwards so removing index i does not shift entries still to be visited.
        for (int i = pendingDrops.size() - 1; i >= 0; i--) {
            PendingSpikeDrop drop = pendingDrops.get(i);
            int newDelay = drop.delayTicks() - 1;

            if (newDelay <= 0) {
                spawnFallingIceSpike(serverLevel, drop.targetPos());
                pendingDrops.remove(i);
            } else {
                pendingDrops.set(i, new PendingSpikeDrop(drop.targetPos(), newDelay));
            }
        }
    }

    private void spawnFallingIceSpike(net.minecraft.server.level.ServerLevel level, BlockPos targetPos) {
        // Starts 10 blocks above the marked block so the spike visibly falls into place.
        BlockPos spawnPos = targetPos.above(10);

        // Pointing down as a tip, giving the falling block the look of a hanging spike.
        BlockState spikeState = ModBlocks.ICE_SPIKE.get().defaultBlockState()
                .setValue(IceSpikeBlock.VERTICAL_DIRECTION, net.minecraft.core.Direction.DOWN)
                .setValue(IceSpikeBlock.THICKNESS, net.minecraft.world.level.block.state.properties.DripstoneThickness.TIP);

        net.minecraft.world.entity.item.FallingBlockEntity fallingBlock =
                net.minecraft.world.entity.item.FallingBlockEntity.fall(level, spawnPos, spikeState);

        fallingBlock.time = 1;
        // No item drops if the block cannot settle where it lands.
        fallingBlock.dropItem = false;
        // Damage grows with distance fallen using LIGHT_ATTACK_DAMAGE per unit, capped at 50;
        // FALLING_BLOCK is in isInvulnerableTo, so the golem's own spikes do not hurt it.
        fallingBlock.setHurtsEntities(LIGHT_ATTACK_DAMAGE, 50);

        level.playSound(null, spawnPos, net.minecraft.sounds.SoundEvents.AMETHYST_CLUSTER_BREAK,
                net.minecraft.sounds.SoundSource.HOSTILE, 1.0f, 1.2f);
    }

    private void handleJumpMechanic() {
        // While cooling down nothing else is checked, and the countdown runs only on the server.
        if (jumpCooldown > 0) {
            jumpCooldown--;
            return;
        }

        LivingEntity target = this.getTarget();
        // Requires standing on the ground, so no jump starts in mid-air.
        if (target != null && this.onGround()) {
            double heightDifference = target.getY() - this.getY();
            // Horizontal distance only; a target 4 blocks up and 3 across gives heightDifference 4
            // ≥ 3 and distance 3 ≤ 10, so the golem jumps.
            double horizontalDistance = Math.sqrt(Math.pow(target.getX() - this.getX(), 2) + Math.pow(target.getZ() - this.getZ(), 2));

            if (heightDifference >= JUMP_DETECTION_HEIGHT && horizontalDistance <= 10.0) {
                performHighJump(target);
            }
        }
    }

    private void performHighJump(LivingEntity target) {
        // Normalized in three dimensions, so a higher target leaves less horizontal push: for 3
        // across and 4 up the unit vector is (0.6, 0.8), giving horizontal speed 0.3.
        net.minecraft.world.phys.Vec3 direction = target.position().subtract(this.position()).normalize();
        this.setDeltaMovement(direction.x * 0.5, JUMP_POWER, direction.z * 0.5);
        // Flags the velocity change so it is sent to clients.
        this.hasImpulse = true;

        if (!this.level().isClientSide && this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            // Ring of 20 poof particles at radius 1.5 around the feet at take-off.
            for (int i = 0; i < 20; i++) {
                double angle = (i / 20.0) * Math.PI * 2;
                serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.POOF,
                        this.getX() + Math.cos(angle) * 1.5,
                        this.getY() + 0.1,
                        this.getZ() + Math.sin(angle) * 1.5,
                        1, 0, 0, 0, 0);
            }
            serverLevel.playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.BREEZE_JUMP, SoundSource.HOSTILE, 1.5f, 0.6f);
        }

        jumpCooldown = JUMP_COOLDOWN_TIME;
    }

    @Override
    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        // Read before super, which resets fallDistance once on the ground, so the landing height
        // would otherwise be lost.
        float landingFallDistance = this.fallDistance;
        super.checkFallDamage(y, onGround, state, pos);

        // Only landings after more than four blocks of fall cause the shockwave; the golem takes
        // no fall damage itself because FALL is in isInvulnerableTo.
        if (onGround && landingFallDistance > 4.0f && !this.level().isClientSide()) {
            net.minecraft.server.level.ServerLevel serverLevel = (net.minecraft.server.level.ServerLevel) this.level();

            // Box grown by 3.5 blocks each way; entities in its corners can be farther than 3.5
            // from the golem.
            net.minecraft.world.phys.AABB impactArea = this.getBoundingBox().inflate(3.5);
            java.util.List<LivingEntity> entities = this.level().getEntitiesOfClass(
                    LivingEntity.class,
                    impactArea,
                    e -> e != this && e.isAlive()
            );

            for (LivingEntity entity : entities) {
                // Only players and villagers are hurt and pushed; other living entities in the
                // box, iron golems included, are left alone.
                if (entity instanceof Player || entity instanceof AbstractVillager) {
                    double distance = entity.distanceTo(this);
                    // Damage falls off with distance but never below 2: at 3 blocks it is 5, at 7
                    // blocks it is 2.
                    float damage = (float) Math.max(2.0, 8.0 - distance);
                    entity.hurt(this.damageSources().mobAttack(this), damage);

                    net.minecraft.world.phys.Vec3 knockback = entity.position().subtract(this.position()).normalize();
                    entity.push(knockback.x * 1.2, 0.4, knockback.z * 1.2);
                    // Forces the new velocity to reach the client, which players need since their
                    // own client drives their motion.
                    entity.hurtMarked = true;
                }
            }

            serverLevel.playSound(null, pos, SoundEvents.DEEPSLATE_BREAK, SoundSource.HOSTILE, 2.0f, 0.8f);
        }
    }

    @Override
    public boolean doHurtTarget(net.minecraft.world.entity.Entity target) {
        // A dying golem deals no melee damage even if a goal still calls this.
        if (this.isDeadOrDying()) return false;

        if (target instanceof LivingEntity livingTarget) {
            // 0 and 1 give a light hit with ataque_1 or ataque_2, 2 gives a heavy hit with
            // ataque_3, so about one hit in three is heavy.
            int currentAttackType = this.random.nextInt(3);

            float damage;
            String attackAnimation;

            if (currentAttackType == 2) {
                damage = HEAVY_ATTACK_DAMAGE;
                attackAnimation = "ataque_3";
            } else {
                damage = LIGHT_ATTACK_DAMAGE;
                attackAnimation = "ataque_" + (currentAttackType + 1);
            }

            this.triggerAnim("ice_golem_attack_controller", attackAnimation);

            // super.doHurtTarget is not called, so damage comes only from these constants rather
            // than the ATTACK_DAMAGE attribute.
            livingTarget.hurt(this.damageSources().mobAttack(this), damage);

            // Every landed hit applies CORRUPT_EFFECT for 100 ticks at amplifier 0.
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));

            this.playSound(SoundEvents.IRON_GOLEM_ATTACK, 1.0F, 1.0F);
            this.level().broadcastEntityEvent(this, (byte) 4);

            return true;
        }
        return false;
    }

    /**
     * Leaves the ranged and jump cooldowns as they are; it only stops a running volley, drops
     * queued spikes and clears the target.
     */
    private void cancelAllAttacks() {
        isPerformingRangedAttack = false;
        rangedAttackTimer = 0;
        projectilesLaunched = 0;
        projectileTargets.clear();
        pendingDrops.clear();
        this.setTarget(null);
    }

    @Override
    public void registerControllers(software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Transition length 0 switches movement loops at once; movementPredicate picks the loop.
        controllerRegistrar.add(new AnimationController<>(this, "ice_golem_move_controller", 0, this::movementPredicate));

        // The predicate returns STOP, so this controller plays only animations started through
        // triggerAnim, which doHurtTarget and startRangedAttack call by these names.
        controllerRegistrar.add(new AnimationController<>(this, "ice_golem_attack_controller", 4, state -> PlayState.STOP)
                .triggerableAnim("ataque_1", RawAnimation.begin().then("anim_attack1", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_2", RawAnimation.begin().then("anim_attack2", Animation.LoopType.PLAY_ONCE))
                .triggerableAnim("ataque_3", RawAnimation.begin().then("anim_attack3", Animation.LoopType.PLAY_ONCE))
        );

        // Holds the roll animation under the name embestida; no method in this class triggers it.
        controllerRegistrar.add(new AnimationController<>(this, "attack_controller", 4, state -> PlayState.STOP)
                .triggerableAnim("embestida", software.bernie.geckolib.animation.RawAnimation.begin().then("anim_roll_attack", software.bernie.geckolib.animation.Animation.LoopType.PLAY_ONCE)));
    }

    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> state) {
        // Death wins over movement and holds the final pose until tickDeath removes the entity.
        if (this.isDeadOrDying()) {
            state.getController().setAnimation(RawAnimation.begin().then("anim_death", Animation.LoopType.HOLD_ON_LAST_FRAME));
            return PlayState.CONTINUE;
        }

        if (!state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().then("anim_idle", Animation.LoopType.LOOP));
        } else if (state.getLimbSwingAmount() < 0.25f) {
            state.getController().setAnimation(RawAnimation.begin().then("anim_walk", Animation.LoopType.LOOP));
        } else {
            state.getController().setAnimation(RawAnimation.begin().then("anim_follow", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Adds immunity to contact, fall, falling-block and suffocation damage on top of whatever
        // the parent class refuses.
        return source.is(net.minecraft.world.damagesource.DamageTypes.CACTUS) ||
                source.is(net.minecraft.world.damagesource.DamageTypes.FALL) ||
                source.is(net.minecraft.world.damagesource.DamageTypes.SWEET_BERRY_BUSH) ||
                source.is(net.minecraft.world.damagesource.DamageTypes.FALLING_BLOCK) ||
                source.is(net.minecraft.world.damagesource.DamageTypes.FALLING_ANVIL) ||
                source.is(net.minecraft.world.damagesource.DamageTypes.IN_WALL) ||
                super.isInvulnerableTo(source);
    }

    @Override
    protected net.minecraft.sounds.SoundEvent getAmbientSound() {
        return cl.Obrivio.The_Fallen_God.sound.ModSounds.C_ABOMINATION_IDLE.get();
    }

    @Override
    protected net.minecraft.sounds.SoundEvent getHurtSound(net.minecraft.world.damagesource.DamageSource damageSource) {
        return net.minecraft.sounds.SoundEvents.AMETHYST_CLUSTER_BREAK;
    }

    @Override
    protected net.minecraft.sounds.SoundEvent getDeathSound() {
        return net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_BREAK;
    }

    @Override
    protected void playStepSound(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState blockState) {
        // Step sounds only when grounded, so none play while jumping or falling.
        if (this.onGround()) {
            this.playSound(net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_STEP);
        }
    }

    @Override
    public void startSeenByPlayer(net.minecraft.server.level.ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        // Boss bar visibility follows entity tracking: a player sees it while tracking the golem
        // and loses it when tracking stops.
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(net.minecraft.server.level.ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }

    @Override
    protected void tickDeath() {
        // Replaces the parent death sequence; the body stays for 100 ticks, matching the held
        // death pose.
        this.deathTime++;
        // Drop, particles and sound happen once, exactly at tick 100, on the server only.
        if (this.deathTime == 100 && !this.level().isClientSide()) {
            if (this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                // The core item is the only loot placed here, since dropCustomDeathLoot adds none.
                this.spawnAtLocation(new net.minecraft.world.item.ItemStack(cl.Obrivio.The_Fallen_God.item.ModItems.NUCLEO_GELIDO.get()));
                serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.WITCH, this.getX(), this.getY() + 1.0, this.getZ(), 25, 0.5, 0.5, 0.5, 0.1);
                serverLevel.playSound(null, this.blockPosition(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.HOSTILE, 1.0f, 0.5f);
            }
            this.level().broadcastEntityEvent(this, (byte) 60);
            this.remove(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    protected void dropCustomDeathLoot(net.minecraft.server.level.ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        // Lo hicimos manualmente en tickDeath
    }
}
