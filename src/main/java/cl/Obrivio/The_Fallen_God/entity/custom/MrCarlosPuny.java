/*
 * Defines a passive animal mob with a server-driven sit and sleep state machine, a temporary
 * wounded flag and a timed transformation into another entity. Feeding a healing item restores
 * health and starts sitting. The server then steps SitState from aiStep and mirrors each state as
 * an ordinal in synced data, which tick copies back into sitState on the client so the GeckoLib
 * controller can pick animations. Damage sets the wounded flag and cancels sitting. Using the
 * transformation item starts a 100-tick countdown that ends on the server by spawning the
 * replacement entity, granting an advancement and discarding this mob.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.ai.IChargeableMob;
import cl.Obrivio.The_Fallen_God.entity.ai.MrCarlosPunySitGoal;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The three IChargeableMob callbacks below only produce sound and particles at the mob's position.
 */
public class MrCarlosPuny extends Animal implements GeoEntity, IChargeableMob {

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Synced as the enum ordinal, so the order of the SitState constants is shared between server
     * and client; reordering or inserting constants changes what clients decode.
     */
    private static final EntityDataAccessor<Integer> SIT_STATE_DATA = SynchedEntityData.defineId(MrCarlosPuny.class, EntityDataSerializers.INT);
    /**
     * Drives the wounded walk clip on the client; hurt sets it, and the countdown in aiStep clears
     * it.
     */
    private static final EntityDataAccessor<Boolean> IS_WOUNDED = SynchedEntityData.defineId(MrCarlosPuny.class, EntityDataSerializers.BOOLEAN);

    @Override
    public void playChargeSound() {
        // A null player argument means every nearby player hears the sound.
        this.level().playSound(null, this.blockPosition(), SoundEvents.HORSE_ANGRY, SoundSource.HOSTILE, 1.5f, 1.0f);
    }

    @Override
    public void playImpactSound() {
        this.level().playSound(null, this.blockPosition(), SoundEvents.HORSE_JUMP, SoundSource.HOSTILE, 1.0f, 0.5f);
    }

    @Override
    public void playChargeParticles() {
        // Six crit particles, each within half a block of the centre on X and Z, one block above
        // the feet, drifting up at 0.1.
        for (int i = 0; i < 6; i++) {
            this.level().addParticle(ParticleTypes.CRIT,
                    this.getX() + (this.random.nextDouble() - 0.5), this.getY() + 1.0, this.getZ() + (this.random.nextDouble() - 0.5),
                    0, 0.1, 0);
        }
    }

    /**
     * On the server the states run NONE, then SIT_START for 20 ticks, then SIT_LOOP, which
     * alternates with SLEEP_LOOP by night and day, then SIT_END for 20 ticks, then NONE again;
     * hurt jumps straight to NONE.
     */
    public enum SitState {
        NONE, SIT_START, SIT_LOOP, SLEEP_LOOP, SIT_END
    }

    /**
     * Authoritative on the server; on the client it is overwritten every tick from SIT_STATE_DATA,
     * so change it through setSitStateSync.
     */
    public SitState sitState = SitState.NONE;
    /**
     * Countdown shared by SIT_START and SIT_END, reset to the matching constant on entry to each.
     */
    private int sitTransitionTicks = 0;
    /**
     * Night ticks left in SIT_LOOP before sleeping; set to 60 only when SIT_START finishes, so
     * waking up does not refill it.
     */
    private int timeToSleep = 0;
    private static final int SIT_START_TICKS = 20;
    private static final int SIT_END_TICKS = 20;
    /**
     * Server-only countdown; WOUNDED_DURATION of 300 ticks is 15 seconds at 20 ticks per second.
     */
    private int woundedTicks = 0;
    private static final int WOUNDED_DURATION = 300;
    /**
     * Tracked on each side separately: mobInteract sets it on whichever side handles the click,
     * and tickTransformation advances it from tick.
     */
    private boolean isTransforming = false;
    private int transformTicks = 0;
    private static final int TRANSFORM_DURATION = 100;
    /**
     * Held only in memory as the advancement recipient; addAdditionalSaveData does not write it.
     */
    private Player transformingPlayer = null;

    public MrCarlosPuny(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Default ordinal 0 is NONE and wounded starts false, matching the field initialisers.
        builder.define(SIT_STATE_DATA, 0);
        builder.define(IS_WOUNDED, false);
    }

    private void setSitStateSync(SitState state) {
        this.sitState = state;
        // The synced write is what reaches clients; setting the field alone would change only this
        // side's copy.
        this.entityData.set(SIT_STATE_DATA, state.ordinal());
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Priority 2 sits above strolling and looking around, so the sit goal can pre-empt them,
        // while FloatGoal at 1 still wins in water.
        this.goalSelector.addGoal(2, new MrCarlosPunySitGoal(this));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Both healing foods end in this branch: at full health it returns PASS and the item is
        // not consumed.
        if (stack.is(ModItems.COMPLETO.get()) || stack.is(ModItems.CHORIPAN.get())) {
            if (this.getHealth() < this.getMaxHealth()) {
                // Completo heals 6 and choripan 4; healing stops at max health, so at 28 of 30 a
                // completo restores only 2.
                float healAmount = stack.is(ModItems.COMPLETO.get()) ? 6.0f : 4.0f;
                this.heal(healAmount);
                this.playSound(SoundEvents.GENERIC_EAT, 1.0f, 1.0f);

                // Hearts are spawned only on the client, which runs this same interaction.
                if (this.level().isClientSide()) {
                    for (int i = 0; i < 8; ++i) {
                        this.level().addParticle(ParticleTypes.HEART,
                                this.getX() + (this.random.nextDouble() - 0.5) * (double) this.getBbWidth(),
                                this.getY() + this.getBbHeight() * 0.8,
                                this.getZ() + (this.random.nextDouble() - 0.5) * (double) this.getBbWidth(),
                                0, 0.1, 0);
                    }
                }

                if (!player.isCreative()) {
                    stack.shrink(1);
                }

                // Sit down after eating
                this.startSitting();

                // startSitting does nothing unless the state is NONE, so feeding a seated mob only
                // heals it. sidedSuccess reports SUCCESS on the client and CONSUME on the server.
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
            return InteractionResult.PASS;
        }

        // Ultimate Completo activates transformation
        if (stack.is(ModItems.ULTIMATE_COMPLETO.get()) && !this.isTransforming) {
            // The !isTransforming guard means a second use during the countdown falls through to
            // super.mobInteract and keeps the item.
            if (!player.isCreative()) {
                stack.shrink(1);
            }
            this.isTransforming = true;
            // Restarts the count at zero; tickTransformation advances it once per tick.
            this.transformTicks = 0;
            this.transformingPlayer = player;

            this.playSound(SoundEvents.TOTEM_USE, 1.0f, 0.8f);

            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        return super.mobInteract(player, hand);
    }

    @Override
    public void aiStep() {
        // The state machine, sleep healing and wounded countdown run only on the server; clients
        // see the results through synced data.
        super.aiStep();

        if (!this.level().isClientSide) {
            tickSitSequence();

            // Accelerated healing while sleeping
            if (this.sitState == SitState.SLEEP_LOOP && this.tickCount % 20 == 0 && this.getHealth() < this.getMaxHealth()) {
                // One health every 20 ticks while asleep and hurt: from 20 of 30 it takes 200
                // ticks to reach full.
                this.heal(1.0f);
            }

            // Wounded state countdown
            if (this.woundedTicks > 0) {
                this.woundedTicks--;
                // Clears the flag on the tick the counter reaches zero, 300 ticks after the most
                // recent hit, because hurt resets the counter.
                if (this.woundedTicks <= 0) {
                    this.entityData.set(IS_WOUNDED, false);
                }
            }
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (this.level().isClientSide) {
            // Mirrors the server's ordinal so isSitting and the animation controller on the client
            // see the server's state.
            int raw = this.entityData.get(SIT_STATE_DATA);
            this.sitState = SitState.values()[raw];

            // On average one heart every 15 ticks while asleep.
            if (this.sitState == SitState.SLEEP_LOOP && this.random.nextInt(15) == 0) {
                this.level().addParticle(ParticleTypes.HEART,
                        this.getX() + (this.random.nextDouble() - 0.5) * 0.4,
                        this.getY() + this.getBbHeight() + 0.2,
                        this.getZ() + (this.random.nextDouble() - 0.5) * 0.4,
                        0, 0.02, 0);
            }
        }

        // Stops any path every tick on both sides while in any state other than NONE, which keeps
        // the stroll goal from moving a seated mob.
        if (this.isSitting()) {
            this.navigation.stop();
        }

        // Runs on both sides; its server-only parts are gated inside.
        tickTransformation();
    }

    public boolean isSitting() {
        return this.sitState != SitState.NONE;
    }

    /**
     * Only starts from NONE, so calls made during SIT_END or while already seated do nothing.
     */
    public void startSitting() {
        if (this.sitState != SitState.NONE) return;
        setSitStateSync(SitState.SIT_START);
        this.sitTransitionTicks = SIT_START_TICKS;
    }

    public void stopSitting() {
        // Ignored when already standing or ending, so repeated calls do not restart the 20-tick
        // end timer.
        if (this.sitState == SitState.NONE || this.sitState == SitState.SIT_END) return;
        setSitStateSync(SitState.SIT_END);
        this.sitTransitionTicks = SIT_END_TICKS;
    }

    /**
     * Called once per server tick from aiStep. Example: fed at night, SIT_START lasts 20 ticks,
     * then 60 night ticks in SIT_LOOP lead to SLEEP_LOOP. At daybreak it returns to SIT_LOOP with
     * timeToSleep already at or below zero, so the next night it sleeps on the first night tick.
     * Only stopSitting or hurt leave the loop states.
     */
    private void tickSitSequence() {
        switch (this.sitState) {
            case SIT_START -> {
                this.sitTransitionTicks--;
                if (this.sitTransitionTicks <= 0) {
                    setSitStateSync(SitState.SIT_LOOP);
                    this.timeToSleep = 60;
                }
            }
            case SIT_LOOP -> {
                // Daytime pauses this countdown rather than resetting it.
                if (this.level().isNight()) {
                    this.timeToSleep--;
                    if (this.timeToSleep <= 0) {
                        setSitStateSync(SitState.SLEEP_LOOP);
                    }
                }
            }
            case SLEEP_LOOP -> {
                if (!this.level().isNight()) {
                    setSitStateSync(SitState.SIT_LOOP);
                }
            }
            case SIT_END -> {
                this.sitTransitionTicks--;
                if (this.sitTransitionTicks <= 0) {
                    setSitStateSync(SitState.NONE);
                }
            }
            case NONE -> {
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every call on the server refreshes the wounded window to the full 300 ticks, even if
        // super.hurt then rejects the damage.
        if (!this.level().isClientSide()) {
            this.entityData.set(IS_WOUNDED, true);
            this.woundedTicks = WOUNDED_DURATION;
        }

        // Drops straight to NONE, skipping SIT_END and its clip.
        if (this.isSitting()) {
            setSitStateSync(SitState.NONE);
        }

        return super.hurt(source, amount);
    }

    /**
     * Timeline: server particle bursts on ticks 5, 10 and so on up to 100, which is 20 bursts;
     * thunder on tick 50; completion on tick 100.
     */
    private void tickTransformation() {
        if (!this.isTransforming) return;

        this.transformTicks++;

        // sendParticles broadcasts each burst from the server to clients, with the given count and
        // spread.
        if (!this.level().isClientSide && this.transformTicks % 5 == 0) {
            ServerLevel serverLevel = (ServerLevel) this.level();
            serverLevel.sendParticles(ParticleTypes.TOTEM_OF_UNDYING,
                    this.getX(), this.getY() + this.getBbHeight() / 2, this.getZ(),
                    15, 0.4, 0.5, 0.4, 0.1);
            serverLevel.sendParticles(ParticleTypes.FLAME,
                    this.getX(), this.getY() + this.getBbHeight() / 2, this.getZ(),
                    8, 0.3, 0.4, 0.3, 0.05);
        }

        // Thunder sound halfway through the transformation
        if (this.transformTicks == 50) {
            // Checked on both sides because tickTransformation runs on every tick call.
            this.playSound(SoundEvents.LIGHTNING_BOLT_THUNDER, 0.4f, 1.8f);
        }

        // Transform complete
        if (!this.level().isClientSide && this.transformTicks >= TRANSFORM_DURATION) {
            ServerLevel serverLevel = (ServerLevel) this.level();

            // create can return null; then no replacement spawns, but this mob is still discarded
            // below.
            Entity mrCarlos = ModEntities.MR_CARLOS.get().create(serverLevel);
            if (mrCarlos != null) {
                // Copies position and rotation so the new entity stands where this one stood and
                // faces the same way.
                mrCarlos.moveTo(this.getX(), this.getY(), this.getZ(), this.getYRot(), this.getXRot());
                serverLevel.addFreshEntity(mrCarlos);
            }

            // Award advancement
            if (this.transformingPlayer instanceof ServerPlayer serverPlayer) {
                AdvancementHolder advancementHolder = serverLevel.getServer().getAdvancements().get(
                        ResourceLocation.fromNamespaceAndPath("the_fallen_god", "mrcarlospuny"));
                if (advancementHolder != null) {
                    // Grants the criterion named impossible on that advancement; if the
                    // advancement is not loaded, nothing is granted.
                    serverPlayer.getAdvancements().award(advancementHolder, "impossible");
                }
            }

            this.discard();
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only the transformation flag and counter persist, so a reloaded mob resumes the
        // countdown where it stopped, while sit and wounded state start fresh.
        tag.putBoolean("IsTransforming", this.isTransforming);
        tag.putInt("TransformTicks", this.transformTicks);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.isTransforming = tag.getBoolean("IsTransforming");
        this.transformTicks = tag.getInt("TransformTicks");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 2-tick transition blends clips. Sit states are checked first, so a seated mob never
        // plays a walk clip.
        controllers.add(new AnimationController<>(this, "main_controller", 2, state -> {
            if (this.sitState == SitState.SIT_START) {
                // Play-and-hold clips stay on their last frame until the state changes 20 ticks
                // later.
                return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("anim_sit"));
            }
            if (this.sitState == SitState.SIT_LOOP) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sit_loop"));
            }
            if (this.sitState == SitState.SLEEP_LOOP) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sleep_loop"));
            }
            if (this.sitState == SitState.SIT_END) {
                return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("anim_sit_end"));
            }

            // A squared horizontal speed above 1e-6, that is above 0.001 blocks per tick, counts
            // as walking.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D) {
                if (this.entityData.get(IS_WOUNDED)) {
                    return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk2"));
                }
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk"));
            }

            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        // nextInt(3) gives 0 to 2, so each food drops 1 to 3 items; the third stack is always a
        // single item.
        this.spawnAtLocation(new ItemStack(ModItems.COMPLETO.get(), 1 + this.random.nextInt(3)));
        this.spawnAtLocation(new ItemStack(ModItems.CHORIPAN.get(), 1 + this.random.nextInt(3)));
        this.spawnAtLocation(new ItemStack(ModItems.GORRA_DE_MR_CARLOS.get(), 1));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as breeding food, and getBreedOffspring returns null, so this animal
        // cannot breed.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
