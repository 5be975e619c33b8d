package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.ai.CaballeroRedimidoAttackGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.HoloBulletHellGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.HoloImpactGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.HoloRingGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.HologramBulletHellGoal;
import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.network.ClientboundSyncOffersPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Combines PathfinderMob movement, GeckoLib animation through GeoEntity, the NeutralMob anger
 * fields and the Merchant contract; among the Merchant methods, getOffers and notifyTrade hold the
 * logic, and the rest store or return plain values.
 */
public class CaballeroRedimido extends PathfinderMob implements GeoEntity, NeutralMob, Merchant
{

      /**
       * Instancia de caché para las animaciones basadas en GeckoLib.
       */
      private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

      // ==========================================================
      // VARIABLES DE ESTADO Y DATOS (Data Sync)
      // ==========================================================

      /**
       * Indica si el reto de supervivencia está en curso.
       */
      private static final EntityDataAccessor<Boolean> CHALLENGE_ACTIVE =
              SynchedEntityData.defineId(CaballeroRedimido.class, EntityDataSerializers.BOOLEAN);

      /**
       * Temporizador de supervivencia sincronizado con el cliente para la Boss Bar.
       */
      private static final EntityDataAccessor<Integer> SURVIVAL_TIMER =
              SynchedEntityData.defineId(CaballeroRedimido.class, EntityDataSerializers.INT);

      /**
       * Length of a full challenge in server ticks: at 20 ticks per second this is 60 seconds. It
       * is both the starting timer value and the boss bar denominator, so with 300 ticks left the
       * bar shows 300 / 1200 = 0.25.
       */
      private static final int MAX_SURVIVAL_TIME = 1200; // 60 Segundos (20 ticks/s)

      /**
       * Player who started the current challenge. addAdditionalSaveData does not write it,
       * resetChallengeState sets it back to null, and aiStep fails the run on any tick where it is
       * null, dead or more than 30 blocks away.
       */
      private Player challenger = null;
      /**
       * Counts hits recorded through incrementHitsTaken during a run. completeChallenge reads it
       * to choose the reward tier (0 to 6, 7 to 10, 11 or more), and both startSurvivalChallenge
       * and resetChallengeState set it to zero.
       */
      private int hitsTaken = 0;
      /**
       * Position in the attack script of selectNextAttack, which increments it before each pick. A
       * value of 0 means no attack has been chosen yet in this run; steps 1 to 7 follow the fixed
       * or paired order, and higher steps choose at random.
       */
      private int attackSequenceStep = 0; // Paso actual de la secuencia de ataques

      /**
       * Barra del jefe para el reto de supervivencia.
       */
      private final ServerBossEvent survivalBossEvent = new ServerBossEvent(
              Component.translatable("bossbar.the_fallen_god.caballero_training"),
              BossEvent.BossBarColor.RED,
              BossEvent.BossBarOverlay.NOTCHED_10
      );

      /**
       * Lista que almacena los UUIDs de las Entidades CaballeroHolograma activas.
       * DETERMINA: Cuándo limpiar y qué entidades borrar.
       */
      private final List<UUID> activeHologramUUIDs = new ArrayList<>();

      /**
       * Estados del Caballero para gestionar las animaciones de combate.
       */
      public enum AttackState
      {
            /**
             * States travel to clients as their ordinal, and getAttackState turns the number back
             * into a constant with values()[ordinal]. Inside this class, ATTACK_STATE is written
             * only with NONE as the default and through setAttackState with a real constant, so
             * every synced number is a valid index.
             */
            NONE,
            BULLET_HELL_BOX,
            BULLET_HELL_TARGETED,
            BULLET_HELL_IMPACT,
            HOLO_PRISION,
            HOLO_RING
      }

      /**
       * Estado de ataque actual del jefe, sincronizado al cliente para animaciones.
       */
      private static final EntityDataAccessor<Integer> ATTACK_STATE =
              SynchedEntityData.defineId(CaballeroRedimido.class, EntityDataSerializers.INT);

      /**
       * Ticks left before the next attack is chosen; aiStep counts it down only while the attack
       * state is NONE. It starts at 60 here and after resetChallengeState, is set to 40 when a
       * challenge begins, and is set to 80 after each pick.
       */
      private int attackCooldownTimer = 60;

      // ----------------------------------------------------
      // VARIABLES DE COMERCIO (Implementación de Merchant)
      // ----------------------------------------------------
      private int remainingPersistentAngerTime;
      private UUID persistentAngerTarget;

      /**
       * Player who currently has the trade menu open, or null when nobody does. isTrading reads
       * this field, and mobInteract opens the menu only when it is null or already holds the same
       * player, so only one player trades at a time.
       */
      @Nullable
      private Player tradingPlayer;
      /**
       * Starts empty and receives the seven fixed offers the first time getOffers finds it empty;
       * overrideOffers can swap in a different list instance.
       */
      private MerchantOffers offers = new MerchantOffers();

      // ==========================================================
      // CONSTRUCTOR Y ATRIBUTOS
      // ==========================================================

      public CaballeroRedimido(EntityType<? extends CaballeroRedimido> entityType, Level level)
      {
            // The Mob constructor calls createNavigation, so navigation is the flying kind from
            // the start, while the move control stays the default ground one until
            // startSurvivalChallenge replaces it.
            super(entityType, level);
      }

      public static CaballeroRedimido create(Level level)
      {
            // Builds the entity from its registered type; the caller still has to position it and
            // add it to a level.
            return new CaballeroRedimido(ModEntities.CABALLERO_REDIMIDO.get(), level);
      }

      public static AttributeSupplier.Builder createAttributes()
      {
            // Base values for the registered type: 1200 health, armour 20, and knockback
            // resistance 1.0, which means full resistance. FLYING_SPEED matters once the flying
            // move control is installed, and MOVEMENT_SPEED covers ground movement.
            return PathfinderMob.createMobAttributes()
                    .add(Attributes.MAX_HEALTH, 1200.0)
                    .add(Attributes.MOVEMENT_SPEED, 0.35)
                    .add(Attributes.FLYING_SPEED, 0.6)
                    .add(Attributes.ATTACK_DAMAGE, 8.0)
                    .add(Attributes.FOLLOW_RANGE, 30.0)
                    .add(Attributes.STEP_HEIGHT, 1.5)
                    .add(Attributes.ARMOR, 20.0)
                    .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
      }

      @Override
      protected void defineSynchedData(SynchedEntityData.Builder builder)
      {
            super.defineSynchedData(builder);
            // Defaults describe an idle knight: not challenged, timer at the full 1200 ticks so a
            // boss bar would read 1.0, and attack state NONE stored as ordinal 0.
            builder.define(CHALLENGE_ACTIVE, false);
            builder.define(SURVIVAL_TIMER, MAX_SURVIVAL_TIME);
            builder.define(ATTACK_STATE, AttackState.NONE.ordinal());
      }

      // Métodos de control de ataque y animación
      public AttackState getAttackState()
      {
            // Reads the synced integer on every call, so the client sees the last state the server
            // set without any extra packet.
            int ordinal = this.entityData.get(ATTACK_STATE);
            return AttackState.values()[ordinal];
      }

      public void setAttackState(AttackState state)
      {
            // Writing the synced value sends the change to tracking clients on the next data sync;
            // writing the state it already has changes nothing.
            this.entityData.set(ATTACK_STATE, state.ordinal());
      }

      /**
       * Implementa la lógica de secuencia de ataque (menor predictibilidad).
       */
    public void selectNextAttack() {
        // Outside a challenge the step counter does not advance, so a call here only forces the
        // state to NONE.
        if (!this.isChallengeActive()) {
            this.setAttackState(AttackState.NONE);
            return;
        }

        // Aumenta el paso de la secuencia de manera controlada
        this.attackSequenceStep++;

        // Secuencia fija al inicio y luego ataques aleatorios
        switch (this.attackSequenceStep) {
            // Steps 1 to 5 are a fixed opening: box, impact, prison, targeted cone, ring. For
            // example, the third pick of every run is HOLO_PRISION.
            case 1:
                // Caja de balas
                this.setAttackState(AttackState.BULLET_HELL_BOX);
                break;
            case 2:
                // Impacto y Entierro
                this.setAttackState(AttackState.BULLET_HELL_IMPACT);
                break;
            case 3:
                // Prisión
                this.setAttackState(AttackState.HOLO_PRISION);
                break;
            case 4:
                // Disparos en cono al jugador
                this.setAttackState(AttackState.BULLET_HELL_TARGETED);
                break;
             case 5:
                // Ring
                 this.setAttackState(AttackState.HOLO_RING);
                 break;
            case 6:
                // Repetición rápida 1: Impacto o Prisión
                this.setAttackState(this.random.nextBoolean() ? AttackState.BULLET_HELL_IMPACT : AttackState.HOLO_PRISION);
                break;
            case 7:
                // Repetición rápida 2: Caja o Ring
                this.setAttackState(this.random.nextBoolean() ? AttackState.BULLET_HELL_BOX : AttackState.HOLO_RING);
                break;
            default:
                // Al final de la secuencia, ataque totalmente aleatorio
                 AttackState[] states = {AttackState.BULLET_HELL_BOX, AttackState.BULLET_HELL_IMPACT, AttackState.HOLO_PRISION, AttackState.BULLET_HELL_TARGETED, AttackState.HOLO_RING};
                 // From step 8 on, each of the five attacks has a 1 in 5 chance. NONE is never
                 // picked here.
                 this.setAttackState(states[this.random.nextInt(states.length)]);
                break;
        }
    }

      @Override
      protected PathNavigation createNavigation(Level level)
      {
            // Flying navigation plans paths through the air as well as along the ground. It passes
            // through doors without opening them and allows floating in water.
            FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
            navigation.setCanOpenDoors(false);
            navigation.setCanFloat(true);
            navigation.setCanPassDoors(true);
            return navigation;
      }

      // ==========================================================
      // LÓGICA DE DATOS Y COMERCIO (Merchant)
      // ==========================================================

      @Override
      public void addAdditionalSaveData(CompoundTag tag)
      {
            // Only the active flag and the remaining timer are saved. The challenger, hit count,
            // sequence step, cooldown, hologram list and offers are not written.
            super.addAdditionalSaveData(tag);
            tag.putBoolean("ChallengeActive", this.isChallengeActive());
            tag.putInt("SurvivalTimer", this.entityData.get(SURVIVAL_TIMER));
      }

      @Override
      public void readAdditionalSaveData(CompoundTag tag)
      {
            super.readAdditionalSaveData(tag);
            // When the saved flag is true, it is set and then turned straight back off by
            // resetChallengeState, because no challenger is restored. The knight therefore loads
            // outside a challenge, with its holograms cleared and gravity restored.
            if (tag.contains("ChallengeActive")) {
                  boolean active = tag.getBoolean("ChallengeActive");
                  this.entityData.set(CHALLENGE_ACTIVE, active);
                  if (active) this.resetChallengeState();
            }
            if (tag.contains("SurvivalTimer")) {
                  // The timer is restored after that reset, so a knight saved mid-challenge keeps
                  // a partial value, for example 450, until startSurvivalChallenge sets it back to
                  // 1200.
                  this.entityData.set(SURVIVAL_TIMER, tag.getInt("SurvivalTimer"));
            }
      }

      // ==========================================================
      // REGISTRO DE OBJETIVOS (Goals: Prioridad, IA)
      // ==========================================================

      @Override
      protected void registerGoals()
      {
            // Priority 0 lets it swim upward in liquids before any other goal runs.
            this.goalSelector.addGoal(0, new FloatGoal(this));

            // PRIORIDAD 1: ATAQUES DE RING
            this.goalSelector.addGoal(1, new HologramBulletHellGoal(this));

            //PRIORIDAD 1:ATAQUES AL RING V1
             this.goalSelector.addGoal(1, new HoloBulletHellGoal(this));
             // These four goals share priority 1, so none of them interrupts another on priority
             // alone; each one's own canUse decides whether it runs.
             this.goalSelector.addGoal(1, new HoloImpactGoal(this));
             this.goalSelector.addGoal(1, new HoloRingGoal(this));

            //PRIORIDAD 2: IA DE PERSECUCIÓN
            this.goalSelector.addGoal(2, new CaballeroRedimidoAttackGoal(this));

            // PRIORIDAD 3: TENTACIÓN (Para la alabanza)
            this.goalSelector.addGoal(3, new TemptGoal(this, 1.1, Ingredient.of(ModItems.TOTEM_DEL_ARCANGEL.get()), false) {
                  @Override
                  public boolean canUse() {
                        // Totem tempting is switched off during a challenge in both canUse and
                        // canContinueToUse, so a tempt already in progress stops as soon as the
                        // flag turns on.
                        return !CaballeroRedimido.this.isChallengeActive() && super.canUse();
                  }
                  @Override
                  public boolean canContinueToUse() {
                        return !CaballeroRedimido.this.isChallengeActive() && super.canContinueToUse();
                  }
            });

            // PRIORIDAD 4: ATAQUE MELEE BÁSICO
            this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.2, true) {
                  @Override
                  public boolean canUse() {
                        // MeleeAttackGoal at speed 1.2, with its flag set to keep following a
                        // target it cannot see; like the tempt goal, it yields completely while a
                        // challenge is active.
                        return !CaballeroRedimido.this.isChallengeActive() && super.canUse();
                  }
                  @Override
                  public boolean canContinueToUse() {
                        return !CaballeroRedimido.this.isChallengeActive() && super.canContinueToUse();
                  }
            });

            // PRIORIDAD 5: DESCANSO/DIVAGACIÓN
            this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8){
                  // Wandering checks the flag only when it starts. A stroll already running when
                  // the challenge begins ends by the goal's own continuation rules.
                  @Override
                  public boolean canUse() { return !CaballeroRedimido.this.isChallengeActive() && super.canUse(); }
            });
            // Looking at players and looking around have no challenge check; during a challenge,
            // aiStep overwrites the rotation on every server tick anyway.
            this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 15.0F));
            this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

            // ----------------------------------------------------
            // TARGETING: Comportamiento de Aliado
            // ----------------------------------------------------

            // 1. Objetivo de Retroalimentación (HurtByTargetGoal)
            // Se sobrescribe para evitar atacar si es un Aliado Protegido.
            this.targetSelector.addGoal(1, new HurtByTargetGoal(this){
                  @Override
                  public boolean canUse() {
                        // Retaliation is off during a challenge, and damage from an entity
                        // accepted by esAliadoProtegido does not turn that entity into a target.
                        if (CaballeroRedimido.this.isChallengeActive()) return false;

                        // ** CLAVE DE PROTECCIÓN (Aliado Directo) **
                        // Si quien le ataca es un Aliado, el CaballeroRedimido NO puede atacarlo.
                        if (CaballeroRedimido.this.getLastHurtByMob() instanceof LivingEntity attacker && CaballeroRedimidoAttackGoal.esAliadoProtegido(attacker)) {
                              return false;
                        }

                        return super.canUse();
                  }
            });


            // 2. Objetivo de Loyalty Anger (NearestAttackableTargetGoal)
            // Solo ataca a Mobs que atacan a un jugador.
            this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Mob.class, 10, true, false, entity -> {
                  // Only mobs whose current target is a player are chosen.
                  // Protected allies themselves are never chosen.
                  if (isChallengeActive()) return false;

                  // Prioridad 1: Nunca elegir como objetivo a un Aliado Protegido
                  if (CaballeroRedimidoAttackGoal.esAliadoProtegido(entity)) {
                        return false;
                  }

                  // Prioridad 2: Loyalty Anger (Atacar a Mobs que estén atacando a un jugador aliado)
                  if (entity instanceof Mob mob) {
                        // Picks any mob whose current target is any Player, with must-see set and
                        // a random check interval of 10; a mob with no target or a non-player
                        // target is skipped.
                        LivingEntity mobTarget = mob.getTarget();

                        // Solo ataca si su objetivo es un jugador.
                        return mobTarget instanceof Player;
                  }
                  return false;
            }));
      }

      // ==========================================================
      // LÓGICA CONDICIONAL DE JUEGO (Invulnerabilidad, Tick)
      // ==========================================================

      @Override
      public boolean causeFallDamage(float fallDistance, float damageMultiplier, DamageSource source)
      {
            // Inmune al daño de caída
            return false;
      }

      /**
       * Returns true for every damage source while a challenge is active. Otherwise it uses the
       * normal check, which also sees the invulnerable flag that startSurvivalChallenge sets.
       */
      @Override
      public boolean isInvulnerableTo(DamageSource source) {
            // Si el caballero está en un reto de supervivencia, es invencible.
            return this.isChallengeActive() || super.isInvulnerableTo(source);
      }

      /**
       * MÉTODO CRÍTICO DE PROTECCIÓN: Evitar ataques de tipo Aliado Directo.
       */
      @Override
      public boolean hurt(DamageSource source, float amount) {
            // Detiene el daño durante el reto.
            if (this.isChallengeActive()) return false;

            // ** CLAVE DE PROTECCIÓN (Aliado Directo) **
            // Si el daño viene de una entidad que es considerada aliada (ej. mascota, dueño),
            // el Caballero ignora el daño y tampoco entra en modo 'venganza'.
            if (source.getEntity() instanceof LivingEntity attacker && CaballeroRedimidoAttackGoal.esAliadoProtegido(attacker)) {
                  // Damage from a protected ally is dropped before super.hurt runs, so it neither
                  // lowers health nor records the attacker as the last mob to hurt the knight,
                  // which keeps HurtByTargetGoal from reacting.
                  return false;
            }

            return super.hurt(source, amount);
      }


      @Override
      public void aiStep() {
            // Normal movement and goal ticking run first, so the rotations written below are the
            // final ones for this tick.
            super.aiStep();

            if (this.isChallengeActive()) {

                  // All challenge bookkeeping runs on the server; clients only read the synced
                  // flag, timer and attack state.
                  if (!this.level().isClientSide()) {

                        // ** CONTROL 3D POR TICK (ANTI-MOONWALK) **
                        Player player = this.getChallenger();
                        if (player != null && player.isAlive()) {

                              // 1. Movimiento con parada de altura forzada (Flotación por encima de la cabeza)
                              double targetX = player.getX();
                              // The target point is 5 blocks above the challenger's feet, at speed
                              // modifier 0.8, and the flying move control rises or sinks toward
                              // it. For example, a player standing at y=64 pulls the knight toward
                              // y=69.
                              double targetY = player.getY() + 5.0;
                              double targetZ = player.getZ();
                              this.getMoveControl().setWantedPosition(targetX, targetY, targetZ, 0.8D);

                              // 2. CORRECCIÓN DE MIRADA CONTINUA 3D (Anti-Moonwalk asegurado)
                              // Usa la herramienta oficial de Minecraft para apuntar la cabeza
                              this.getLookControl().setLookAt(player, 30.0F, 30.0F);

                              // Bloqueo estricto para que el cuerpo y las animaciones sigan el rastro 3D
                              double dx = player.getX() - this.getX();
                              // The vertical offset compares eye heights, so the pitch follows the
                              // player's eyes rather than their feet.
                              double dy = (player.getY() + player.getEyeHeight()) - (this.getY() + this.getEyeHeight());
                              double dz = player.getZ() - this.getZ();
                              double distXZ = Math.sqrt(dx * dx + dz * dz);

                              // atan2(dz, dx) measures the angle from +X; subtracting 90 converts
                              // it to Minecraft yaw, where 0 faces +Z. Example: a player straight
                              // south with dx=0 and dz=4 gives 90 - 90 = 0. Pitch is negated
                              // because negative pitch means looking up, so a player above (dy >
                              // 0) gives a negative value.
                              float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
                              float pitch = (float) -(Math.atan2(dy, distXZ) * (180D / Math.PI));

                              // Current and previous rotations for yaw, head, body and pitch all
                              // get the same angle, so rendering has no old angle to blend from
                              // and the knight snaps to face the player instead of turning
                              // gradually.
                              this.setYRot(yaw);
                              this.yRotO = yaw;
                              this.setYHeadRot(yaw);
                              this.yHeadRotO = yaw;
                              this.setYBodyRot(yaw);
                              this.yBodyRotO = yaw;
                              this.setXRot(pitch);
                              this.xRotO = pitch;
                        }

                        // The cooldown counts down only while no attack is running. When it
                        // reaches 0, the next attack is picked and the wait resets to 80 ticks (4
                        // seconds); right after a challenge starts, the first pick comes after 40
                        // ticks.
                        if (this.getAttackState() == AttackState.NONE) {
                              this.attackCooldownTimer--;
                              if (this.attackCooldownTimer <= 0) {
                                    this.selectNextAttack();
                                    this.attackCooldownTimer = 80;
                              }
                        }

                        int timeLeft = this.entityData.get(SURVIVAL_TIMER);
                        // Bar progress is remaining time over total time; for example, 900 ticks
                        // left gives 0.75. It is set before the fail check, so it still updates on
                        // the tick a run fails.
                        this.survivalBossEvent.setProgress(timeLeft / (float) MAX_SURVIVAL_TIME);

                        // 900 is 30 squared, so the run fails once the challenger is unknown, dead
                        // or more than 30 blocks away. The return skips the timer step because the
                        // state has just been reset.
                        if (challenger == null || !challenger.isAlive() || distanceToSqr(challenger) > 900) {
                              this.failChallenge();
                              return;
                        }

                        // The timer drops by 1 per server tick, and the run completes on the first
                        // tick that finds it at 0. A full run from 1200 therefore completes on its
                        // 1201st challenge tick.
                        if (timeLeft > 0) {
                              this.entityData.set(SURVIVAL_TIMER, timeLeft - 1);
                        } else {
                              this.completeChallenge();
                        }

                  }
            } else {
                  // ---------------------------------------------------------------------
                  // ESTADO FUERA DEL RETO (Combate Normal)
                  // ---------------------------------------------------------------------

                  // Aseguramos que no se quede volando si se sale a la fuerza
                  if (this.isNoGravity() && !this.level().isClientSide()) {
                        // Any no-gravity flag still set while not challenged is cleared on the
                        // server, so the knight goes back to normal ground behaviour.
                        this.setNoGravity(false);
                  }

                  // Mejora de Orientación en Combate Normal usando la API de Minecraft
                  if (this.getTarget() != null && this.getTarget().isAlive()) {
                        // Outside the challenge, the head follows the current living target
                        // through the look control with the same 30-degree turn limits, and body
                        // rotation is left to normal movement.
                        this.getLookControl().setLookAt(this.getTarget(), 30.0F, 30.0F);
                  }
            }
      }

      // ==========================================================
      // INTERACCIÓN CON EL JUGADOR (Reto y Comercio)
      // ==========================================================

      @Override
      protected InteractionResult mobInteract(Player player, InteractionHand hand)
      {
            ItemStack itemInHand = player.getItemInHand(hand);

            // Lógica de Activación del Reto (Shift + Click con Tótem)
            if (!this.isChallengeActive() && itemInHand.is(ModItems.TOTEM_DEL_ARCANGEL.get()) && player.isShiftKeyDown())
            {
                  // A shift-use with the totem on an idle knight uses up one totem and starts the
                  // run, on the server only. sidedSuccess reports success on both sides, so the
                  // client also treats the click as handled.
                  if (!this.level().isClientSide()) {
                        itemInHand.shrink(1);
                        this.startSurvivalChallenge(player);
                  }
                  return InteractionResult.sidedSuccess(this.level().isClientSide());
            }

            // Lógica de Comercio (Solo si no estamos retados)
            if (!this.isChallengeActive() && !this.level().isClientSide() && player instanceof ServerPlayer serverPlayer
                    && (!this.isTrading() || this.tradingPlayer == player)) {

                  // Trading needs an idle knight, the server side and a ServerPlayer, and is
                  // refused while another player holds the trading slot; the same player may open
                  // it again.
                  this.setTradingPlayer(player);

                  // The menu gets this entity as its merchant, and the offers follow in a separate
                  // packet right after the menu opens. Calling getOffers there fills the list if
                  // it is still empty.
                  serverPlayer.openMenu(
                          new SimpleMenuProvider(
                                  (id, inventory, p) -> new CaballeroRedimidoMenu(id, inventory, this),
                                  Component.translatable("gui.the_fallen_god.caballero_shop")
                          )
                  );
                  // Sincroniza las ofertas con el cliente
                  PacketDistributor.sendToPlayer(serverPlayer, new ClientboundSyncOffersPacket(this.getOffers()));

                  return InteractionResult.SUCCESS;
            }

            // Every other interaction falls back to the default Mob handling, including the client
            // side of a trade click and any click made during a challenge.
            return super.mobInteract(player, hand);
      }

      public void startSurvivalChallenge(Player player)
      {
            // RESET DE SECUENCIA AL INICIO DEL RETO (Paso 0)
            this.attackSequenceStep = 0;
            // The sequence restarts at step 0 with no attack running, and the first pick comes
            // after 40 ticks instead of the usual 80.
            this.setAttackState(AttackState.NONE);
            this.attackCooldownTimer = 40;

            this.challenger = player;
            // Every new run starts with the hit count at 0 and the timer at 1200.
            this.hitsTaken = 0;
            this.entityData.set(CHALLENGE_ACTIVE, true);
            this.entityData.set(SURVIVAL_TIMER, MAX_SURVIVAL_TIME);

            // ACTIVAR VUELO
            this.moveControl = new FlyingMoveControl(this, 20, true);
            // FlyingMoveControl (max turn 20, hovering) replaces the ground control and gravity is
            // turned off, which lets aiStep hold the knight above the player; resetChallengeState
            // reverses both.
            this.setNoGravity(true);

            // Sets the entity's invulnerable flag in addition to the checks in hurt and
            // isInvulnerableTo; resetChallengeState clears it again.
            this.setInvulnerable(true);

            if (player instanceof ServerPlayer serverPlayer)
            {
                  // Only the challenger is added to the boss bar. On Peaceful difficulty they get
                  // a different start message, and completeChallenge gives no item on Peaceful.
                  this.survivalBossEvent.addPlayer(serverPlayer);
                  this.survivalBossEvent.setVisible(true);

                  if (this.level().getDifficulty() == Difficulty.PEACEFUL) {
                        serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.peaceful_start"));
                  } else {
                        serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.challenge_start"));
                  }
            }

            if (!this.level().isClientSide()) {
                  // Holograms are spawned only on the server, where clearHolograms can look them
                  // up and discard them.
                  this.spawnHologramCircle(player);
            }

            // Passing null as the player plays the growl to everyone nearby, the challenger
            // included.
            this.level().playSound(null, this.blockPosition(), SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 1.5f, 1.0f);
      }

      private void spawnHologramCircle(Player player) {
            // Clears holograms tracked by this knight, and any within range, before the new ring
            // is built.
            this.clearHolograms();

            int count = 16;
            // 16 holograms at a radius of 10 blocks place one every 22.5 degrees around where the
            // player stood when the challenge started; the ring does not follow the player
            // afterward.
            double radius = 10.0;

            double centerX = player.getX();
            double centerY = player.getY();
            double centerZ = player.getZ();

              for (int i = 0; i < count; i++) {
                    // Example: i = 4 gives an angle of pi/2, so x = centerX, z = centerZ + 10, and
                    // angleYaw = 90 + 90 = 180, which faces -Z toward the centre. Every hologram
                    // ends up facing the middle of the ring.
                    double angleRad = i * (2 * Math.PI / count);

                    double x = centerX + radius * Math.cos(angleRad);
                    double z = centerZ + radius * Math.sin(angleRad);

                    float angleYaw = (float) Math.toDegrees(angleRad) + 90f;

                    // Crear con factory method
                    CaballeroHolograma holograma = CaballeroHolograma.create(this.level(), this);

                    // If create returns null, that position is skipped and the ring has a gap.
                    if (holograma != null) {
                          // Each hologram starts in the still state with zero travel distance, at
                          // the player's y level.
                          holograma.setAnimationState(CaballeroHolograma.STATE_QUIETO);
                          holograma.setTravelDistance(0.0);

                          // Colocar directamente en la posición final del círculo
                          holograma.moveTo(x, centerY, z, angleYaw, 0f);
                          holograma.setHoloYaw(angleYaw);

                          this.level().addFreshEntity(holograma);
                          // The UUID is recorded so clearHolograms can discard this exact entity
                          // later.
                          this.activeHologramUUIDs.add(holograma.getUUID());
                    }
              }
        }

        /**
         * Elimina todas las entidades CaballeroHolograma registradas por este caballero
         * y cualquier otro holograma cercano.
         */
        public void clearHolograms() {
            // Runs on the server only, because UUID lookups and discarding need a ServerLevel.
            if (this.level().isClientSide() || !(this.level() instanceof ServerLevel serverLevel)) return;

            // 1. Borrado por UUID de la lista interna (holos explícitamente marcados)
            for (UUID uuid : this.activeHologramUUIDs) {
                  // getEntity returns null for an entity that is gone or not loaded, and the
                  // instanceof check then skips it.
                  Entity entity = serverLevel.getEntity(uuid);
                  if (entity instanceof CaballeroHolograma holo) {
                        holo.discard();
                  }
            }
            // The list is emptied even when some UUIDs were not found, so old ids never pile up.
            this.activeHologramUUIDs.clear();

            // 2. Limpieza extra por seguridad: borrar cualquier holograma "externo" en un radio cercano
            List<CaballeroHolograma> holosEnArea = serverLevel.getEntitiesOfClass(
                    CaballeroHolograma.class,
                    this.getBoundingBox().inflate(50.0D)
            );

            // The second pass discards every CaballeroHolograma within 50 blocks in each direction
            // of the knight's bounding box, whoever spawned it, including a ring belonging to
            // another knight within that range.
            for (CaballeroHolograma holo : holosEnArea) {
                  holo.discard();
            }

        }

        private void resetChallengeState()
        {
            this.attackSequenceStep = 0;
            // Undoes each change startSurvivalChallenge made: flag, sequence, cooldown (back to
            // 60), invulnerability, target, boss bar, holograms, gravity and move control.
            this.entityData.set(CHALLENGE_ACTIVE, false);
            this.setAttackState(AttackState.NONE);
            this.attackCooldownTimer = 60;

            this.setInvulnerable(false);
           this.setTarget(null);

           this.survivalBossEvent.removeAllPlayers();
           this.survivalBossEvent.setVisible(false);

           this.clearHolograms(); // Asegurar que los hologramas mueran

           // DESACTIVAR VUELO
           this.setNoGravity(false);
           // A plain MoveControl replaces the flying one, so ground movement and the melee and
           // stroll goals work as usual again; the navigation stays the flying kind from
           // createNavigation.
           this.moveControl = new MoveControl(this);

            this.challenger = null;
            this.hitsTaken = 0;
        }

      public void failChallenge()
      {
            // Only a ServerPlayer challenger gets the failure message; a null challenger gets
            // none, and the sound and reset happen either way.
            if (!this.level().isClientSide() && challenger instanceof ServerPlayer serverPlayer)
            {
                  serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.challenge_failed"));
            }

            this.level().playSound(null, this.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.HOSTILE, 1.5f, 0.5f);
            this.resetChallengeState();
      }

      /**
       * Maneja la finalización del reto, otorgando recompensas variables según el rendimiento del jugador.
       * La recompensa no es garantizada.
       */
      private void completeChallenge()
{
    // The reward logic runs only on the server with a ServerPlayer challenger; the state is reset
    // afterward in every case.
    if (!this.level().isClientSide() && challenger != null && challenger instanceof ServerPlayer serverPlayer)
    {
        // A run on Peaceful ends with a message and a refusal sound but no item.
        if (this.level().getDifficulty() == Difficulty.PEACEFUL) {
            serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.peaceful_complete"));
            this.level().playSound(null, this.blockPosition(), SoundEvents.VILLAGER_NO, SoundSource.NEUTRAL, 1.0F, 1.0F);
        } else {
            ItemStack recompensaStack;

            // Reward tiers by hits: 0 to 6 gives netherite wings; 7 to 10 gives one of two rare
            // wings at 50% each; 11 or more gives one of two common wings. Example: 8 hits falls
            // in the middle tier, and the count is passed into the message.
            if (this.hitsTaken <= 6) {
                serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.complete_flawless"));
                recompensaStack = new ItemStack(ModItems.NETHERITE_WINGS.get(), 1);
            } else if (this.hitsTaken <= 10) {
                serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.complete_outstanding", this.hitsTaken));
                Item[] alasRaras = {ModItems.ANGEL_WINGS.get(), ModItems.DEMON_WINGS.get()};
                recompensaStack = new ItemStack(alasRaras[this.random.nextInt(alasRaras.length)], 1);
            } else {
                serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.complete_survived", this.hitsTaken));
                Item[] alasComunes = {ModItems.GOLDEN_WINGS.get(), ModItems.PIXIE_WINGS.get()};
                recompensaStack = new ItemStack(alasComunes[this.random.nextInt(alasComunes.length)], 1);
            }

            // Suelta la recompensa en la posición del caballero
            this.spawnAtLocation(recompensaStack, 0.5F);
            // The item drops at the knight, 0.5 blocks up, instead of going into the challenger's
            // inventory, and the completion sound plays on the MASTER category.
            this.level().playSound(null, this.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.MASTER, 1.5F, 1.0F);
        }
    }
    // The reset runs even without a ServerPlayer challenger, so the knight always leaves challenge
    // mode here.
    this.resetChallengeState();
}

      public boolean isChallengeActive() {
            // Reads synced data, so it gives the same answer on client and server and can be used
            // by goals as well as by animation code.
            return this.entityData.get(CHALLENGE_ACTIVE);
      }

      public Player getChallenger() {
            return this.challenger;
      }

      public int getHitsTaken() {
            return this.hitsTaken;
      }

      public void incrementHitsTaken() {
            // Only ever increments, with no cap; only startSurvivalChallenge and
            // resetChallengeState set it back to zero.
            this.hitsTaken++;
      }

      @Override
      public void setTradingPlayer(@Nullable Player tradingPlayer) {
            this.tradingPlayer = tradingPlayer;
      }

      @Nullable
      @Override
      public Player getTradingPlayer() {
            return this.tradingPlayer;
      }

      /**
       * Define las ofertas de comercio del Caballero Redimido.
       */
      @Override
      public MerchantOffers getOffers()
      {
            // Offers are built only while the list is empty, so a non-empty list set through
            // overrideOffers is returned unchanged and an empty one is refilled. Each offer lists
            // a cost, an optional second cost, the result, maximum uses of Integer.MAX_VALUE
            // (practically unlimited), villager xp, and a price multiplier of 0.05.
            if (this.offers.isEmpty())
            {
                  // 1. Slot 0
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_ENDEMONIADO.get(), 2),
                          new ItemStack(ModItems.LINGOTE_BENDITO.get(), 1),
                          Integer.MAX_VALUE, 2, 0.05F
                  ));

                  // 2. Slot 1
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_BENDITO.get(), 3),
                          Optional.of(new ItemCost(Items.DIAMOND, 2)), // Costo secundario
                          new ItemStack(ModItems.CASCO_BENDITO.get(), 1),
                          Integer.MAX_VALUE, 5, 0.05F
                  ));

                  // 3. Slot 2
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_BENDITO.get(), 4),
                          Optional.of(new ItemCost(Items.GOLDEN_APPLE, 4)),
                          new ItemStack(ModItems.PETO_BENDITO.get(), 1),
                          Integer.MAX_VALUE, 10, 0.05F
                  ));

                  // 4. Slot 3
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_BENDITO.get(), 3),
                          Optional.of(new ItemCost(Items.GOLDEN_CARROT, 4)),
                          new ItemStack(ModItems.PANTALON_BENDITO.get(), 1),
                          Integer.MAX_VALUE, 8, 0.05F
                  ));

                  // 5. Slot 4
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_BENDITO.get(), 2),
                          Optional.of(new ItemCost(Items.EMERALD, 2)),
                          new ItemStack(ModItems.BOTAS_BENDITAS.get(), 1),
                          Integer.MAX_VALUE, 5, 0.05F
                  ));

                  // 6. Slot 5
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.CORRUPT_SWORD.get(), 1),
                          Optional.of(new ItemCost(ModItems.LIMONADA.get(), 4)),
                          new ItemStack(ModItems.ARCANGELS_SWORD.get(), 1),
                          Integer.MAX_VALUE, 15, 0.05F
                  ));

                  // 7. Slot 6
                  this.offers.add(new MerchantOffer(
                          new ItemCost(ModItems.LINGOTE_BENDITO.get(), 3),
                          Optional.of(new ItemCost(ModItems.LINGOTE_ENDEMONIADO.get(), 3)),
                          new ItemStack(ModItems.TOTEM_DEL_ARCANGEL.get(), 1),
                          Integer.MAX_VALUE, 12, 0.05F
                  ));
            }
            // Hands out the same list instance on every call, so use counts recorded on it last as
            // long as this entity is loaded, since offers are not saved.
            return this.offers;
      }

      @Override
      public void overrideOffers(MerchantOffers offers) {
            // Replaces the whole list; if the new list is empty, the next getOffers call refills
            // it with the defaults.
            this.offers = offers;
      }

      /**
       * Notifica al jugador que el comercio se realizó con éxito (solo en el servidor).
       */
      @Override
      public void notifyTrade(MerchantOffer offer) {
            // Feedback goes only to a ServerPlayer recorded as the trader. The checks run in the
            // order sword, totem, armour, other, so the first match chooses the message, and only
            // the sword and totem also play a sound.
            if (!this.level().isClientSide() && this.tradingPlayer instanceof ServerPlayer serverPlayer)
            {

                  ItemStack resultStack = offer.getResult();

                  // Verificación jerárquica: Si contiene la espada específica
                  if (resultStack.is(ModItems.ARCANGELS_SWORD.get())) {
                        serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.trade_sword"));
                        this.level().playSound(null, this.blockPosition(), SoundEvents.VILLAGER_YES, SoundSource.NEUTRAL, 1.0F, 1.0F);
                  }
                   else if (resultStack.is(ModItems.TOTEM_DEL_ARCANGEL.get())) {
                                    serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.trade_totem"));
                                    this.level().playSound(null, this.blockPosition(), SoundEvents.VILLAGER_YES, SoundSource.NEUTRAL, 1.0F, 0.9F);
                            }
                  else if (resultStack.is(ModItems.CASCO_BENDITO.get()) ||
                          resultStack.is(ModItems.PETO_BENDITO.get()) ||
                          resultStack.is(ModItems.PANTALON_BENDITO.get()) ||
                          resultStack.is(ModItems.BOTAS_BENDITAS.get())) {
                              serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.trade_armor"));
                          }
                           else
                  {
                        serverPlayer.sendSystemMessage(Component.translatable("chat.the_fallen_god.caballero.trade_default"));
                  }
            }
      }

      @Override
      public void notifyTradeUpdated(ItemStack stack) {}

      /**
       * No villager xp is tracked, and showProgressBar returns false, so the trade screen shows no
       * level bar.
       */
      @Override
      public int getVillagerXp() { return 0; }

      @Override
      public void overrideXp(int xp) {}

      @Override
      public boolean showProgressBar() { return false; }

      @Override
      public SoundEvent getNotifyTradeSound() { return SoundEvents.VILLAGER_YES; }

      @Override
      public boolean isClientSide() { return this.level().isClientSide(); }

      @Override
      public boolean isTrading() { return this.tradingPlayer != null; }

      // ==========================================================
      // LÓGICA DE ANIMACIÓN
      // ==========================================================

      @Override
      public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
      {
            // The controller blends over 5 ticks between animations. Each frame it picks run while
            // moving during a challenge, walk while moving otherwise, and idle when standing
            // still, all looping.
            AnimationController<CaballeroRedimido> controller = new AnimationController<>(this, "controller", 5, state -> {

                  if (state.isMoving()) {
                        // Si está persiguiendo en el reto, usamos la animación de carrera
                        if (this.isChallengeActive()) {
                              return state.setAndContinue(RawAnimation.begin().thenLoop("anim_run_redimido"));
                        } else {
                              // Si está patrullando normal, usamos el caminar normal
                              return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk_redimido"));
                        }
                  }

                  return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle_redimido"));

            });

            controllers.add(controller);
      }

      @Override
      public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

      @Override
      public int getRemainingPersistentAngerTime() { return this.remainingPersistentAngerTime; }

      @Override
      public void setRemainingPersistentAngerTime(int time) { this.remainingPersistentAngerTime = time; }

      @Nullable
      @Override
      public UUID getPersistentAngerTarget() { return this.persistentAngerTarget; }

      @Override
      public void setPersistentAngerTarget(UUID uuid) { this.persistentAngerTarget = uuid; }

      @Override
      public void startPersistentAngerTimer() {
            // Anger lasts 400 plus 0 to 399 ticks, so 400 to 799 ticks, or 20 to just under 40
            // seconds.
            this.setRemainingPersistentAngerTime(400 + this.random.nextInt(400));
      }


    /**
     * IMPORTANTE: EVITA QUE EL CABALLERO ATAQUE A SUS ALIADOS PROTEGIDOS.
     */
    @Override
    public boolean doHurtTarget(Entity entity) {
          // A melee hit on a protected ally is cancelled before any damage is applied, and false
          // is returned as for a missed attack.
          if (entity instanceof LivingEntity livingTarget && CaballeroRedimidoAttackGoal.esAliadoProtegido(livingTarget)) {
                // Si el objetivo es un aliado directo, cancela el ataque físico del caballero.
                return false;
          }
          return super.doHurtTarget(entity);
      }

  }
