/*
 * Defines a 1200-health boss mob whose phase, attack animations and ending all follow from its
 * health fraction, recomputed every tick in aiStep. Registered AI goals drive attacks by calling
 * the public perform and state methods, while synced PHASE and ATTACK_STATE values let the client
 * pick animations. Incoming damage is clamped so the boss stops at 2 health, enters a 600-tick
 * invulnerable waiting state, and is then either killed for loot or redeemed. Redemption happens
 * when a player uses an enchanted golden apple or the mod's ultimate item on it, which swaps it
 * for a redeemed NPC. GeckoLib controllers play triggered attack animations on one channel and
 * walk, run or idle loops on another.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.BarridoGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.ChoqueClonesGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.CuracionGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.EstocadaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.EstocadaMejoradaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.FollowAndStickGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.GritoFase2Goal;
import cl.Obrivio.The_Fallen_God.entity.ai.ImpactoGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.ProyectilSwordGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.RugidoCaballeroGoal;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CaballeroCorrompido extends Monster implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The bar reaches only players tracking this entity, through startSeenByPlayer and
     * stopSeenByPlayer, and its progress is refreshed each tick in aiStep.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.literal("Caballero Corrompido"),
            BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_6);

    // DATA ACCESSORS (SINCRONIZADOS)
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.defineId(CaballeroCorrompido.class, EntityDataSerializers.INT);
    /**
     * Defined with a false default in defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> IS_SCREAMING = SynchedEntityData.defineId(CaballeroCorrompido.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds one of the STATE_ constants below, and any value other than STATE_NONE makes
     * isAttacking true.
     */
    private static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.defineId(CaballeroCorrompido.class, EntityDataSerializers.INT);

    // ESTADOS DE ATAQUE
    public static final int STATE_NONE = 0;
    public static final int STATE_ESTOCADA = 1;
    public static final int STATE_BARRIDO = 2;
    public static final int STATE_PROYECTIL = 3;
    public static final int STATE_CURACION = 4;
    public static final int STATE_GRITO_FASE2 = 5;
    public static final int STATE_CHOQUE_CLONES = 6;
    public static final int STATE_ESTOCADA_MEJORADA = 7;
    public static final int STATE_RUGIDO = 8;
    public static final int STATE_IMPACTO = 9; // ANIMACIÓN CORTA DE IMPACTO

    /**
     * An absolute health value, not a fraction. With 1200 max health, 2 health is about 0.17
     * percent, so updatePhase reports phase 4 once the boss is held here.
     */
    private static final float PHASE_4_HEALTH_THRESHOLD = 2.0f;

    // VARIABLES DE ESTADO Y CONTROL
    public boolean isHealing = false;
    /**
     * Counts down the ticks left in the waiting state, and the boss is killed when it reaches
     * zero.
     */
    private int waitTimer = 0;
    /**
     * A plain field rather than synced data. The client reaches the same value because aiStep runs
     * the health check on both sides and health itself is synced.
     */
    private boolean isWaitingForDecision = false;
    private int attackAnimationTick = 0;

    /**
     * One-shot flags exposed through has and mark pairs, so an event is marked once and stays
     * marked for this entity's life.
     */
    private boolean playedGritoFase2 = false;
    private boolean playedChoqueClonesIntro = false;

    /**
     * While set, hurt skips the healing interruption and applies damage directly.
     */
    public boolean isStunned = false;
    private int stunTimer = 0;

    public CaballeroCorrompido(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Full knockback resistance means hits do not push the boss. The 0.3 base speed is raised
        // to 0.5 by updatePhase from phase 2 on.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 1200.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                .add(Attributes.FOLLOW_RANGE, 25.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3F)
                .add(Attributes.ARMOR, 15.0D)
                .add(Attributes.STEP_HEIGHT, 1.25);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New bosses start in phase 1 with no attack running. updatePhase overwrites the phase on
        // the first tick.
        builder.define(PHASE, 1);
        builder.define(IS_SCREAMING, false);
        builder.define(ATTACK_STATE, STATE_NONE);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence when goals compete for the same controls, so the phase 2
        // shout and clone clash come before healing and the roar, and those come before normal
        // attacks and movement.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(0, new GritoFase2Goal(this));
        this.goalSelector.addGoal(0, new ChoqueClonesGoal(this));
        this.goalSelector.addGoal(1, new CuracionGoal(this));
        this.goalSelector.addGoal(1, new RugidoCaballeroGoal(this));

        // Ataques normales (Prioridad 2)
        this.goalSelector.addGoal(2, new BarridoGoal(this));
        this.goalSelector.addGoal(2, new EstocadaGoal(this));
        this.goalSelector.addGoal(2, new EstocadaMejoradaGoal(this));
        this.goalSelector.addGoal(2, new ImpactoGoal(this));
        this.goalSelector.addGoal(2, new ProyectilSwordGoal(this));

        // Movimiento (Prioridad 3)
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(3, new FollowAndStickGoal(this, 1.0, 1.0));

        // Retaliation at priority 1 is checked before the nearest-player search at 4. The true
        // flag means that search only picks players the boss can see.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public int getPhase() { return this.entityData.get(PHASE); }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Melee contact applies a 100-tick (5 second) corrupt effect at amplifier 0 and returns
        // true without calling super, so this method itself deals no damage.
        if (target instanceof LivingEntity livingTarget) {
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
            return true;
        }
        return false;
    }

    public int getAttackState() { return this.entityData.get(ATTACK_STATE); }
    public void setAttackState(int state) { this.entityData.set(ATTACK_STATE, state); }

    /**
     * Combines the synced attack state with local flags. The movement controller stops while this
     * is true.
     */
    public boolean isAttacking() {
        return getAttackState() != STATE_NONE || isStunned || isWaitingForDecision || isHealing;
    }

    /**
     * Incremented every aiStep. Goals can read it and reset it to time steps within an animation.
     */
    public int getAnimationTick() { return this.attackAnimationTick; }
    public void resetAnimationTick() { this.attackAnimationTick = 0; }
    public boolean hasPlayedGritoFase2() { return playedGritoFase2; }
    public void markGritoFase2Played() { this.playedGritoFase2 = true; }
    public boolean hasPlayedChoqueClonesIntro() { return playedChoqueClonesIntro; }
    public void markChoqueClonesIntroPlayed() { this.playedChoqueClonesIntro = true; }

    public void updatePhase() {
        // Uses strict greater-than thresholds. At 1000 of 1200 (0.833) the boss is in phase 2, at
        // 400 (0.333) it is in phase 3, and at 12 or below (0.01) it is in phase 4.
        float healthPercentage = this.getHealth() / this.getMaxHealth();
        if (healthPercentage > 0.9) this.entityData.set(PHASE, 1);
        else if (healthPercentage > 0.4) this.entityData.set(PHASE, 2);
        else if (healthPercentage > 0.01) this.entityData.set(PHASE, 3);
        else this.entityData.set(PHASE, 4);
        int currentPhase = getPhase();
        AttributeInstance speedAttribute = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttribute != null) {
            float targetSpeed = (currentPhase >= 2) ? 0.5F : 0.3F;
            // The base value is written only when it differs, so a stable phase does not rewrite
            // the attribute every tick.
            if (speedAttribute.getBaseValue() != targetSpeed) speedAttribute.setBaseValue(targetSpeed);
        }
    }
    public void setStunned(int duration) {
        // The duration is counted down in aiStep. The flag clears on the tick after the timer hits
        // zero, so a duration of 60 keeps the boss stunned for 61 ticks.
        this.isStunned = true;
        this.stunTimer = duration;
    }
    @Override
    public void aiStep() {
        super.aiStep();

        if (this.isStunned) {
            if (stunTimer > 0) stunTimer--;
            else {
                isStunned = false;
            }
        }

        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
        updatePhase();
        this.attackAnimationTick++;

        // Catches health reaching the threshold by means other than hurt, such as setHealth. The
        // isWaitingForDecision check keeps the 600-tick timer from being reset each tick.
        if (this.getHealth() <= PHASE_4_HEALTH_THRESHOLD && !this.isDeadOrDying() && !this.isWaitingForDecision) {
            enterWaitingState();
        }

        if (this.isWaitingForDecision) {
            // Particles are added only on the client, where addParticle renders directly.
            if (this.level().isClientSide) {
                this.level().addParticle(ParticleTypes.SOUL_FIRE_FLAME, this.getX(), this.getY() + 1.0, this.getZ(), 0.0, 0.1, 0.0);
            }
            // At 20 ticks per second, 600 ticks gives players 30 seconds to redeem the boss in
            // mobInteract. After that it is killed, and its death drops its loot once.
            if (waitTimer > 0) {
                waitTimer--;
            } else if (!this.isDeadOrDying()) {
                this.kill();
            }
        }
    }
    @Override
    public void startSeenByPlayer(ServerPlayer serverPlayer) {
        super.startSeenByPlayer(serverPlayer);
        // Adds the player to the boss bar when this entity starts being tracked for them, and the
        // matching removal below happens when tracking stops.
        this.bossEvent.addPlayer(serverPlayer);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer serverPlayer) {
        super.stopSeenByPlayer(serverPlayer);
        this.bossEvent.removePlayer(serverPlayer);
    }
    public void enterWaitingState() {
        // Invulnerability, a cleared target and stopped navigation hold the boss in place for the
        // redemption window. The looping wait animation plays until another animation is
        // triggered.
        this.isWaitingForDecision = true;
        this.waitTimer = 600;
        this.setInvulnerable(true);
        this.setTarget(null);
        this.getNavigation().stop();
        this.triggerAnim("attackController", "anim_fase_4_espera");
    }
    public void startHealing() {
        // Taking any hit while this flag is set cancels the heal in hurt and stuns the boss.
        this.isHealing = true;
        this.triggerAnim("attackController", "anim_curacion");
    }
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Once waiting has begun, the clamp is skipped and damage goes straight to the later
        // branches.
        if (!this.isWaitingForDecision && !this.isDeadOrDying()) {
            // Damage is clamped so health stops at PHASE_4_HEALTH_THRESHOLD instead of reaching
            // zero. With 50 health and a 60 hit, 48 is applied and the boss is left at 2. Armor
            // and the hurt cooldown can make super.hurt remove less, so health is then brought
            // down to the threshold before the waiting state starts.
            if (this.getHealth() - amount <= PHASE_4_HEALTH_THRESHOLD) {
                float damageToApply = Math.max(0.0f, this.getHealth() - PHASE_4_HEALTH_THRESHOLD);
                boolean result = false;
                if (damageToApply > 0.0f) result = super.hurt(source, damageToApply);
                else result = true;
                // Runs even when super.hurt applied nothing, so health can never stay above the
                // threshold at this point.
                this.setHealth(Math.min(this.getHealth(), PHASE_4_HEALTH_THRESHOLD));
                enterWaitingState();
                return result;
            }
        }
        // While already stunned, hits pass straight through, so a second hit cannot restart the
        // 60-tick stun.
        if (this.isStunned) return super.hurt(source, amount);
        // Interrupting a heal gives a 60-tick stun, the looping stunned animation, and slowness at
        // amplifier 255 for the same 60 ticks.
        if (this.isHealing) {
            this.isHealing = false;
            this.isStunned = true;
            this.setStunned(60);
            this.triggerAnim("attackController", "anim_aturdido");
            this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 255));
        }
        return super.hurt(source, amount);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // nextInt(8) returns 0 to 7, so between 16 and 23 ingots drop on top of the normal loot.
        // This runs only on death, not on the discard used for redemption.
        int amount = 16 + this.random.nextInt(8);
        this.spawnAtLocation(new ItemStack(ModItems.LINGOTE_BENDITO.get(), amount));
    }
    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // The boss cannot receive poison or the corrupt effect that its own melee applies. Any
        // other effect falls through to the default rules.
        return effect.getEffect() != MobEffects.POISON && effect.getEffect() != ModEffects.CORRUPT_EFFECT && super.canBeAffected(effect);
    }

    // --- Métodos Auxiliares de Combate ---
    public AABB getForwardHitbox(double distanceAhead, double width, double height) {
        // The look vector includes pitch, so the forward offset along x and z shrinks when the
        // boss looks up or down.
        Vec3 look = getLookAngle().normalize();
        Vec3 center = this.position().add(look.scale(distanceAhead));
        // The box runs from the feet up by height and is square in x and z. For example, with
        // distanceAhead 2 and width 3 facing +X, it spans x+0.5 to x+3.5.
        return new AABB(center.x - width / 2, this.getY(), center.z - width / 2,
                center.x + width / 2, this.getY() + height, center.z + width / 2);
    }

    // --- Habilidad: LANZAR PROYECTIL ---
    public void performRangedAttack(LivingEntity target) {
        // Usamos la entidad CaballeroProyectil
        CaballeroProyectil proyectil = CaballeroProyectil.create(this.level(), this);

        // The direction is the unit vector from the boss's feet to the target's feet, and scaling
        // it gives a speed of 1.5 blocks per tick.
        Vec3 direccion = target.position().subtract(this.position()).normalize();
        proyectil.setDeltaMovement(direccion.scale(1.5)); // Velocidad del proyectil

        // Calcular ángulos para la rotación inicial
        float yaw = (float)(Math.atan2(direccion.z, direccion.x) * (180D / Math.PI)) - 90.0F;
        // These formulas follow Minecraft's yaw convention. A shot heading +Z gives atan2(1,0) =
        // 90 degrees, so the yaw is 0, which faces south. A rising direction gives negative pitch.
        float pitch = (float)(-Math.asin(direccion.y) * (180D / Math.PI));

        // The shot spawns half a block above the boss's feet.
        proyectil.moveTo(this.getX(), this.getY() + 0.5, this.getZ(), yaw, pitch);
        // Aseguramos que se configure
        proyectil.setProyectilRotation(yaw, pitch);


        this.level().playSound(null, this.blockPosition(), SoundEvents.BLAZE_SHOOT, SoundSource.HOSTILE, 1.5F, 0.8F);

        this.level().addFreshEntity(proyectil);
    }

    // --- Habilidad: CHOQUE DE CLONES ---
    public void performChoqueDeClones() {
        // Every player whose box is within 3 blocks of the boss's box takes 10 mob-attack damage
        // before the clones are spawned.
        java.util.List<Player> players = this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(3.0));
        players.forEach(p -> p.hurt(this.damageSources().mobAttack(this), 10.0f));
        this.level().addParticle(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1D, 0D, 0D);
        this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.5F, 1.0F);
        this.level().playSound(null, this.blockPosition(), SoundEvents.BREEZE_WHIRL, SoundSource.HOSTILE, 1.5F, 1.0F);

        // Eight directions at 45 degree steps, forming a full ring of outward-moving holograms.
        double[] angles = { 0, 45, 90, 135, 180, 225, 270, 315 };
        double velocidad = 1.5;

        for (double angle : angles) {
            CaballeroHolograma holo = CaballeroHolograma.create(this.level(), this);

            double rad = Math.toRadians(angle);
            // For example, at 90 degrees dx is about 0 and dz is 1.5, so the computed yaw is 0 and
            // that clone faces and moves south.
            double dx = Math.cos(rad) * velocidad;
            double dz = Math.sin(rad) * velocidad;

            // Asignamos yaw manualmente usando atan2
            float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;

            holo.setDeltaMovement(dx, 0, dz);
            holo.setHoloYaw(yaw);
            holo.moveTo(this.getX(), this.getY(), this.getZ(), yaw, 0);

            holo.setAnimationState(CaballeroHolograma.STATE_ATAQUE);
            // Each clone gets 15 blocks of travel, while the thrust clone below gets 20.
            holo.setTravelDistance(15.0D);

            this.level().addFreshEntity(holo);
        }
    }
    // --- Habilidad: ESTOCADA ---
    public void performEstocadaHolograma(LivingEntity target) {
        CaballeroHolograma holo = CaballeroHolograma.create(this.level(), this);
        holo.setAnimationState(CaballeroHolograma.STATE_ESTOCADA);
        holo.setTravelDistance(20.0D);

        double velocidad = 0.6D;
        // Only horizontal offsets are used, so the clone travels flat along the ground toward the
        // target.
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        double len = Math.sqrt(dx * dx + dz * dz);

        // Guards against dividing by zero when the target stands directly above or below. The
        // movement then becomes zero instead of NaN.
        if (len < 0.0001D) { len = 1.0D; }
        // For example, with dx 3 and dz 4, len is 5 and the velocity becomes 0.36 and 0.48 blocks
        // per tick.
        double dirX = (dx / len) * velocidad;
        double dirZ = (dz / len) * velocidad;
        holo.setDeltaMovement(dirX, 0, dirZ);

        float yaw = (float)(Math.atan2(dirZ, dirX) * (180D / Math.PI)) - 90.0F;

        holo.setYRot(yaw);
        // Setting the previous-tick rotations equal to the new ones keeps the renderer from
        // interpolating a turn on the first frame.
        holo.yRotO = yaw;
        holo.setXRot(0.0F);
        holo.xRotO = 0.0F;
        holo.moveTo(this.getX(), this.getY(), this.getZ(), yaw, 0.0F);

        this.level().addFreshEntity(holo);
        this.level().playSound(null, this.blockPosition(), SoundEvents.BREEZE_WHIRL, SoundSource.HOSTILE, 1.5F, 1.0F);
    }

    // --- Habilidad: IMPACTO ---
    public void performImpacto() {
        // --- 1. DAÑO ---
        java.util.List<Player> players = this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(3.0));
        // Uses the same 3-block reach and 10 damage as the clone clash.
        players.forEach(p -> p.hurt(this.damageSources().mobAttack(this), 10.0f));

        // --- 2. VISUALES ---
        if (this.level() instanceof ServerLevel serverLevel) {
            // sendParticles on the server level delivers the explosion particle to nearby clients.
            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, this.getX(), this.getY(), this.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
        }

        // --- 3. SONIDO ---
        this.level().playSound(null, this.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.5F, 1.0F);
    }

    @Override
    public net.minecraft.world.InteractionResult mobInteract(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        // Either an enchanted golden apple or the mod's ultimate item in the interacting hand
        // counts.
        boolean tieneItemValido = player.getItemInHand(hand).is(Items.ENCHANTED_GOLDEN_APPLE) ||
                player.getItemInHand(hand).is(ModItems.ULTIMATE_COMPLETO.get());

        // PHASE is synced, so both sides agree on this check. The client returns SUCCESS without
        // changing anything, while the server does the swap and consumes exactly one item.
        if (this.getPhase() == 4 && tieneItemValido) {
            if (!this.level().isClientSide()) {
                this.transformToRedeemed(player);
                player.getItemInHand(hand).shrink(1);
            }
            return net.minecraft.world.InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    private void transformToRedeemed(net.minecraft.world.entity.player.Player player) {
        // Repeats the server-side guard so this method is harmless if it is ever called from the
        // client.
        if (this.level().isClientSide()) return;

        this.triggerAnim("attackController", "anim_salvar");

        // Reemplazo por el NPC redimido en el hilo del servidor
        if (this.level().getServer() != null) {
            // The replacement is queued on the server's task queue rather than run right away. The
            // NPC therefore appears, and this entity is discarded, after the current interaction
            // finishes.
            this.level().getServer().execute(() -> {

                CaballeroRedimido npc = CaballeroRedimido.create(this.level());
                // The NPC takes the boss's exact position and rotation.
                npc.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());

                this.level().addFreshEntity(npc);
                this.level().broadcastEntityEvent(this, (byte) 35);

                // discard removes the entity without a death, so death loot and the kill path in
                // aiStep do not run.
                this.discard();

                if (player instanceof ServerPlayer serverPlayer) {
                    net.minecraft.resources.ResourceLocation advId = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("the_fallen_god", "gracias_por_el_combate");
                    net.minecraft.advancements.AdvancementHolder holder = serverPlayer.getServer().getAdvancements().get(advId);
                    // If the advancement is not loaded, nothing is awarded. Otherwise every
                    // criterion is awarded, which completes it in full.
                    if (holder != null) {
                        for (String key : holder.value().criteria().keySet()) {
                            serverPlayer.getAdvancements().award(holder, key);
                        }
                    }
                }
            });
        }
    }
    // --- ANIMACIONES ---
    private PlayState predicate(AnimationState<CaballeroCorrompido> state) {
        // Always continuing keeps the controller live, so the named animations registered below
        // play when triggerAnim is called.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition time of 0 makes triggered attacks snap in without blending.
        AnimationController<CaballeroCorrompido> attackController = new AnimationController<>(this, "attackController", 0, this::predicate);

        // Each key here must match the name passed to triggerAnim. The stunned and phase 4 wait
        // animations loop, and the rest play once.
        attackController.triggerableAnim("anim_estocada", RawAnimation.begin().thenPlay("anim_estocada"));
        attackController.triggerableAnim("anim_attack_barrido", RawAnimation.begin().thenPlay("anim_attack_barrido"));
        attackController.triggerableAnim("anim_attack_lanzar_proyectil", RawAnimation.begin().thenPlay("anim_attack_lanzar_proyectil"));
        attackController.triggerableAnim("anim_curacion", RawAnimation.begin().thenPlay("anim_curacion"));
        attackController.triggerableAnim("anim_choque_de_clones", RawAnimation.begin().thenPlay("anim_choque_de_clones"));
        attackController.triggerableAnim("anim_rugido_del_caballero", RawAnimation.begin().thenPlay("anim_rugido_del_caballero"));
        attackController.triggerableAnim("anim_aturdido", RawAnimation.begin().thenLoop("anim_aturdido"));
        attackController.triggerableAnim("anim_grito", RawAnimation.begin().thenPlay("anim_grito"));
        attackController.triggerableAnim("anim_fase_4", RawAnimation.begin().thenPlay("anim_fase_4"));
        attackController.triggerableAnim("anim_fase_4_espera", RawAnimation.begin().thenLoop("anim_fase_4_espera"));
        attackController.triggerableAnim("anim_salvar", RawAnimation.begin().thenPlay("anim_salvar"));
        controllers.add(attackController);

        controllers.add(new AnimationController<>(this, "movementController", 5, (state) -> {
            // Movement animations are suppressed during attacks, stuns, heals and the waiting
            // state. From phase 2 on, when base speed rises to 0.5, running replaces walking, and
            // the 5-tick value blends these changes.
            if (isAttacking() || isWaitingForDecision) return PlayState.STOP;
            if (state.isMoving()) return state.setAndContinue(RawAnimation.begin().thenLoop(getPhase() >= 2 ? "anim_run" : "anim_walk"));
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    public software.bernie.geckolib.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache created with this entity, which GeckoLib uses to hold its
        // animation state.
        return this.cache;
    }
}
