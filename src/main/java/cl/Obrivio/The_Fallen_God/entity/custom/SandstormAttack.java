/*
 * Runs a short-lived whirlwind mob that SandstormEntity spawns with its throw attack. The caller
 * must set its direction and owner before spawning it. Each server tick it moves along that fixed
 * direction, eases its height over the terrain, and pulls, lifts and damages the living entities
 * close to it. It removes itself after 120 ticks, or once it is more than 15 blocks from the spot
 * where its first server tick found it. Only kill commands and the world border can hurt it, and
 * GeckoLib loops one idle clip on it.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

public class SandstormAttack extends Mob implements GeoEntity {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Stays ZERO if setDirection is never called, so the storm then does not move sideways and
     * only adjusts its height.
     */
    private Vec3 direction = Vec3.ZERO;
    /**
     * Left null until the first server tick, so it records the position the storm had after it was
     * placed and spawned, not the constructor's default position.
     */
    private Vec3 startPos = null;
    /**
     * The owner is skipped by the effect loop, so the storm never pulls or damages the entity that
     * threw it.
     */
    private LivingEntity owner = null;

    public SandstormAttack(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // With noPhysics on, the storm passes through blocks, which is why tick() sets its height
        // by hand from the blocks around it.
        this.noPhysics = true;
        this.setNoGravity(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200.0D)
                .add(Attributes.ARMOR, 0.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
                // Sin velocidad base de caminado; el movimiento se aplica en tick().
                .add(Attributes.MOVEMENT_SPEED, 0.0D);
    }

    /**
     * Inmune a todo daño salvo /kill y el borde del mundo.
     */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.OUTSIDE_BORDER)) {
            return false; // Solo se puede eliminar vía /kill o el borde del mundo
        }
        return true; // Inmune a cualquier otra fuente
    }

    public void setDirection(Vec3 dir) {
        // Normalizing throws away any scale the caller applied and keeps the vertical part. For
        // example, (3,4,0) becomes (0.6,0.8,0), so the horizontal speed in tick() would be 0.3
        // instead of 0.5.
        this.direction = dir.normalize();
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide) {
            // The lifetime cap of 120 ticks still applies if the distance check never triggers,
            // for example when the direction is zero.
            if (this.tickCount >= 120) {
                this.discard();
                return;
            }

            if (startPos == null) startPos = this.position();

            // The distance is measured in 3D from startPos. At the full 0.5 blocks per tick, this
            // limit is reached after about 30 ticks.
            if (this.position().distanceTo(startPos) > 15.0) {
                this.discard();
                return;
            }

            // --- MOVIMIENTO Y AJUSTE DE ALTURA ---
            double velocidadAvanse = 0.5;
            double targetY = this.getY();

            BlockPos posActual = this.blockPosition();
            // If the storm's block or the block above it is not air, the target height becomes the
            // top of that block plus 0.1. If there is air below, it sinks 0.08 per tick so it
            // follows the ground down.
            if (!this.level().getBlockState(posActual).isAir() || !this.level().getBlockState(posActual.above()).isAir()) {
                targetY = posActual.getY() + 1.1;
            } else if (this.level().getBlockState(posActual.below()).isAir()) {
                targetY -= 0.08;
            }

            // Each tick closes only a quarter of the gap, so the height changes smoothly. A storm
            // at y=64.0 inside a solid block targets 65.1 and gets a vertical speed of 0.275.
            double deltaY = (targetY - this.getY()) * 0.25;

            this.setDeltaMovement(direction.x * velocidadAvanse, deltaY, direction.z * velocidadAvanse);
            // hasImpulse marks the new velocity as changed, so the movement reaches clients.
            this.hasImpulse = true;

            // Zona de efecto alrededor de la tormenta
            double radioEfecto = 1.5;
            Vec3 centroTormenta = this.position();

            for (LivingEntity entity : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radioEfecto))) {
                // Any SandstormEntity is spared, not only the owner, so the storm never affects a
                // boss.
                if (entity == this || entity == owner || entity instanceof SandstormEntity) continue;

                if (esMobPesadoInmune(entity)) continue;

                Vec3 posVictima = entity.position();
                double dirX = centroTormenta.x - posVictima.x;
                double dirZ = centroTormenta.z - posVictima.z;

                Vec3 vectorSuccion = new Vec3(dirX, 0, dirZ);
                double distanciaSq = vectorSuccion.lengthSqr();

                double fuerzaSuccion = 0.04;
                double fuerzaElevacionY = 0.04;

                // The pull is normalized to 0.04 only when the victim is more than 0.1 blocks away
                // horizontally. Closer victims keep the raw, even smaller offset.
                if (distanciaSq > 0.01) {
                    vectorSuccion = vectorSuccion.normalize().scale(fuerzaSuccion);
                }

                // 0.36 is 0.6 squared, so victims within 0.6 blocks horizontally are lifted by
                // 0.62 instead of 0.04.
                if (distanciaSq < 0.36) {
                    fuerzaElevacionY = 0.62; // Eleva con fuerza a quien está en el centro
                }

                // The victim's existing velocity is scaled down by 0.6 horizontally and 0.3
                // vertically before the pull is added, so repeated ticks settle instead of
                // building up. A victim at rest 1 block east gets the velocity (-0.04, 0.04, 0).
                Vec3 velocidadFinal = new Vec3(
                        entity.getDeltaMovement().x * 0.6 + vectorSuccion.x,
                        entity.getDeltaMovement().y * 0.3 + fuerzaElevacionY,
                        entity.getDeltaMovement().z * 0.6 + vectorSuccion.z
                );

                entity.setDeltaMovement(velocidadFinal);
                // hurtMarked makes the new velocity get sent to the client. Players need this
                // because their movement is controlled on the client side.
                entity.hurtMarked = true;

                // Players take 4 cactus damage only on ticks where the storm's age is a multiple
                // of 10. All other victims take 6 in-wall damage on every tick they are in range.
                if (entity instanceof Player) {
                    if (this.tickCount % 10 == 0) {
                        entity.hurt(this.damageSources().cactus(), 4.0F);
                    }
                } else {
                    entity.hurt(this.damageSources().inWall(), 6.0F);
                }
            }
        }
    }

    /**
     * Returns true for Wardens, iron golems, the two mod golem types, or any entity with knockback
     * resistance of 1 or more. The null check covers entities that do not have that attribute.
     */
    private boolean esMobPesadoInmune(LivingEntity entity) {
        if (entity instanceof Warden || entity instanceof IronGolem) return true;
        EntityType<?> tipo = entity.getType();
        if (tipo == ModEntities.GOLEM_CORROMPIDO.get() || tipo == ModEntities.GOLEM_DE_HIELO.get()) return true;
        return entity.getAttribute(Attributes.KNOCKBACK_RESISTANCE) != null
                && entity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) >= 1.0;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "controller", 0,
                state -> state.setAndContinue(RawAnimation.begin().thenLoop("idle_anim"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
