/*
 * A hostile chicken mob with GeckoLib animations that targets players and bites them, adding the
 * mod's corrupt effect on each hit. It refuses the corrupt and poison effects and ignores cactus,
 * fall and sweet berry damage. Each server tick runs a stamina cycle: while chasing a player it
 * gets a speed bonus and counts sprint ticks, and after 80 ticks it is exhausted for 120 ticks
 * with no bonus. The exhausted flag lives in synched entity data, so the movement animation can
 * switch from run to walk. On death it drops rotten chunks, with more rolled from the killer's
 * Looting level.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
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

public class CorruptedChicken extends Chicken implements GeoEntity {
    /**
     * Singleton cache ties GeckoLib animation state to this one entity and is handed back by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * A fixed id lets the stamina code test, add and remove the same chase modifier, so copies
     * never stack.
     */
    private static final ResourceLocation CHASE_SPEED_ID = ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupted_chicken_chase_speed");
    /**
     * Applied as ADD_MULTIPLIED_BASE, so with the 0.25 base speed from createAttributes the chase
     * adds 0.25 * 0.20 = 0.05, giving 0.30 before other modifiers.
     */
    private static final double CHASE_SPEED_MULTIPLIER = 0.20D;
    /**
     * Kept in synched data so the client-side movement predicate sees the exhausted state that the
     * server's stamina code sets.
     */
    private static final EntityDataAccessor<Boolean> EXHAUSTED = SynchedEntityData.defineId(CorruptedChicken.class, EntityDataSerializers.BOOLEAN);
    /**
     * Plain fields updated only by the server tick; each is reset to zero when its phase ends or a
     * chase stops.
     */
    private int sprintTime = 0;
    private int exhaustionTime = 0;
    /**
     * Durations are in ticks: 80 sprinting ticks (4 seconds at 20 ticks per second), then 120
     * exhausted ticks (6 seconds).
     */
    private static final int SPRINT_DURATION = 80;
    private static final int EXHAUSTION_DURATION = 120;

    public CorruptedChicken(EntityType<? extends Chicken> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Registers the flag with default false, so a new chicken starts able to sprint;
        // isExhausted and setExhausted depend on this entry existing.
        builder.define(EXHAUSTED, false);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Melee at 1.2x speed; the true flag keeps it following the target even when it cannot see
        // it.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.2D, true));
        // Picks the nearest player with a check interval of 10; it must see the target but need
        // not be able to reach it, and no extra filter is applied.
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the bare living attributes rather than the chicken's own. Damage, follow
        // range and step height are therefore all set here, and the 16-block follow range bounds
        // the player search.
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.ATTACK_DAMAGE, 1.5D)
                .add(Attributes.FOLLOW_RANGE, 16.0D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only ModItems.SEMILLAS_DE_MALAHIERBA passes the food check, so any logic that calls
        // isFood ignores vanilla chicken food.
        return stack.is(ModItems.SEMILLAS_DE_MALAHIERBA.get());
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Replaces the inherited attack logic: damage comes straight from ATTACK_DAMAGE (1.5),
        // then a 100-tick level-0 corrupt effect is added whatever hurt returned. Non-living
        // targets return false.
        if (target instanceof LivingEntity livingTarget) {
            // The controller and animation names must match those registered in
            // registerControllers, or nothing plays.
            this.triggerAnim("c_chicken_attack_controller", "ataque_1");
            livingTarget.hurt(this.damageSources().mobAttack(this), (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE));
            livingTarget.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
            return true;
        }
        return false;
    }

    @Override
    public boolean isAggressive() {
        // Reports aggression unconditionally, whether or not a target is set.
        return true;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Refused before the inherited check, so neither its own bite effect nor poison can ever
        // apply to it.
        if (effect.getEffect() == ModEffects.CORRUPT_EFFECT || effect.getEffect() == MobEffects.POISON) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // These three damage types are ignored outright; every other source falls through to the
        // inherited rules.
        if (source.is(DamageTypes.CACTUS) ||
                source.is(DamageTypes.FALL) ||
                source.is(DamageTypes.SWEET_BERRY_BUSH))
            return true;
        return super.isInvulnerableTo(source);
    }


    /**
     * Runs as a small state machine. Example: chasing from zero, bubbles may appear once
     * sprintTime passes 60 (80 * 0.75). At tick 80 it turns exhausted with both counters zeroed.
     * After 120 more ticks it recovers, and a chase then counts again from zero.
     */
    private void handleStaminaSystem(ServerLevel serverLevel) {
        AttributeInstance speedAttr = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr == null) return;

        // Only a player target counts as a chase; any other target gets no bonus and resets the
        // sprint.
        boolean chasingPlayer = this.getTarget() instanceof Player;

        if (this.isExhausted()) {
            exhaustionTime++;

            // The bonus is removed on every exhausted tick, so the chicken recovers at base speed
            // even if a chase had just added it.
            if (speedAttr.hasModifier(CHASE_SPEED_ID))
                speedAttr.removeModifier(CHASE_SPEED_ID);

            // Smoke appears on about one tick in five, within a quarter block of the chicken's
            // centre.
            if (this.random.nextInt(5) == 0) {
                serverLevel.sendParticles(ParticleTypes.SMOKE,
                        this.getX() + (this.random.nextDouble() - 0.5) * 0.5, this.getY() + 0.3, this.getZ() + (this.random.nextDouble() - 0.5) * 0.5,
                        1, 0, 0.02, 0, 0);
            }

            if (exhaustionTime >= EXHAUSTION_DURATION) {
                this.setExhausted(false);
                exhaustionTime = 0;
                // Zeroing sprintTime gives the next chase the full 80 ticks.
                sprintTime = 0;
                serverLevel.playSound(null, this.blockPosition(), SoundEvents.CHICKEN_HURT, SoundSource.HOSTILE, 0.5f, 1.2f);
            }
            // Returning here skips the chase branch for the whole exhaustion, so a new player
            // target cannot restore speed early.
            return;
        }

        if (chasingPlayer) {
            // Checked first so the same id is never added twice while the chase goes on.
            if (!speedAttr.hasModifier(CHASE_SPEED_ID)) {
                speedAttr.addTransientModifier(new AttributeModifier(CHASE_SPEED_ID, CHASE_SPEED_MULTIPLIER, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
            sprintTime++;

            // Warning bubbles near head height in the last quarter of the sprint, on about one
            // tick in three.
            if (sprintTime > SPRINT_DURATION * 0.75 && this.random.nextInt(3) == 0) {
                serverLevel.sendParticles(ParticleTypes.BUBBLE,
                        this.getX() + (this.random.nextDouble() - 0.5) * 0.5, this.getY() + this.getBbHeight() * 0.8, this.getZ() + (this.random.nextDouble() - 0.5) * 0.5,
                        1, 0, 0, 0, 0);
            }

            if (sprintTime >= SPRINT_DURATION) {
                this.setExhausted(true);
                sprintTime = 0;
                exhaustionTime = 0;
                serverLevel.playSound(null, this.blockPosition(), SoundEvents.CHICKEN_AMBIENT, SoundSource.HOSTILE, 1.0f, 0.7f);
                serverLevel.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + this.getBbHeight() * 0.5, this.getZ(), 10, 0.25, 0.25, 0.25, 0.05);
            }

        } else {
            if (speedAttr.hasModifier(CHASE_SPEED_ID)) {
                speedAttr.removeModifier(CHASE_SPEED_ID);
            }
            // Losing or switching away from a player target resets the sprint; exhaustionTime is
            // not touched here.
            sprintTime = 0;
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server runs the stamina cycle; clients learn the result through the synced
        // EXHAUSTED flag.
        if (this.level() instanceof ServerLevel serverLevel){
            handleStaminaSystem(serverLevel);
        }
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The movement loop switches with a 0-tick transition, chosen each frame by
        // movementPredicate.
        controllerRegistrar.add(new AnimationController(this, "c_chicken_move_controller", 0, this::movementPredicate));
        // The predicate always returns STOP, so this controller plays only when ataque_1 is
        // triggered from doHurtTarget, blending in over 4 ticks.
        controllerRegistrar.add(new AnimationController<>(this, "c_chicken_attack_controller", 4, state -> PlayState.STOP)
                        .triggerableAnim("ataque_1", RawAnimation.begin().then("c_chicken.anim.atack", Animation.LoopType.PLAY_ONCE)));
    }

    private <T extends GeoAnimatable> PlayState movementPredicate(AnimationState<T> tAnimationState) {
        String anim = "c_chicken.anim.idle";

        if (tAnimationState.isMoving()) {
            // A limb swing under 0.6 means walk; while exhausted the walk is forced even at full
            // swing. Otherwise the run loop plays.
            if (tAnimationState.getLimbSwingAmount() < 0.6f || this.isExhausted()) {
                anim = "c_chicken.anim.walk";
            } else {
                anim = "c_chicken.anim.run";
            }
        }
        tAnimationState.getController().setAnimation(RawAnimation.begin().then(anim, Animation.LoopType.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public boolean isExhausted(){
        return this.entityData.get(EXHAUSTED);
    }

    public void setExhausted(boolean exhausted){
        this.entityData.set(EXHAUSTED, exhausted);
    }

    public int getSprintTime(){
        return this.sprintTime;
    }

    public int getExhaustionTime(){
        return this.exhaustionTime;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);
        // The base drop is 1 or 2 chunks; a Looting level L adds 0 to L more, so Looting III gives
        // 1 to 5.
        int cantidadTrozos = 1 + random.nextInt(2);

        // Only a living killer's main-hand item is checked; deaths without a living attacker drop
        // just the base amount.
        if (source.getEntity() instanceof LivingEntity atacante) {
            ItemStack arma = atacante.getMainHandItem();

            // Consultamos al Registro directamente por su ID
            Holder.Reference<Enchantment> lootingHolder = serverLevel.registryAccess()
                    .registryOrThrow(Registries.ENCHANTMENT)
                    .getHolderOrThrow(Enchantments.LOOTING);

            // A level of 0 means no Looting, which leaves the base amount unchanged.
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(lootingHolder, arma);

            if (nivelSaqueo > 0) {
                cantidadTrozos += random.nextInt(nivelSaqueo + 1);
            }
        }
        this.spawnAtLocation(new ItemStack(ModItems.TROZO_PODRIDO.get(), cantidadTrozos));
    }

}
