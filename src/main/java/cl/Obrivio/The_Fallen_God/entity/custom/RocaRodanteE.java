/*
 * Defines a rolling boulder. Its attributes keep it stationary until it lands; then it rolls along
 * one horizontal axis at 0.45 blocks per tick, hurting the players it touches, and breaks at walls
 * or beyond 100 blocks from its start. Callers aim it with setDir or setDirFromFacing, which snap
 * the heading to an axis and turn the model to match. All movement, hits and destruction run in
 * the server branch of tick. Only kill commands and the world border can damage it, and a player
 * blocking toward it reverses its heading.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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

public class RocaRodanteE extends Mob implements GeoEntity {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Unit vector on X or Z only; while it is ZERO, rolling adds no horizontal speed.
     */
    private Vec3 direction = Vec3.ZERO;
    /**
     * False until the first tick on the ground, so a boulder spawned in the air falls before it
     * rolls.
     */
    private boolean startedRolling = false;
    /**
     * Origin for the 100-block limit, set on the first server tick; it is not saved, so after a
     * reload the distance counts from where the boulder was loaded.
     */
    private Vec3 startPos = null;

    public RocaRodanteE(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Rendered even when its bounding box is outside the camera's view.
        this.noCulling = true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Zero movement speed keeps the AI from moving it; its motion comes only from the velocity
        // set in tick.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 100.0)
                .add(Attributes.ARMOR, 8.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // All other damage is ignored, so players can deflect the boulder but not break it.
        if (source.is(DamageTypes.GENERIC_KILL) || source.is(DamageTypes.OUTSIDE_BORDER)) {
            return false;
        }
        return true;
    }

    /**
     * Picks the axis with the larger gap to the target, with ties going to Z. Example: a target 3
     * blocks east and 5 north gives diff (3, _, -5); 3 is not above 5, so the heading is (0, 0,
     * -1).
     */
    public void setDir(Vec3 playerPos) {
        Vec3 diff = playerPos.subtract(this.position());
        // Elegir eje con mayor diferencia
        if (Math.abs(diff.x) > Math.abs(diff.z)) {
            this.direction = new Vec3(diff.x > 0 ? 1 : -1, 0, 0);
        } else {
            this.direction = new Vec3(0, 0, diff.z > 0 ? 1 : -1);
        }
        actualizarRotacion();
    }

    public void setDirFromFacing(net.minecraft.core.Direction facing) {
        this.direction = new Vec3(facing.getStepX(), 0, facing.getStepZ());
        actualizarRotacion();
    }

    /**
     * atan2(-x, z) in degrees matches the game's yaw: heading (0,0,1) gives 0 and (1,0,0) gives
     * -90. Setting yRotO and the head rotation as well keeps the model from turning gradually
     * between ticks.
     */
    private void actualizarRotacion() {
        // Convertimos el vector dirección a grados (Yaw)
        // atan2(-x, z) da el ángulo en radianes, se convierte a grados
        float angle = (float) (Math.atan2(-this.direction.x, this.direction.z) * (180 / Math.PI));
        this.setYRot(angle);
        this.yRotO = angle;
        this.setYHeadRot(angle);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) return;

        if (startPos == null) startPos = this.position();

        // The distance is a straight line from startPos, so the limit holds whatever path the
        // boulder took.
        if (this.position().distanceTo(startPos) > 100) {
            destruirRoca();
            return;
        }

        // Rebote en paredes SOLO contra pistones normales
        if ((this.horizontalCollision || this.verticalCollision) && startedRolling) {
            boolean pistonNormalCercano = verificarPistonNormalCercano();
            if (pistonNormalCercano) {
                redirigirAleatoriamente();
            }
        }

        // Inflating the box by 0.3 catches players who are just touching the boulder.
        List<Player> players = this.level().getEntitiesOfClass(
                Player.class,
                this.getBoundingBox().inflate(0.3)
        );

        for (Player player : players) {
            // Vector from player to boulder; a positive dot product with the player's look means
            // they face it. Example: boulder due east, player looking east gives dot 1 and a
            // block; player looking west gives -1 and a hit.
            Vec3 attackDir = this.position().subtract(player.position()).normalize();
            boolean blocked = player.isBlocking() &&
                    attackDir.dot(player.getLookAngle()) > 0;

            if (blocked) {
                this.level().playSound(null, player.blockPosition(),
                        SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Reverses the heading, hops the boulder back at half speed with 0.3 upward, and
                // pushes the player along the old heading. Returning ends this tick, so other
                // players in range are not checked until the next tick.
                this.direction = this.direction.scale(-1);
                actualizarRotacion();
                this.setDeltaMovement(direction.x * 0.5, 0.3, direction.z * 0.5);
                player.push(-direction.x * 0.4, 0.1, -direction.z * 0.4);
                // hurtMarked makes the server send the changed velocity to the player's client.
                player.hurtMarked = true;
                return;
            } else {
                // Tries 20 damage on every tick of contact. hurt returns false during the victim's
                // invulnerability window, and the knockback along the heading is applied only on a
                // successful hit.
                if (player.hurt(this.damageSources().mobAttack(this), 20f)) {
                    player.push(direction.x * 1.2, 0.2, direction.z * 1.2);
                    player.hurtMarked = true;
                }
            }
        }

        // Esperar a caer al suelo antes de rodar
        if (!startedRolling && this.onGround()) {
            startedRolling = true;
        }

        // Rodar en línea recta
        if (startedRolling) {
            // Horizontal speed is forced every tick, while vertical velocity is kept so gravity
            // still acts.
            this.setDeltaMovement(direction.x * 0.45, this.getDeltaMovement().y, direction.z * 0.45);
        }

        // Destruir si choca contra una pared
        if (this.horizontalCollision && this.tickCount > 5) {
            if (!verificarPistonNormalCercano()) {
                destruirRoca();
            }
        }
    }

    // Revisa los bloques adyacentes en busca de pistones; por ahora nunca informa uno
    private boolean verificarPistonNormalCercano() {
        BlockPos pos = this.blockPosition();
        BlockPos[] adyacentes = {
                pos.above(), pos.below(),
                pos.north(), pos.south(),
                pos.east(), pos.west()
        };

        for (BlockPos p : adyacentes) {
            net.minecraft.world.level.block.state.BlockState state = this.level().getBlockState(p);
            if (state.getBlock() instanceof net.minecraft.world.level.block.piston.PistonBaseBlock) {
            }
        }
        return false;
    }

    // Redirige la roca en una dirección aleatoria
    private void redirigirAleatoriamente() {
        // Chooses one of the four horizontal headings uniformly and resets startPos, giving the
        // boulder a fresh 100-block range.
        net.minecraft.core.Direction[] cardinales = {
                net.minecraft.core.Direction.NORTH, net.minecraft.core.Direction.SOUTH,
                net.minecraft.core.Direction.EAST,  net.minecraft.core.Direction.WEST
        };
        net.minecraft.core.Direction nuevaDireccion = cardinales[this.random.nextInt(cardinales.length)];
        this.direction = new Vec3(nuevaDireccion.getStepX(), 0, nuevaDireccion.getStepZ());
        actualizarRotacion();
        this.startPos = this.position(); // reiniciar contador de distancia
        this.level().playSound(null, this.blockPosition(),
                SoundEvents.ANVIL_HIT, SoundSource.BLOCKS, 0.4f, 1.4f);
    }

    private void destruirRoca() {
        // Keeps the break sound from playing again once the entity is already removed.
        if (this.isRemoved()) return;
        // Sonido de final de viaje
        this.level().playSound(null, this.blockPosition(),
                net.minecraft.sounds.SoundEvents.DEEPSLATE_BREAK,
                net.minecraft.sounds.SoundSource.BLOCKS, 2.0f, 1.0f);

        this.discard();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only X and Z are stored, since the heading's Y is always 0.
        tag.putDouble("DirX", this.direction.x);
        tag.putDouble("DirZ", this.direction.z);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.direction = new Vec3(tag.getDouble("DirX"), 0, tag.getDouble("DirZ"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "controller", 0,
                state -> state.setAndContinue(RawAnimation.begin().thenLoop("anim_roda"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
