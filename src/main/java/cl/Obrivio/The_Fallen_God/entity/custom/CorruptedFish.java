/*
 * A hostile fish mob built on the salmon, with GeckoLib animations, that targets players and bites
 * with melee. Each bite adds the corrupt effect. It refuses corrupt and poison and ignores cactus,
 * fall and sweet berry damage. Its movement controller picks a swim, idle or out-of-water loop
 * from whether it is in water and moving. The attack controller plays only when a bite triggers
 * it. On death it drops one to three bone meal plus a Looting-based bonus.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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

public class CorruptedFish extends Salmon implements GeoEntity {
    /**
     * Singleton cache binding GeckoLib animation state to this entity, returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public CorruptedFish(EntityType<? extends Salmon> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Melee at 1.2x speed that keeps chasing even when the target is out of sight, plus
        // nearest-player targeting that requires sight but not reachability.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only health, damage, follow range and speed are set on top of the bare living
        // attributes.
        return AbstractFish.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 16.0D)
                .add(Attributes.MOVEMENT_SPEED, 1.0D);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        if (target instanceof LivingEntity livingTarget) {
            // The trigger names must match the c_fish_attack_controller registration below.
            this.triggerAnim("c_fish_attack_controller", "ataque_1");
            livingTarget.hurt(this.damageSources().mobAttack(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
            // The 100-tick level-0 corrupt effect is added whatever hurt returned; non-living
            // targets return false.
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
        // Its own bite effect and poison never apply to it.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // These damage types are ignored; others follow the inherited rules.
        if (source.is(DamageTypes.CACTUS) ||
                source.is(DamageTypes.FALL) ||
                source.is(DamageTypes.SWEET_BERRY_BUSH))
            return true;
        return super.isInvulnerableTo(source);
    }

    @Override
    public void tick() {
        // Adds nothing beyond the inherited tick.
        super.tick();
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Movement loops switch with a 0-tick transition, chosen each frame by movementPredicate.
        controllerRegistrar.add(new AnimationController(this, "c_fish_move_controller", 0, this::movementPredicate));

        // The predicate always returns STOP, so the attack animation plays once only when
        // doHurtTarget triggers ataque_1.
        controllerRegistrar.add(
                new AnimationController<>(this, "c_fish_attack_controller", 4, state -> PlayState.STOP)
                        .triggerableAnim("ataque_1", RawAnimation.begin().then("anim.attack", Animation.LoopType.PLAY_ONCE))
        );
    }

    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> state) {
        // Elección de animación dependiendo del medio
        if(this.isInWater()) {
            if (state.isMoving()) {
                state.getController().setAnimation(RawAnimation.begin().then("anim.swim", Animation.LoopType.LOOP));
            } else {
                state.getController().setAnimation(RawAnimation.begin().then("anim.idle", Animation.LoopType.LOOP));
            }
        } else {
            // Out of water the outwater loop always plays, moving or not.
            state.getController().setAnimation(RawAnimation.begin().then("anim.outwater", Animation.LoopType.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Loot Personalizado de muerte: Polvo de Hueso.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);
        // The base drop is 1 to 3 bone meal; Looting level L adds 0 to L, so Looting II gives 1 to
        // 5.
        int cantidadPolvo = 1 + random.nextInt(3);

        // Only a living attacker's main-hand item is checked; other deaths drop just the base
        // amount.
        if (source.getEntity() instanceof LivingEntity atacante) {
            ItemStack arma = atacante.getMainHandItem();

            // Consultamos al Registro directamente por su ID
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);

            // Level 0 when the weapon lacks Looting, which skips the bonus.
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, arma);

            if (nivelSaqueo > 0) {
                cantidadPolvo += random.nextInt(nivelSaqueo + 1);
            }
        }
        // Vanilla bone meal drops here in place of the mod's rotten chunk used by the other
        // corrupted mobs.
        this.spawnAtLocation(new ItemStack(Items.BONE_MEAL, cantidadPolvo));
    }
}
