/*
 * A hostile pig with GeckoLib animations: it hunts players, hits them in melee and gives each
 * living target CORRUPT_EFFECT, while refusing that effect and poison and ignoring cactus, fall
 * and sweet berry bush damage. doHurtTarget fires the triggerable "ataque_1" animation, which
 * registerControllers binds on "c_pig_attack_controller", so both name strings must stay in step.
 * On death it drops TROZO_PODRIDO, with a random extra amount when the killer holds a Looting
 * weapon.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;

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
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Pig;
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

public class CorruptedPig extends Pig implements GeoEntity {
    /**
     * GeckoLib keeps this entity's animation state here; getAnimatableInstanceCache returns it.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public CorruptedPig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Added after the inherited Pig goals; 1.2 is the chase speed multiplier and true keeps it
        // following a target it can no longer see.
        this.goalSelector.addGoal(0, new MeleeAttackGoal(this, 1.2D, true));
        // Picks the nearest player, with 10 setting how often it searches; line of sight is
        // required, a reachable path is not, and there is no extra filter.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    /**
     * Starts from the bare living-entity attributes, so every value the mob uses is set here; step
     * height 1.25 lets it walk up a full block without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D)
                .add(Attributes.FOLLOW_RANGE, 16.0D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    /**
     * Only T_PODRIDO counts when Animal checks whether a stack is this mob's food.
     */
    public boolean isFood(ItemStack stack) {
        return stack.is(ModItems.T_PODRIDO.get());
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Triggered before the target check, so the animation plays even when the entity is not
        // living and false is returned.
        triggerAnim("c_pig_attack_controller", "ataque_1");

        if (target instanceof LivingEntity livingTarget) {
            // Damage is dealt here from ATTACK_DAMAGE, 2.0 by default, instead of through
            // super.doHurtTarget.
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
        // Matched by identity against the two effect holders; returning false means neither can
        // take hold on this mob.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // These three damage types never hurt it; every other source uses the inherited rules.
        if (source.is(DamageTypes.CACTUS) || source.is(DamageTypes.FALL) || source.is(DamageTypes.SWEET_BERRY_BUSH)) {
            return true;
        }
        return super.isInvulnerableTo(source);
    }

    @Override
    public void tick() {
        super.tick();
    }

    /**
     * The movement controller has no blending; the attack controller's predicate always returns
     * STOP, so "anim_attack" plays once, with a 4-tick blend, only when "ataque_1" is triggered.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "c_pig_move_controller", 0, this::movementPredicate));

        controllerRegistrar.add(new AnimationController<>(this, "c_pig_attack_controller", 4, state -> PlayState.STOP)
                .triggerableAnim("ataque_1", RawAnimation.begin().then("anim_attack", Animation.LoopType.PLAY_ONCE))
        );
    }

    /**
     * Chooses walk or idle from whether the entity is moving; both branches return CONTINUE, so
     * one loop is always playing.
     */
    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> state) {
        if (state.isMoving()) {
            state.getController().setAnimation(RawAnimation.begin().then("anim_walk", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        state.getController().setAnimation(RawAnimation.begin().then("anim_idle", Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Inherited drops come first; nextInt(3) gives 0 to 2, so the base is 1 to 3 pieces, and
     * Looting III adds nextInt(4), 0 to 3, for 1 to 6 in all.
     */
    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);

        // 1. Cálculo base: 1 a 3 trozos por defecto
        int cantidadTrozos = 1 + this.random.nextInt(3);

        // Only a living causing entity can raise the amount; for a projectile kill this is the
        // shooter, and deaths with no such entity keep the base.
        if (source.getEntity() instanceof LivingEntity atacante) {
            ItemStack arma = atacante.getMainHandItem();

            // 2. Obtención del encantamiento Looting como Holder desde el registro
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);

            // 3. Cálculo de aleatoriedad
            // nivel = 0 si no hay encantamiento; extra de 0 a nivel
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, arma);
            // Level 0 means no Looting, so the roll is skipped; nextInt(level + 1) keeps the bonus
            // between 0 and the level inclusive.
            if (nivelSaqueo > 0) {
                // Aleatoriedad adicional de +0 a +nivel
                cantidadTrozos += this.random.nextInt(nivelSaqueo + 1);
            }
        }

        // 4. Spawn del item con la cantidad calculada
        this.spawnAtLocation(new ItemStack(ModItems.TROZO_PODRIDO.get(), cantidadTrozos));


    }
}
