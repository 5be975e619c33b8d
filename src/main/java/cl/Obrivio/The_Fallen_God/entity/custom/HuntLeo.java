/*
 * Defines a passive GeckoLib animal that wanders, flees when hurt and sleeps at night. On the
 * server, aiStep recomputes a synced SLEEPING flag on every tick from the night, its footing,
 * water and its last attacker. isImmobile freezes its goals while that flag is set. The client
 * reads the same flag through isSleeping to choose the sleep loop over walk or idle. Food and
 * offspring are both disabled, so it cannot be bred.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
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
 * Passive wanderer of the plains. It roams by day, lies down to sleep at night and runs off when
 * something hurts it.
 */
public class HuntLeo extends Animal implements GeoEntity {

    /**
     * Per-entity GeckoLib animation state returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Written only by aiStep on the server and synced for the animation controller.
     */
    private static final EntityDataAccessor<Boolean> SLEEPING =
            SynchedEntityData.defineId(HuntLeo.class, EntityDataSerializers.BOOLEAN);

    public HuntLeo(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * Default mob attributes plus 20 health and 0.25 movement speed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SLEEPING, false);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // After being hurt it flees at 1.4 times its speed, ahead of wandering.
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isSleeping() {
        // Replaces the bed-based check with the synced flag on both sides.
        return this.entityData.get(SLEEPING);
    }

    @Override
    protected boolean isImmobile() {
        // While it is asleep no goal runs, panic included; only aiStep can wake it.
        return super.isImmobile() || this.isSleeping();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!this.level().isClientSide()) {
            // Sleeps at night on dry ground; a recent attacker keeps it awake.
            boolean dormir = this.level().isNight() && this.onGround() && !this.isInWater()
                    && this.getLastHurtByMob() == null;
            // Trace: when a player hits it at night, getLastHurtByMob becomes non-null, the flag
            // turns false on the next server tick, and isImmobile lets PanicGoal run. Damage with
            // no mob behind it leaves the flag unchanged.
            if (dormir != this.isSleeping()) {
                this.entityData.set(SLEEPING, dormir);
            }
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so players can neither breed nor feed it, and the null offspring
        // covers any other breeding path.
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main_controller", 3, state -> {
            // Sleep is checked first, so the sleep loop wins even if it still registers movement.
            if (this.isSleeping()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sleep"));
            }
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
