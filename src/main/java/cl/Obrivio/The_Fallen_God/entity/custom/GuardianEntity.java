/*
 * Defines a crossbow-armed villager type that fights hostile mobs through goals alone. The
 * constructor hands it a crossbow, the target goals pick a visible monster or whoever hurt it, and
 * GuardianCombatGoal does the fighting. On every server tick, customServerAiStep copies whether it
 * has a living target into the synced SHOOTING flag. The client reads that flag to choose between
 * the shoot, walk and idle loops.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ai.GuardianCombatGoal;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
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
 * Crossbow defender summoned by event/ModEvent when a guardian villager is hurt. It is a villager
 * driven by goals only: GuardianCombatGoal keeps its distance and shoots the target.
 */
public class GuardianEntity extends Villager implements GeoEntity {
    /**
     * Per-entity GeckoLib animation state returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * True on the server while it has a living target; synced so the client can animate the shot.
     */
    private static final EntityDataAccessor<Boolean> SHOOTING =
            SynchedEntityData.defineId(GuardianEntity.class, EntityDataSerializers.BOOLEAN);

    public GuardianEntity(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        // GuardianCombatGoal only shoots while a crossbow is in the main hand.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
    }

    /**
     * 30 health and 0.3 speed; the 32-block follow range sets how far its target goals look.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to false, so a new guardian shows no shot until the first server tick with a
        // target.
        builder.define(SHOOTING, false);
    }

    /**
     * Read by the animation controller; on the client this is the last value the server synced.
     */
    public boolean isShooting() {
        return this.entityData.get(SHOOTING);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Combat outranks every goal except floating.
        this.goalSelector.addGoal(1, new GuardianCombatGoal(this));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // The class argument makes it ignore damage from other GuardianEntity, so guardians that
        // hurt each other don't turn on one another.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this, GuardianEntity.class));
        // After that, it targets any Monster it can see within follow range.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Monster.class, true));
    }

    @Override
    protected void customServerAiStep() {
        // The villager brain (work, gossip, panic) is not ticked, so it never fights the goals
        // over the navigation.
        LivingEntity target = this.getTarget();
        // The isAlive check keeps a dead target that is still referenced from holding the shoot
        // loop on.
        this.entityData.set(SHOOTING, target != null && target.isAlive());
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 3, state -> {
            // Shooting beats walking, so the shoot loop keeps playing while it moves during
            // combat.
            if (this.isShooting()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("anim_shoot"));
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
