/*
 * Defines a hostile GeckoLib wolf that chases players, corrupts what it bites and drops fangs on
 * death. Melee hits go through doHurtTarget, which fires a one-shot attack animation on its own
 * controller and, when the hit lands, applies the corruption effect. The movement controller picks
 * run or walk from whether a target is set, so the targeting goals also choose the animation.
 * Death loot is rolled in dropCustomDeathLoot, with a bonus from the killer's Looting level.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Hostile wolf that a vanilla wolf becomes in a corrupt biome. It hunts players, corrupts what it
 * bites and drops mutant fangs.
 */
public class CorruptWolf extends Monster implements GeoEntity {
    /**
     * Per-entity GeckoLib animation state returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CorruptWolf(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Gives 60 health, 7 attack damage and 40% knockback resistance. The 32-block follow range
     * bounds how far targets are tracked, and the 1.25 step height lets it walk up full blocks
     * without jumping.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 7.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.4D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Closes in at 1.3 times its speed; true keeps it pursuing a target it can no longer see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.3D, true));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // Striking back at whoever hurt it outranks hunting the nearest player it can see.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The animation fires before the damage is rolled, so it plays whether or not the hit
        // lands.
        this.triggerAnim("attack_controller", "ataque_1");
        boolean hurt = super.doHurtTarget(target);
        // Non-living targets and failed hits get no effect.
        if (hurt && target instanceof LivingEntity livingTarget) {
            // 100 ticks (5 s) of corruption at level I.
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
        }
        return hurt;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Immune to its own corruption and to poison, like the other corrupt mobs.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    protected SoundEvent getAmbientSound() { return SoundEvents.WOLF_GROWL; }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return SoundEvents.WOLF_HURT; }

    @Override
    protected SoundEvent getDeathSound() { return SoundEvents.WOLF_DEATH; }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 3 ticks; anim_idle plays whenever it stands still, with or without a target.
        controllers.add(new AnimationController<>(this, "movement_controller", 3, state -> {
            if (state.isMoving()) {
                // Runs while it has a target, walks otherwise.
                return state.setAndContinue(RawAnimation.begin().thenLoop(this.getTarget() != null ? "anim_run" : "anim_walk"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
        // This controller returns STOP by itself, so it stays silent until doHurtTarget triggers
        // ataque_1. That plays anim_attack once alongside the movement loop, and the name must
        // match the string used there.
        controllers.add(new AnimationController<>(this, "attack_controller", 2, state -> PlayState.STOP)
                .triggerableAnim("ataque_1", RawAnimation.begin().thenPlay("anim_attack")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        // Whatever the parent drops stays; the fangs are added as one extra stack.
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);
        // 1 or 2 fangs, plus 0 to the Looting level of the killer's main hand.
        int cantidad = 1 + this.random.nextInt(2);
        // Deaths with no entity behind them, such as a fall or lava, get only the base roll.
        if (source.getEntity() instanceof LivingEntity atacante) {
            // Looked up from the server registry on each death; the OrThrow calls throw if Looting
            // is not registered.
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);
            // Only the main hand counts; Looting on an off-hand item adds nothing.
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, atacante.getMainHandItem());
            if (nivelSaqueo > 0) {
                // Example: Looting III gives nextInt(4), adding 0 to 3, so the kill yields 1 to 5
                // fangs.
                cantidad += this.random.nextInt(nivelSaqueo + 1);
            }
        }
        // Spawned at the wolf's position as a single stack of cantidad fangs.
        this.spawnAtLocation(new ItemStack(ModItems.COLMILLO_MUTANTE.get(), cantidad));
    }
}
