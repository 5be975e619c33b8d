/*
 * Passive shopkeeper mob that opens a shop menu for one player at a time, heads to a bed at night
 * through SleepInBedGoal, and keeps that bed as a saved home position. Two fields carry the state.
 * tradingPlayer is set on interaction and cleared by setTradingPlayer(null) or by aiStep when the
 * customer dies. homeBedPos is set when he lies down and is written to NBT. On the server, aiStep
 * wakes him once it is no longer night and holds him still, facing the customer, while trading.
 * The animation controller reads the same state to pick the sleep, walk or idle loop.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ai.SleepInBedGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.SleepableMob;
import cl.Obrivio.The_Fallen_God.inventory.MrCarlosMenu;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The shopkeeper MrCarlosPuny turns into. Right-click opens MrCarlosMenu; at night he walks to a
 * free bed and sleeps there, and that bed becomes his home, where MrCarlosRespawnHandler brings
 * him back a day after he dies.
 */
public class MrCarlos extends PathfinderMob implements GeoEntity, SleepableMob {

    /**
     * A GeckoLib cache for each entity, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The customer whose shop screen is open. Being non-null is exactly what isTrading reports,
     * and it is what keeps other players out of the shop.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Stays null until he first sleeps in a bed or a saved position is loaded. Other code reads it
     * through getHomeBedPos as an Optional.
     */
    @Nullable
    private BlockPos homeBedPos;

    public MrCarlos(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Sets 40 health, walk speed 0.25 and a 16-block follow range, with all other attributes left
     * at the Mob defaults.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    protected void registerGoals() {
        // A lower number means a higher priority, so staying afloat comes before heading to bed,
        // and both come before wandering and looking around.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new SleepInBedGoal<>(this, 1.0, 16));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.goalSelector.addGoal(5, new RandomLookAroundGoal(this));
    }

    // --- Shop ---

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        // Asleep, or already serving someone else: no shop.
        if (!this.isAlive() || this.isSleeping() || (this.isTrading() && this.tradingPlayer != player)) {
            // Reached for a dead or sleeping mob, or for a second player while someone else is
            // trading. When the current customer clicks again, the code skips this branch and
            // reopens the menu.
            return super.mobInteract(player, hand);
        }

        // Only the server records the customer and opens the menu. The client just falls through
        // to the success result.
        if (!this.level().isClientSide() && player instanceof ServerPlayer serverPlayer) {
            // Set before opening, so isTrading is already true when the menu that holds this
            // entity is created.
            this.setTradingPlayer(player);
            // MrCarlosMenu.removed clears the trading player when the screen closes.
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new MrCarlosMenu(id, inventory, this),
                    Component.translatable("gui.the_fallen_god.mr_carlos_shop")));
        }
        // sidedSuccess returns SUCCESS on the client and CONSUME on the server, so both sides
        // treat the click as handled.
        return InteractionResult.sidedSuccess(this.level().isClientSide());
    }

    /**
     * Passing null ends the trading session and frees the shop for the next player.
     */
    public void setTradingPlayer(@Nullable Player player) {
        this.tradingPlayer = player;
    }

    @Override
    public boolean isTrading() {
        return this.tradingPlayer != null;
    }

    // --- Sleep and home ---

    @Override
    public void startSleepingInBed(BlockPos pos) {
        // The bed he sleeps in becomes his home, the respawn point after death.
        this.homeBedPos = pos;
        // Any current path is dropped first so he does not keep walking after lying down at pos.
        this.getNavigation().stop();
        this.startSleeping(pos);
    }

    public Optional<BlockPos> getHomeBedPos() {
        return Optional.ofNullable(this.homeBedPos);
    }

    /**
     * Lets other code set his home directly, without him having slept there.
     */
    public void setHomeBedPos(BlockPos pos) {
        this.homeBedPos = pos;
    }

    @Override
    protected boolean isImmobile() {
        // No goals run while asleep; aiStep wakes him up.
        return super.isImmobile() || this.isSleeping();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!this.level().isClientSide()) {
            // Wakes him on the first server tick at which the level no longer counts as night.
            if (this.isSleeping() && !this.level().isNight()) {
                this.stopSleeping();
            }
            if (this.tradingPlayer != null) {
                // Stands still facing the customer while the shop is open.
                if (!this.tradingPlayer.isAlive()) {
                    // Releases the shop from a customer who died.
                    this.tradingPlayer = null;
                } else {
                    // Stopping navigation every tick overrides the stroll goal for as long as the
                    // screen stays open.
                    this.getNavigation().stop();
                    // 30 degrees is the largest yaw and pitch turn allowed per tick toward the
                    // customer.
                    this.getLookControl().setLookAt(this.tradingPlayer, 30.0f, 30.0f);
                }
            }
        }
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // A shopkeeper stays where he lives.
        return false;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stored as one packed long from BlockPos.asLong. The key is left out when no home is
        // known.
        if (this.homeBedPos != null) {
            tag.putLong("HomeBedPos", this.homeBedPos.asLong());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // When the key is missing, homeBedPos keeps its current value, which is null for a freshly
        // created entity.
        if (tag.contains("HomeBedPos")) {
            this.homeBedPos = BlockPos.of(tag.getLong("HomeBedPos"));
        }
    }

    // --- Animations ---

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses a 2-tick blend between states. The checks run in order, so a sleeping mob shows
        // anim_sleep even if it is still sliding.
        controllers.add(new AnimationController<>(this, "main_controller", 2, state -> {
            if (this.isSleeping()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_sleep"));
            }
            // A squared horizontal speed above 1.0E-6, meaning more than 0.001 blocks per tick,
            // counts as walking. Slower drift shows the idle loop.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_walk"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
