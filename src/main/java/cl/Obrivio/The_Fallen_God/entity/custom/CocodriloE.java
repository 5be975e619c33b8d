/*
 * A GeckoLib-animated amphibious animal mob whose integer attack state and anger flag live in
 * synced entity data, so the server-side AI goals can write them and the client animation
 * controller can pick a clip from them. The constructor builds separate water and land navigators
 * and a custom move control; updateSwimming swaps the active navigator, while travel and the move
 * control apply their own movement in water. Each server tick counts down three attack cooldowns
 * and updates anger from how close players are. finalizarAtaque returns the mob to IDLE, sets
 * fresh cooldowns, clears the water target and drops passengers, and buscarAguaCercana stores the
 * nearest deep water it finds in aguaObjetivo.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ai.CocodriloAgarreGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.CrocodileSleepGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.EmbestidaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.FollowAndStickGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.IChargeableMob;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Besides being animated, the mob supplies the sound and particle hooks of IChargeableMob.
 */
public class CocodriloE extends Animal implements GeoEntity, IChargeableMob {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds one of the five state constants below; syncing it lets the client animation follow the
     * state the server sets.
     */
    private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(CocodriloE.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> IS_ANGRY = SynchedEntityData.defineId(CocodriloE.class, EntityDataSerializers.BOOLEAN);

    /**
     * Each value except IDLE picks its own animation in registerControllers; IDLE falls back to
     * movement-based clips.
     */
    public static final int IDLE = 0, EMBESTIDA = 1, AGARRANDO = 2, DESCANSO = 3, ATAQUE_BASICO = 4;

    /**
     * Cooldowns in ticks, decremented once per server tick down to zero and overwritten all
     * together by finalizarAtaque.
     */
    public int cdEmbestida = 0, cdAgarre = 0, cdAtaqueBasico = 0;
    /**
     * Consecutive ticks with no player within 6 blocks; it drives the calming rule in tick.
     */
    public int ticksSinJugador = 0;
    /**
     * Null whenever buscarAguaCercana found no deep water or after finalizarAtaque.
     */
    public BlockPos aguaObjetivo = null;
    /**
     * Built once in the constructor; updateSwimming assigns one of them to the inherited
     * navigation field.
     */
    protected final PathNavigation waterNavigation, landNavigation;

    public CocodriloE(EntityType<? extends Animal> type, Level level) {
        super(type, level);

        // Zero malus makes the pathfinder cost water and shore tiles the same as dry ground, so
        // paths freely cross between them.
        this.setPathfindingMalus(PathType.WATER, 0.0F);
        this.setPathfindingMalus(PathType.WATER_BORDER, 0.0F);
        this.setPathfindingMalus(PathType.WALKABLE, 0.0F);

        this.waterNavigation = new AmphibiousPathNavigation(this, level);
        this.landNavigation = new GroundPathNavigation(this, level);
        this.moveControl = new CocodriloMoveControl(this);
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel pLevel, AgeableMob pOtherParent) {
        // Returning null means breeding yields no offspring.
        return null;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New entities start idle and calm.
        builder.define(STATE, IDLE);
        builder.define(IS_ANGRY, false);
    }

    public int getEstado() { return this.entityData.get(STATE); }
    public void setEstado(int estado) { this.entityData.set(STATE, estado); }
    public boolean isAngry() { return this.entityData.get(IS_ANGRY); }
    public void setAngry(boolean angry) { this.entityData.set(IS_ANGRY, angry); }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the monster base attribute set; a step height of 1.25 lets it walk up full
        // blocks without jumping.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ARMOR, 6.0D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D)
                .add(Attributes.STEP_HEIGHT, 1.25D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so a grab pre-empts a charge, which pre-empts ordinary melee, with
        // idle behaviours last.
        this.goalSelector.addGoal(1, new CocodriloAgarreGoal(this));
        this.goalSelector.addGoal(2, new EmbestidaGoal(this, 6.0D, 20, 300));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, true));
        this.goalSelector.addGoal(4, new FollowAndStickGoal(this, 1.0D, 1.0D));
        this.goalSelector.addGoal(5, new CrocodileSleepGoal(this));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new RandomSwimmingGoal(this, 1.2D, 10));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 15.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));

        // Retaliation comes first, then players, with chickens and rabbits sharing the lowest
        // priority.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Chicken.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Rabbit.class, true));
    }

    public void updateSwimming() {
        // Only the server swaps navigators; the water navigator is used only while in water with
        // the AI running locally, otherwise the ground one.
        if (!this.level().isClientSide) {
            if (this.isEffectiveAi() && this.isInWater()) {
                this.navigation = waterNavigation;
                this.setSwimming(true);
            } else {
                this.navigation = landNavigation;
                this.setSwimming(false);
            }
        }
    }

    @Override
    public void travel(Vec3 travelVector) {
        // In water the mob accelerates by 0.12 relative to its facing and keeps 85% of its
        // velocity each tick, with no gravity in this branch; for example a speed of 0.4 falls to
        // 0.34 before the next input.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.12F, travelVector);
            this.move(MoverType.SELF, this.getDeltaMovement());

            this.setDeltaMovement(this.getDeltaMovement().scale(0.85));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // All remaining logic is server-only; the client just reads the synced flags.
        if (this.level().isClientSide) return;

        // Each cooldown stops at zero rather than going negative.
        if (cdEmbestida > 0) cdEmbestida--;
        if (cdAgarre > 0) cdAgarre--;
        if (cdAtaqueBasico > 0) cdAtaqueBasico--;

        // A player within 6 blocks angers it at once; it only calms after 200 consecutive ticks
        // with nobody in range, and then the counter restarts.
        Player jugadorCercano = this.level().getNearestPlayer(this, 6.0D);
        if (jugadorCercano != null) {
            ticksSinJugador = 0;
            if (!this.isAngry()) setAngry(true);
        } else {
            ticksSinJugador++;
            if (this.isAngry() && this.ticksSinJugador >= 200) {
                setAngry(false);
                ticksSinJugador = 0;
            }
        }
    }

    public void finalizarAtaque(int cdE, int cdA, int cdB) {
        // Callers choose the new cooldowns; hurt passes the current values, which leaves them
        // unchanged. Dismounting passengers releases anything being carried.
        this.setEstado(IDLE);
        this.cdEmbestida = cdE;
        this.cdAgarre = cdA;
        this.cdAtaqueBasico = cdB;
        this.aguaObjetivo = null;
        this.getPassengers().forEach(Entity::stopRiding);
    }

    // Searches outward in square rings for a spot with at least three blocks of stacked water.
    public void buscarAguaCercana() {
        BlockPos miPos = this.blockPosition();
        BlockPos.MutableBlockPos temp = new BlockPos.MutableBlockPos();

        // Rings grow from radius 1 to 16 and only border cells pass the check below, so each
        // column is examined once; at radius 2 that is 16 cells. The mob's own column is never
        // checked. Within a column heights run from 12 below to 2 above, so the lowest match is
        // taken first.
        for (int radio = 1; radio <= 16; radio++) {
            for (int x = -radio; x <= radio; x++) {
                for (int z = -radio; z <= radio; z++) {
                    if (Math.abs(x) == radio || Math.abs(z) == radio) {
                        for (int y = -12; y <= 2; y++) {
                            temp.set(miPos.getX() + x, miPos.getY() + y, miPos.getZ() + z);

                            if (this.level().getFluidState(temp).is(net.minecraft.tags.FluidTags.WATER) &&
                                    this.level().getFluidState(temp.above()).is(net.minecraft.tags.FluidTags.WATER) &&
                                    this.level().getFluidState(temp.above(2)).is(net.minecraft.tags.FluidTags.WATER)) {

                                // The mutable cursor keeps changing, so an immutable copy is
                                // stored.
                                this.aguaObjetivo = temp.immutable();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // No column in the 33 by 33 area held three stacked water blocks.
        this.aguaObjetivo = null;
    }

    @Override
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Any hit wakes a resting mob and angers it.
        if (this.getEstado() == DESCANSO) setEstado(IDLE);
        this.setAngry(true);
        // While holding a passenger in the grab state, a hit ends the attack and frees the
        // passenger, keeping the current cooldowns and skipping the attack sound.
        if (this.getEstado() == AGARRANDO && this.isVehicle() && !this.getPassengers().isEmpty()) {
            this.finalizarAtaque(this.cdEmbestida, this.cdAgarre, this.cdAtaqueBasico);
            return super.hurt(source, amount);
        }
        // The sound plays before super.hurt, so it is heard even if the damage is then rejected.
        this.level().playSound(null, this.blockPosition(), ModSounds.COCODRILO_ATTACK.get(), this.getSoundSource(), 1.2f, 1.0f);
        return super.hurt(source, amount);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The bite sound plays only when the hit actually landed.
        boolean infligioDano = super.doHurtTarget(target);
        if (infligioDano) {
            this.level().playSound(null, this.blockPosition(), SoundEvents.FOX_BITE, SoundSource.HOSTILE, 1.0F, 0.5F);
        }
        return infligioDano;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // A 3-tick blend between clips; the grab and rest clips loop, the basic bite and charge
        // play once, and the default picks swim, walk or idle from movement and water.
        registrar.add(new AnimationController<>(this, "attack_controller", 3, state -> {
                    int e = this.getEstado();
                    if (e == AGARRANDO) return state.setAndContinue(RawAnimation.begin().thenLoop("anim_bite_hold"));
                    if (e == ATAQUE_BASICO) return state.setAndContinue(RawAnimation.begin().then("anim_bite", Animation.LoopType.PLAY_ONCE));
                    if (e == EMBESTIDA) return state.setAndContinue(RawAnimation.begin().then("embestida", Animation.LoopType.PLAY_ONCE));
                    if (e == DESCANSO) return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle_rest"));
                    return state.setAndContinue(RawAnimation.begin().thenLoop(state.isMoving() ? (this.isInWater() ? "anim_swim" : "anim_walk") : "anim_idle"));
                })
        );
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    /**
     * Effect hooks from IChargeableMob; sounds are played with no excluded player, so everyone
     * nearby hears them.
     */
    @Override public void playChargeSound() { this.level().playSound(null, this.blockPosition(), SoundEvents.BREEZE_CHARGE, SoundSource.HOSTILE, 1.5F, 1.0F); }
    @Override public void playImpactSound() { this.level().playSound(null, this.blockPosition(), SoundEvents.FOX_BITE, SoundSource.HOSTILE, 1.0F, 0.5F); }
    /**
     * Three smoke puffs spread within half a block on each horizontal axis, one block up, drifting
     * upward at 0.1.
     */
    @Override public void playChargeParticles() { for(int i=0; i<3; i++) this.level().addParticle(ParticleTypes.SMOKE, this.getX()+(this.random.nextDouble()-0.5), this.getY()+1.0, this.getZ()+(this.random.nextDouble()-0.5), 0, 0.1, 0); }

    @Override
    protected SoundEvent getAmbientSound() { return ModSounds.COCODRILO_HISS.get(); }
    @Override
    protected SoundEvent getHurtSound(DamageSource source) { return ModSounds.COCODRILO_GROWL.get(); }
    @Override
    protected SoundEvent getDeathSound() { return ModSounds.COCODRILO_DEATH.get(); }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockIn) { if (this.onGround()) this.playSound(SoundEvents.MUD_STEP, 1.0F, 1.0F); }
    @Override
    protected int getBaseExperienceReward() { return 15 + this.random.nextInt(6); }

    @Override public boolean isFood(ItemStack stack) { return stack.is(Items.CHICKEN); }
    @Override public boolean isAggressive() { return true; }
    /**
     * Drowning is ruled out for every fluid type.
     */
    @Override public boolean canDrownInFluidType(FluidType type) { return false; }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // Places the passenger 1.45 blocks out along the facing direction and 0.15 up; at yaw 0
        // this gives (0, 0.15, 1.45), at yaw 90 roughly (-1.45, 0.15, 0).
        float rot = this.getYRot() * ((float)Math.PI / 180F);
        return new Vec3(-Mth.sin(rot) * 1.45D, 0.15D, Mth.cos(rot) * 1.45D);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        // The base drop is 2 plus 0 to 4, so 2 to 6 scales before any looting bonus.
        int baseAmount = 2;
        int randomAmount = this.random.nextInt(5);
        int totalAmount = baseAmount + randomAmount;

        if (source.getEntity() instanceof LivingEntity attacker) {
            // The looting level comes from the attacker's main-hand item through the enchantment
            // registry; the OrThrow lookups throw if the registry or entry is absent.
            int lootingLevel = EnchantmentHelper.getItemEnchantmentLevel(
                    level.registryAccess()
                            .registryOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT)
                            .getHolderOrThrow(Enchantments.LOOTING),
                    attacker.getMainHandItem()
            );

            if (lootingLevel > 0) {
                // Looting n adds 0 to n more, so looting 3 can raise the total to 9.
                totalAmount += this.random.nextInt(lootingLevel + 1);
            }
        }

        this.spawnAtLocation(new ItemStack(ModItems.ESCAMA_DE_COCODRILO.get(), totalAmount));
    }

    /**
     * Replaces the default steering so in water the mob also sets its vertical velocity directly,
     * and on land jumps up steep nearby rises.
     */
    static class CocodriloMoveControl extends MoveControl {
        private final CocodriloE cocodrilo;
        public CocodriloMoveControl(CocodriloE cocodrilo) { super(cocodrilo); this.cocodrilo = cocodrilo; }
        @Override
        public void tick() {
            // Steering runs only while a move is requested and navigation still has a path;
            // otherwise speed is zeroed below.
            if (this.operation == Operation.MOVE_TO && !this.cocodrilo.getNavigation().isDone()) {
                double dx = this.wantedX - this.cocodrilo.getX();
                double dy = this.wantedY - this.cocodrilo.getY();
                double dz = this.wantedZ - this.cocodrilo.getZ();

                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Stopping at almost zero distance also keeps the dy / dist division below from
                // blowing up.
                if (dist < 1.0E-4D) return;

                // atan2 gives the math angle, and subtracting 90 converts it to Minecraft's yaw;
                // turning is capped at 90 degrees per tick.
                float yaw = (float)(Mth.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
                this.cocodrilo.setYRot(this.rotlerp(this.cocodrilo.getYRot(), yaw, 90.0F));
                this.cocodrilo.yBodyRot = this.cocodrilo.getYRot();

                // Requested modifier times the attribute, e.g. 1.2 × 0.3 = 0.36, which becomes
                // 0.648 in water.
                float speed = (float)(this.speedModifier * this.cocodrilo.getAttributeValue(Attributes.MOVEMENT_SPEED));

                if (this.cocodrilo.isInWater()) {
                    float speedWater = speed * 1.8F;
                    this.cocodrilo.setSpeed(speedWater);
                    Vec3 currentVel = this.cocodrilo.getDeltaMovement();

                    // When blocked sideways with the target above, a fixed 0.55 upward push lifts
                    // it out onto the bank.
                    if (this.cocodrilo.horizontalCollision && dy > 0) {
                        this.cocodrilo.setDeltaMovement(currentVel.x, 0.55D, currentVel.z);
                    } else {
                        // Otherwise vertical speed is the normalised height gap times a quarter of
                        // the water speed; with dy / dist of 0.5 and 0.648 that is 0.081.
                        // Horizontal velocity is left to travel.
                        double normalizedY = dy / dist;
                        this.cocodrilo.setDeltaMovement(currentVel.x, normalizedY * speedWater * 0.25D, currentVel.z);
                    }
                } else {
                    this.cocodrilo.setSpeed(speed);
                    // On land it jumps when the target is higher than its step height and less
                    // than 2 blocks away horizontally (squared distance under 4).
                    if (dy > this.cocodrilo.maxUpStep() && dx * dx + dz * dz < 4.0D) this.cocodrilo.getJumpControl().jump();
                    super.tick();
                }
            } else {
                // Zeroing speed stops travel from carrying forward a stale speed once the path is
                // done.
                this.cocodrilo.setSpeed(0.0F);
            }
        }
    }
}
