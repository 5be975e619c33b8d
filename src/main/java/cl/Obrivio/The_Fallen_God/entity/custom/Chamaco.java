/*
 * Defines a tameable, cat-like mob whose sit and sleep states drive both its AI and its GeckoLib
 * animation. It can sit for two reasons: an owner's order, toggled in mobInteract, or an idle sit
 * entered through startSitting and left through stopSitting. Both end in the same sitting pose. On
 * the server, aiStep derives a synced SLEEPING flag from that pose and the night, and isImmobile
 * reads the flag to halt goals while it is set. The client only reads the pose and the flag, to
 * pick animations and the ambient sound.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ai.ChamacoIdleSitGoal;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Small cat. Raw fish tames it; its owner right-clicks it to make it sit or stand. Left alone it
 * sits down for a while (ChamacoIdleSitGoal), and a seated chamaco falls asleep at night until
 * morning.
 */
public class Chamaco extends TamableAnimal implements GeoEntity {

    /**
     * Per-entity GeckoLib animation state, handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Synced boolean so the client can show the sleep loop; only aiStep writes it, and only on the
     * server.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING =
            SynchedEntityData.defineId(Chamaco.class, EntityDataSerializers.BOOLEAN);

    public Chamaco(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Default mob attributes plus 10 health and 0.3 movement speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The accessor must get a default here before isSleeping can read it; a new chamaco starts
        // awake.
        builder.define(SLEEPING, false);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so an owner's sit order outranks the idle sit, following the owner
        // and wandering.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(3, new ChamacoIdleSitGoal(this));
        // Follows at speed 1.0 once the owner is more than 10 blocks away, and stops within 2.
        this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.0, 10.0f, 2.0f));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    // --- Sitting and sleeping ---

    @Override
    public boolean isSleeping() {
        // Replaces the bed-based check, so anything asking isSleeping about this entity sees the
        // synced flag on client and server alike.
        return this.entityData.get(SLEEPING);
    }

    /**
     * Stopping navigation keeps it from sliding on along the path it was following when it sits.
     */
    public void startSitting() {
        this.setInSittingPose(true);
        this.getNavigation().stop();
    }

    public void stopSitting() {
        // An owner's order to sit outlasts the idle sit.
        if (!this.isOrderedToSit()) {
            this.setInSittingPose(false);
        }
    }

    @Override
    protected boolean isImmobile() {
        // Goals pause while asleep; aiStep wakes it at daybreak.
        return super.isImmobile() || this.isSleeping();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Only the server writes the flag; clients receive it through entity data sync.
        if (!this.level().isClientSide()) {
            // A chamaco ordered to sit at dusk falls asleep, while one standing at night stays
            // awake. At daybreak isNight turns false, the flag clears and isImmobile releases the
            // goals.
            boolean dormir = this.isInSittingPose() && this.level().isNight();
            // Writing only on change avoids setting the same value every tick.
            if (dormir != this.isSleeping()) {
                this.entityData.set(SLEEPING, dormir);
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Only a hit that actually landed clears the sit state; a rejected hit leaves a seated
        // chamaco seated.
        boolean result = super.hurt(source, amount);
        // A hit gets it up, which also ends its sleep.
        if (result && !this.level().isClientSide()) {
            // Clearing the order as well as the pose keeps SitWhenOrderedToGoal from putting it
            // straight back down. The sleep flag then drops on the next aiStep, because the pose
            // is gone.
            this.setOrderedToSit(false);
            this.setInSittingPose(false);
        }
        return result;
    }

    // --- Taming ---

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // If it is tamed but clicked by someone other than the owner, control falls through to the
        // parent handler and fish do nothing.
        if (this.isTame()) {
            if (this.isOwnedBy(player)) {
                if (!this.level().isClientSide()) {
                    // Toggles the order: a standing chamaco sits and a sitting one stands. Pose
                    // and order are set together so the goal and the animation agree.
                    boolean sentado = !this.isOrderedToSit();
                    this.setOrderedToSit(sentado);
                    this.setInSittingPose(sentado);
                    this.getNavigation().stop();
                }
                // sidedSuccess returns SUCCESS on the client and CONSUME on the server.
                return InteractionResult.sidedSuccess(this.level().isClientSide());
            }
        } else if (stack.is(Items.COD) || stack.is(Items.SALMON)) {
            // Creative players keep their fish; anyone else loses one per attempt, whether or not
            // it tames.
            if (!player.isCreative()) {
                stack.shrink(1);
            }
            if (!this.level().isClientSide()) {
                // One fish in three tames it, as with a cat.
                if (this.random.nextInt(3) == 0) {
                    this.tame(player);
                    // A freshly tamed chamaco starts ordered to sit, so it stays put until its
                    // owner right-clicks it.
                    this.setOrderedToSit(true);
                    this.setInSittingPose(true);
                    this.playSound(ModSounds.CHAMACO_PURR.get(), 1.0f, 1.0f);
                } else {
                    this.playSound(ModSounds.CHAMACO_MIAW.get(), 1.0f, 1.0f);
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }

        // Any other item on an untamed chamaco, or a click by a stranger, gets the parent
        // behaviour.
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Together with the null offspring, this makes it unbreedable.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    // --- Sounds ---

    @Override
    protected SoundEvent getAmbientSound() {
        // Purrs while seated or asleep, meows otherwise.
        return this.isInSittingPose() || this.isSleeping() ? ModSounds.CHAMACO_PURR.get() : ModSounds.CHAMACO_MIAW.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // Hurt reuses the meow; only death has a sound of its own.
        return ModSounds.CHAMACO_MIAW.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.CHAMACO_DED.get();
    }

    // --- Animations ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 3 ticks. The checks run in priority order: sleep is only entered from the
        // sitting pose, so checking sit first would hide the sleep loop.
        controllers.add(new AnimationController<>(this, "main_controller", 3, state -> {
            if (this.isSleeping()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sleep"));
            }
            if (this.isInSittingPose()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sit"));
            }
            // Only a standing, awake chamaco reaches the walk or idle choice.
            if (state.isMoving()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
