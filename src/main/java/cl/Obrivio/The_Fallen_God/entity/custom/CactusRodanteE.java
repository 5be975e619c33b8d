/*
 * Runs a rolling hazard entity whose logic all lives in the server tick. Its travel direction
 * comes from setDirFromFacing and is saved with the corrupt flag; each server tick checks the
 * distance from its first ticked position, hits or bounces off touching players, drives constant
 * horizontal motion once it has landed, and removes it on a wall hit. Damage other than kill and
 * border damage is refused, and GeckoLib plays one looping animation.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

/**
 * Rolling cactus released by the CactusRodante block. Like RocaRodanteE it waits to land, then
 * rolls straight along one axis, hurts the players it touches (a shield sends it back) and breaks
 * on a wall or after 100 blocks. A corrupt cactus also gives its victims CORRUPT_EFFECT.
 */
public class CactusRodanteE extends Mob implements GeoEntity {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Unit step along X or Z; it stays zero until setDirFromFacing or a load sets it, and a zero
     * direction never moves it sideways.
     */
    private Vec3 direction = Vec3.ZERO;
    /**
     * Not saved, so after a reload the cactus waits to touch ground again before rolling.
     */
    private boolean startedRolling = false;
    /**
     * Taken on the first server tick and not saved, so after a reload the 100-block limit counts
     * from where it was reloaded.
     */
    private Vec3 startPos = null;
    private boolean corrupt = false;

    public CactusRodanteE(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Keeps it drawn even when its bounding box is outside the camera's view.
        this.noCulling = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0);
    }

    public void setCorrupt(boolean corrupt) {
        this.corrupt = corrupt;
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // Same rule as the rolling rock: only kill commands and the world border remove it.
        return !(source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.OUTSIDE_BORDER));
    }

    /**
     * Facing EAST has step (1, 0), so direction becomes (1, 0, 0); UP or DOWN would give a zero
     * vector.
     */
    public void setDirFromFacing(Direction facing) {
        this.direction = new Vec3(facing.getStepX(), 0, facing.getStepZ());
        actualizarRotacion();
    }

    private void actualizarRotacion() {
        // Yaw in degrees from the direction: (1, 0, 0) gives atan2(-1, 0) = -90 and (0, 0, 1)
        // gives 0. Setting yRotO as well keeps the body from swinging in from its old yaw.
        float angle = (float) (Math.atan2(-this.direction.x, this.direction.z) * (180 / Math.PI));
        this.setYRot(angle);
        this.yRotO = angle;
        this.setYHeadRot(angle);
    }

    @Override
    public void tick() {
        super.tick();
        // All movement and damage are decided on the server.
        if (this.level().isClientSide) return;

        if (startPos == null) startPos = this.position();

        if (this.position().distanceTo(startPos) > 100) {
            romperCactus();
            return;
        }

        List<Player> players = this.level().getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(0.3));
        for (Player player : players) {
            Vec3 attackDir = this.position().subtract(player.position()).normalize();
            // attackDir points from the player to the cactus; a positive dot with the look vector
            // means the player faces it, so a shield only counts from the front.
            boolean blocked = player.isBlocking() && attackDir.dot(player.getLookAngle()) > 0;

            if (blocked) {
                this.level().playSound(null, player.blockPosition(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Reversing and re-aiming sends it back the way it came with a small hop; the
                // return ends the tick, so later players, rolling and the wall check wait a tick.
                this.direction = this.direction.scale(-1);
                actualizarRotacion();
                this.setDeltaMovement(direction.x * 0.5, 0.3, direction.z * 0.5);
                player.push(-direction.x * 0.4, 0.1, -direction.z * 0.4);
                player.hurtMarked = true;
                return;
            }
            // Invulnerability ticks keep a touching player from being hit every tick.
            if (player.hurt(this.damageSources().mobAttack(this), 6f)) {
                // Knockback only follows a hit that went through, pushed along the rolling
                // direction.
                player.push(direction.x * 0.8, 0.2, direction.z * 0.8);
                player.hurtMarked = true;
                if (this.corrupt) {
                    // 100 ticks of CORRUPT_EFFECT at level I.
                    player.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
                }
            }
        }

        if (!startedRolling && this.onGround()) {
            startedRolling = true;
        }

        if (startedRolling) {
            // Horizontal speed is fixed at 0.45 blocks per tick while the vertical part keeps
            // falling and any shield hop.
            this.setDeltaMovement(direction.x * 0.45, this.getDeltaMovement().y, direction.z * 0.45);
        }

        // Wall hits in its first five ticks are ignored.
        if (this.horizontalCollision && this.tickCount > 5) {
            romperCactus();
        }
    }

    private void romperCactus() {
        if (this.isRemoved()) return;
        this.level().playSound(null, this.blockPosition(), SoundEvents.GRASS_BREAK, SoundSource.BLOCKS, 1.5f, 0.8f);
        this.discard();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Corrupt", this.corrupt);
        tag.putDouble("DirX", this.direction.x);
        tag.putDouble("DirZ", this.direction.z);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.corrupt = tag.getBoolean("Corrupt");
        this.direction = new Vec3(tag.getDouble("DirX"), 0, tag.getDouble("DirZ"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // A transition length of 0 starts anim_roda at once and loops it for the entity's whole
        // life.
        registrar.add(new AnimationController<>(this, "controller", 0,
                state -> state.setAndContinue(RawAnimation.begin().thenLoop("anim_roda"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
