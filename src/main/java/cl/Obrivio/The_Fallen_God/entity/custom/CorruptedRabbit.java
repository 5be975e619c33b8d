/*
 * A hostile rabbit with GeckoLib animations that chases players, hits them in melee and gives
 * living targets CORRUPT_EFFECT, while refusing that effect and poison and ignoring cactus, fall
 * and sweet berry bush damage. On the server, tick runs handleJumpMechanic every tick: it counts
 * takeoffs, and after three with a target and no cooldown it enters a charge phase in which
 * getJumpPower returns 0 and horizontal motion is cleared. Once 15 charge ticks have passed on the
 * ground, performSuperJump launches it, hurts and pushes nearby players, and resets the counters
 * with a 60-tick cooldown.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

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

public class CorruptedRabbit extends Rabbit implements GeoEntity {

    /**
     * Holds GeckoLib's animation state for this entity, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    // Mecánica de salto del conejo corrupto
    private int jumpCounter = 0;
    /**
     * Ground state from the previous tick; a takeoff is the tick where this is true and the rabbit
     * is now airborne.
     */
    private boolean wasOnGround = true;
    /**
     * Ticks left before another charge may start; performSuperJump sets it to 60 and
     * handleJumpMechanic counts it down every tick, charge phase included.
     */
    private int superJumpCooldown = 0;
    /**
     * While true, getJumpPower gives no lift and handleJumpMechanic runs only its charge branch.
     */
    private boolean isPreparingJump = false;
    /**
     * Ticks spent charging, zeroed when a charge starts and after the super jump; it can pass
     * PREPARATION_TIME while the rabbit is still in the air.
     */
    private int preparationTime = 0;
    private static final int JUMPS_UNTIL_SUPER = 3;
    private static final int PREPARATION_TIME = 15; // 0.75 segundos de preparación
    private static final float NORMAL_JUMP_POWER = 0.5f;
    /**
     * Written straight into the vertical velocity by performSuperJump rather than returned from
     * getJumpPower.
     */
    private static final float SUPER_JUMP_POWER = 1.3f;

    public CorruptedRabbit(EntityType<? extends Rabbit> type, Level level) {
        super(type, level);
    }

    /**
     * super.registerGoals is not called, so the rabbit gets only these goals and none of Rabbit's
     * own.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // 1.4 is the chase speed multiplier; true keeps it pursuing a target it cannot see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.4D, true));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));

        // Targets the nearest visible player; having a target is also a condition for starting a
        // charge.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.4D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    protected float getJumpPower() {
        if (this.isPreparingJump) {
            // No saltar mientras se prepara
            return 0.0f;
        }
        // El súper salto lo aplica performSuperJump; los saltos acumulados usan potencia normal
        return NORMAL_JUMP_POWER;
    }

    /**
     * Returns true unconditionally in place of the inherited check.
     */
    @Override
    public boolean shouldDropExperience() {
        return true;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Deals ATTACK_DAMAGE, 3.0 by default, directly rather than through super.doHurtTarget;
        // non-living targets take nothing and false is returned.
        if (target instanceof LivingEntity livingTarget) {
            // Aplica el daño del ataque y el efecto de corrupción
            livingTarget.hurt(damageSources().mobAttack(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
            // Added whether or not hurt succeeded: 100 ticks is 5 seconds at 20 ticks per second,
            // and amplifier 0 is level I.
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
            return true;
        }
        return false;
    }

    public boolean isAggressive() {
        return true;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Both effects are refused by identity comparison with their holders; anything else goes
        // to the inherited check.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // These three damage types never hurt the rabbit; other sources use the inherited rules.
        if (source.is(DamageTypes.CACTUS) || source.is(DamageTypes.FALL) || source.is(DamageTypes.SWEET_BERRY_BUSH)) {
            return true;
        }
        return super.isInvulnerableTo(source);
    }

    // Mecánica de salto súper poderoso
    private void handleJumpMechanic() {
        // The cooldown is decremented first so it keeps running through a charge, and the charge
        // branch returns early, skipping both takeoff detection and the wasOnGround update. A
        // charge starts on a takeoff tick, when wasOnGround has just become false, so it stays
        // false and the super jump's own takeoff is never counted as a hop.
        if (this.superJumpCooldown > 0) {
            this.superJumpCooldown--;
        }

        if (this.isPreparingJump) {
            // Horizontal motion is zeroed on each charge tick while vertical motion is kept, so an
            // airborne rabbit still falls and can land.
            this.preparationTime++;

            // Detener movimiento mientras se prepara
            this.setDeltaMovement(0, this.getDeltaMovement().y, 0);

            // Sistema de partículas en espiral (cliente)
            if (this.level() instanceof ServerLevel serverLevel) {
                // Partículas en espiral alrededor del conejo
                int particleCount = (int)(this.preparationTime * 0.5);
                // The count is half the charge ticks, truncated: tick 1 gives 0, tick 2 gives 1,
                // tick 15 gives 7, so the ring fills in as the charge builds.
                for (int i = 0; i < particleCount; i++) {
                    // Neighbouring particles sit π/4 apart, giving up to 8 distinct points per
                    // ring, and the wall-clock term turns the whole ring over time.
                    double angle = (System.currentTimeMillis() / 50.0 + i) * Math.PI / 4;
                    // Grows from 0.5 towards 0.8 at tick 15 (15/15 × 0.3 added) and keeps growing
                    // if the charge runs longer.
                    double radius = 0.5 + (this.preparationTime / (float)PREPARATION_TIME) * 0.3;
                    double px = this.getX() + Math.cos(angle) * radius;
                    double py = this.getY() + 0.1;
                    double pz = this.getZ() + Math.sin(angle) * radius;

                    // With a count of 0 the offsets act as a velocity scaled by 1.0, so each
                    // particle rises at 0.05 instead of being scattered.
                    serverLevel.sendParticles(
                            ParticleTypes.END_ROD,
                            px, py, pz,
                            0, 0, 0.05, 0, 1.0
                    );
                }

                // Partículas moradas ascendentes
                if (this.random.nextInt(2) == 0) {
                    // Runs on about half the ticks; the dust appears within half a block of the
                    // centre on x and z, anywhere up the body height, and rises at 0.1.
                    serverLevel.sendParticles(
                            new DustParticleOptions(new Vector3f(0.8f, 0.0f, 1.0f), 1.5f), // Color morado, tamaño
                            this.getX() + (this.random.nextDouble() - 0.5),
                            this.getY() + this.random.nextDouble() * this.getBbHeight(),
                            this.getZ() + (this.random.nextDouble() - 0.5),
                            0, 0, 0.1, 0, 1.0
                    );
                }
            }

            // Sonidos de carga progresivos
            if (!this.level().isClientSide && this.preparationTime % 5 == 0) {
                // Plays on ticks 5, 10 and 15, with pitch 1 + t/15 × 0.5: about 1.17, 1.33 and
                // 1.5.
                this.level().playSound(null, this.blockPosition(),
                        SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.HOSTILE, 0.5F,
                        1.0F + (this.preparationTime / (float)PREPARATION_TIME) * 0.5F);
            }

            // Ejecutar el salto súper poderoso cuando termine la preparación
            if (this.preparationTime >= PREPARATION_TIME && this.onGround()) {
                // Needs both conditions, so a rabbit still in the air at tick 15 keeps charging
                // each tick until it lands.
                performSuperJump();
            }
            return;
        }

        // Detectar cuando el conejo salta
        if (this.wasOnGround && !this.onGround() && this.getDeltaMovement().y > 0.2) {
            // Counted only when the rabbit left the ground this tick while rising faster than 0.2.
            this.jumpCounter++;

            // Sonido de salto normal
            if (!this.level().isClientSide) {
                // Pitch rises 0.1 per counted hop: 1.1, 1.2 and 1.3 for the first three.
                this.level().playSound(null, this.blockPosition(),
                        SoundEvents.RABBIT_JUMP, SoundSource.HOSTILE, 0.8F, 1.0F + this.jumpCounter * 0.1F);
            }

            // Después de N saltos, preparar el súper salto
            if (this.jumpCounter >= JUMPS_UNTIL_SUPER && this.getTarget() != null && this.superJumpCooldown == 0) {
                // When there is no target or the cooldown is still running, jumpCounter is not
                // reset, so it keeps climbing and the first later takeoff meeting both conditions
                // starts the charge.
                this.isPreparingJump = true;
                this.preparationTime = 0;

                if (!this.level().isClientSide) {
                    this.level().playSound(null, this.blockPosition(),
                            SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 0.7F, 1.5F);
                }
            }
        }

        this.wasOnGround = this.onGround();
    }

    /**
     * Called only from the charge branch once it ends on the ground; it replaces the velocity
     * outright and clears every charge counter whether or not a target remains.
     */
    private void performSuperJump() {
        LivingEntity target = this.getTarget();
        // The direction is normalized in 3D, so a target well above or below leaves less
        // horizontal push; for a target due east at the same height it is (1, 0, 0), giving 0.8
        // east while rising at 1.3.
        if (target != null) {
            // Calcular dirección hacia el objetivo
            Vec3 direction = target.position().subtract(this.position()).normalize();

            // Aplicar velocidad súper alta en Y, con un poco de movimiento horizontal
            this.setDeltaMovement(
                    direction.x * 0.8,
                    SUPER_JUMP_POWER,
                    direction.z * 0.8
            );
        } else {
            // Salto vertical si no hay objetivo
            this.setDeltaMovement(this.getDeltaMovement().x, SUPER_JUMP_POWER, this.getDeltaMovement().z);
        }

        // Marcar que acaba de saltar
        this.hasImpulse = true;

        // Efectos del salto súper poderoso
        if (!this.level().isClientSide) {
            // These effects run only on the server, where level() is a ServerLevel, which the cast
            // below relies on.
            this.level().playSound(null, this.blockPosition(),
                    SoundEvents.WITHER_SHOOT, SoundSource.HOSTILE, 1.5F, 1.2F);

            // Partículas de explosión púrpura
            for (int i = 0; i < 30; i++) {
                // Each of the 30 particles gets its own direction, up to 0.25 sideways either way
                // and 0 to 0.3 upward, used as velocity since the count is 0.
                Vec3 vel = new Vec3(
                        (this.random.nextDouble() - 0.5) * 0.5,
                        this.random.nextDouble() * 0.3,
                        (this.random.nextDouble() - 0.5) * 0.5
                );
                ((ServerLevel) this.level()).sendParticles(
                        ParticleTypes.DRAGON_BREATH,
                        this.getX(), this.getY(), this.getZ(),
                        0, vel.x, vel.y, vel.z, 1.0
                );
            }

            // --- ONDA EXPANSIVA AL SALTAR ---
            // Área de efecto: caja del conejo ampliada 2 bloques
            AABB shockwave = this.getBoundingBox().inflate(2.0);
            // Collects every other living entity touching the box grown 2 blocks on each side; the
            // loop below leaves non-players untouched.
            List<LivingEntity> entities = this.level().getEntitiesOfClass(
                    LivingEntity.class,
                    shockwave,
                    entity -> entity != this && entity.isAlive()
            );

            for (LivingEntity entity : entities) {
                // The push points from the rabbit to the player, so a player straight above gets
                // almost no horizontal push, only the fixed 0.3 lift.
                if (entity instanceof Player) {
                    // 1. Dañar al jugador (1 corazón = 2.0 HP de daño)
                    entity.hurt(damageSources().mobAttack(this), 2.0f);

                    // 2. Calcular dirección de empuje (desde el conejo hacia el jugador)
                    Vec3 knockback = entity.position().subtract(this.position()).normalize();

                    // 3. Empujar al jugador hacia afuera y arriba
                    // Componente horizontal: 0.5 | Componente vertical: 0.3
                    entity.push(knockback.x * 0.5, 0.3, knockback.z * 0.5);
                    entity.hurtMarked = true; // Forzar actualización de movimiento del jugador
                }
            }
        }

        // Reiniciar contadores
        this.isPreparingJump = false;
        this.preparationTime = 0;
        // Resetting the counter means three fresh hops, plus the cooldown, are needed before the
        // next charge.
        this.jumpCounter = 0;
        this.superJumpCooldown = 60; // 3 segundos de cooldown
    }

    @Override
    public void tick() {
        super.tick();

        // The jump mechanic runs only on the server, so on the client jumpCounter, isPreparingJump
        // and the cooldown stay at their starting values.
        if (!this.level().isClientSide) {
            this.handleJumpMechanic();
        }
    }

    /**
     * Both controllers run at once with no blending: "hop" loops "anim.hop" on every update and
     * the move controller always loops "anim.idle".
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "move_controller", 0, this::movementPredicate));
        controllerRegistrar.add(new AnimationController<>(this, "hop", 0, state -> {
            state.setAnimation(RawAnimation.begin().then("anim.hop", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }));
    }

    /**
     * Ignores movement state and always selects the idle loop.
     */
    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> state) {
        state.getController().setAnimation(RawAnimation.begin().then("anim.idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Reads the server-side hop count; on the client this stays 0.
     */
    public int getJumpCounter() {
        return this.jumpCounter;
    }

    public boolean isPreparingJump() {
        return this.isPreparingJump;
    }

    /**
     * Base is 1 + nextInt(2), so 1 or 2 pieces; with Looting II on the killer's main-hand item,
     * nextInt(3) adds 0 to 2, giving 1 to 4.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);

        // 1. Cantidad base para el conejo: 1 a 2 trozos
        int cantidadTrozos = 1 + this.random.nextInt(2);

        // No bonus unless the damage came from a living entity; for a projectile this is the
        // shooter.
        if (source.getEntity() instanceof LivingEntity atacante) {
            ItemStack arma = atacante.getMainHandItem();

            // 2. Obtención del encantamiento
            // Usamos el registryAccess() del serverLevel para obtener el Holder
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);

            // 3. Cálculo de aleatoriedad
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, arma);
            if (nivelSaqueo > 0) {
                // Suma un número aleatorio entre 0 y el nivel del Saqueo
                // Ejemplo: Saqueo 3 = +0, +1, +2 o +3 extra trozos
                cantidadTrozos += this.random.nextInt(nivelSaqueo + 1);
            }
        }

        // 4. Dropear el item
        this.spawnAtLocation(new ItemStack(ModItems.TROZO_PODRIDO.get(), cantidadTrozos));
    }
}
