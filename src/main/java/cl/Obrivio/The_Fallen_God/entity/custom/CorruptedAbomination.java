/*
 * Defines a large, slow, hostile GeckoLib mob that hunts players, villagers and iron golems,
 * corrupts what it hits and drops rotten chunks. The target goals pick an enemy and
 * MeleeAttackGoal closes in. doHurtTarget then fires a one-shot attack animation on its own
 * controller and applies corruption when the blow lands. A separate movement controller loops walk
 * or idle, and its own step sound replaces the block's footstep. Loot is rolled in
 * dropCustomDeathLoot from a base count plus a Looting bonus read from the killer's main hand.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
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
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The huge, slow monster a zombie turns into in a corrupt biome. Like a zombie it goes after
 * players, villagers and iron golems; its blows corrupt, and it drops rotten chunks.
 */
public class CorruptedAbomination extends Monster implements GeoEntity {
    /**
     * Per-entity GeckoLib animation state returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CorruptedAbomination(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * 100 health, 10 attack, 6 armor and 80% knockback resistance make it hard to kill or push
     * back. Its 0.22 speed keeps it slow, and the 1.25 step height lets it walk up full blocks.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 100.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.22D)
                .add(Attributes.ATTACK_DAMAGE, 10.0D)
                .add(Attributes.ARMOR, 6.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Closes in at its base speed; false means it does not keep following a target it can no
        // longer see, unlike the corrupt wolf.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Target order: first whoever hurt it, then players it can see, then villagers and iron
        // golems at equal priority. Villagers are picked even out of sight, since mustSee is false
        // for them.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Triggered before the damage is applied, so the swing shows even when the hit fails.
        this.triggerAnim("attack_controller", "ataque_1");
        boolean hurt = super.doHurtTarget(target);
        // Applied only on a landed hit against a living target; the duration is twice the corrupt
        // wolf's.
        if (hurt && target instanceof LivingEntity livingTarget) {
            // 200 ticks (10 s) of corruption at level I.
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 200, 0));
        }
        return hurt;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Corruption and poison are refused outright; every other effect goes through the parent's
        // rules.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    protected SoundEvent getAmbientSound() { return ModSounds.C_ABOMINATION_IDLE.get(); }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return ModSounds.C_ABOMINATION_HURT.get(); }

    @Override
    protected SoundEvent getDeathSound() { return ModSounds.C_ABOMINATION_DED.get(); }

    /**
     * Ignores the block underfoot, so every surface gives the same step at full volume and normal
     * pitch.
     */
    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(ModSounds.C_ABOMINATION_STEP.get(), 1.0F, 1.0F);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 3 ticks between walk and idle; there is no separate run loop, even with a
        // target.
        controllers.add(new AnimationController<>(this, "movement_controller", 3, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
        // Idle STOP controller that plays anim_attack once when doHurtTarget triggers ataque_1;
        // the name must match the string used there.
        controllers.add(new AnimationController<>(this, "attack_controller", 2, state -> PlayState.STOP)
                .triggerableAnim("ataque_1", RawAnimation.begin().thenPlay("anim_attack")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        // Parent drops come first; the chunks are spawned afterwards as an extra stack.
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);
        // 2 to 5 rotten chunks, plus 0 to the Looting level of the killer's main hand.
        int cantidad = 2 + this.random.nextInt(4);
        // Deaths from falls, fire or other sources with no entity get only the base roll.
        if (source.getEntity() instanceof LivingEntity atacante) {
            // Resolved from the server registry on each death; the OrThrow calls throw if Looting
            // is not registered.
            Holder<Enchantment> looting = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, atacante.getMainHandItem());
            if (nivelSaqueo > 0) {
                // Example: Looting II gives nextInt(3), adding 0 to 2, so the total ranges from 2
                // to 7.
                cantidad += this.random.nextInt(nivelSaqueo + 1);
            }
        }
        // All chunks drop as one stack at the corpse.
        this.spawnAtLocation(new ItemStack(ModItems.TROZO_PODRIDO.get(), cantidad));
    }
}
