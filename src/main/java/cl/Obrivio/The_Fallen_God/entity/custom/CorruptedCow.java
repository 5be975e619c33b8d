/*
 * A hostile cow mob with GeckoLib animations that targets players and fights with a charge goal
 * first and melee second. Each bite adds the corrupt effect. It refuses corrupt and poison and
 * ignores cactus, fall and sweet berry damage. It implements IChargeableMob, so EmbestidaGoal can
 * call back into it for the charge sound, impact sound and particles. Its attack controller holds
 * both the bite and charge animations, each started by name. On death it drops one to three rotten
 * chunks plus a Looting-based bonus.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.EmbestidaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.IChargeableMob;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.core.Holder;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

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

public class CorruptedCow extends Cow implements GeoEntity, IChargeableMob {
    /**
     * Singleton cache binding GeckoLib animation state to this entity, returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public CorruptedCow(EntityType<? extends Cow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Nearest-player targeting with a check interval of 10; the target must be visible but
        // need not be reachable.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
        // At priority 1 the charge goal beats melee at priority 2 when both need the same
        // controls; its numeric arguments go to EmbestidaGoal unchanged.
        this.goalSelector.addGoal(1, new EmbestidaGoal(this, 8.0D, 20, 120));
        // Melee at 1.2x speed keeps pursuing unseen targets and runs when the charge goal does not
        // hold control.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the bare living attributes; 40 health and 0.5 knockback resistance make it
        // sturdier than the chicken.
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 2.5D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D)
                .add(Attributes.FOLLOW_RANGE, 16.0D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        if (target instanceof LivingEntity livingTarget) {
            // It uses the controller named attack_controller, which differs from the move
            // controller's c_cow_ prefix, so the name must match registerControllers exactly.
            this.triggerAnim("attack_controller", "ataque_1");
            livingTarget.hurt(this.damageSources().mobAttack(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
            // The 100-tick corrupt effect is added even if hurt returned false.
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
            return true;
        }
        return false;
    }

    @Override
    public boolean isAggressive() {
        // Reports aggression unconditionally, target or not.
        return true;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Keeps its own bite effect and poison from ever applying to itself.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // These damage types are ignored; others fall through to the inherited rules.
        if (source.is(DamageTypes.CACTUS) ||
                source.is(DamageTypes.FALL) ||
                source.is(DamageTypes.SWEET_BERRY_BUSH))
            return true;
        return super.isInvulnerableTo(source);
    }

    // --- IMPLEMENTACIÓN DE LA INTERFAZ DE EMBESTIDA ---
    @Override
    public void playChargeSound() {
        // A null player means no listener is excluded; volume 1.5 carries further than the
        // default.
        this.level().playSound(null, this.blockPosition(), SoundEvents.COW_HURT, SoundSource.HOSTILE, 1.5F, 1.0F);
    }

    @Override
    public void playImpactSound() {
        // Pitch 0.5 lowers the step sound to mark the impact.
        this.level().playSound(null, this.blockPosition(), SoundEvents.COW_STEP, SoundSource.HOSTILE, 1.0F, 0.5F);
    }

    @Override
    public void playChargeParticles() {
        // Three particles, each up to half a block off horizontally and one block up, drifting
        // upward at 0.1.
        for (int i = 0; i < 3; i++) {
            this.level().addParticle(ParticleTypes.ANGRY_VILLAGER,
                    this.getX() + (this.random.nextDouble() - 0.5),
                    this.getY() + 1.0,
                    this.getZ() + (this.random.nextDouble() - 0.5),
                    0, 0.1, 0);
        }
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController(this, "c_cow_move_controller", 0, this::movementPredicate));
        // The predicate always returns STOP, so this controller plays only on a trigger: ataque_1
        // from doHurtTarget or embestida by name, each once.
        controllerRegistrar.add(
                new AnimationController<>(this, "attack_controller", 4, state -> PlayState.STOP)
                        .triggerableAnim("ataque_1", RawAnimation.begin().then("anim_attack", Animation.LoopType.PLAY_ONCE))
                        .triggerableAnim("embestida", RawAnimation.begin().then("anim_embestida", Animation.LoopType.PLAY_ONCE))
        );
    }

    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> tAnimationState) {
        // Only walk and idle loops exist; the cow has no run animation, even during a charge.
        if (tAnimationState.isMoving()) {
            tAnimationState.getController().setAnimation(RawAnimation.begin().then("anim_walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        tAnimationState.getController().setAnimation(RawAnimation.begin().then("anim_idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);
        // The base drop is 1 to 3 chunks; Looting level L adds 0 to L, so Looting III yields 1 to
        // 6.
        int cantidadTrozos = 1 + random.nextInt(3);
        // Only a living killer's main-hand weapon can raise the count.
        if (source.getEntity() instanceof LivingEntity atacante) {
            ItemStack arma = atacante.getMainHandItem();

            // Consultamos al Registro directamente por su ID
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);

            // Level 0 when the weapon lacks Looting, which skips the bonus.
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, arma);

            if (nivelSaqueo > 0) {
                cantidadTrozos += random.nextInt(nivelSaqueo + 1);
            }
        }
        this.spawnAtLocation(new ItemStack(ModItems.TROZO_PODRIDO.get(), cantidadTrozos));
    }
}
