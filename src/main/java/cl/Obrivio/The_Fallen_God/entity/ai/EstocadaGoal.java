/*
 * Runs the CaballeroCorrompido boss's thrust in phases 1 and 2 when a target is within 4 blocks
 * and the 160-tick cooldown, counted from stop, has passed. start fixes the thrust direction,
 * resets the boss's animation tick and plays the animation and sound. tick then reads that
 * animation tick to decide when the lunge and hitbox are active. The goal lasts 40 ticks or until
 * the target is lost.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EstocadaGoal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int ATTACK_DURATION = 40; // 2 segundos
    private static final int COOLDOWN = 160;
    private int ticksRunning;
    /**
     * Holds the entities already damaged in this thrust; it is cleared in start, so each entity
     * takes at most one hit per use.
     */
    private final Set<LivingEntity> hitEntities = new HashSet<>();
    private long nextUsableTick = 0;
    private Vec3 direction;

    public EstocadaGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (jefe.getPhase() < 1 || jefe.getPhase() > 2) return false;

        // ENFRIAMIENTO
        if (jefe.tickCount < nextUsableTick || jefe.isStunned) return false;

        LivingEntity target = jefe.getTarget();
        // Rango de detección
        return target != null && jefe.distanceTo(target) <= 4.0;
    }

    @Override
    public boolean canContinueToUse() {
        return ticksRunning < ATTACK_DURATION && jefe.getTarget() != null;
    }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.hitEntities.clear();
        jefe.getNavigation().stop();

        LivingEntity target = jefe.getTarget();
        if (target != null) {
            // dirección fija, sin homing
            this.direction = target.position().subtract(jefe.position()).normalize();
            jefe.getLookControl().setLookAt(target, 360f, 360f);
        } else {
            // Without a target, the boss thrusts along its current look vector.
            this.direction = jefe.getLookAngle();
        }

        jefe.setAttackState(CaballeroCorrompido.STATE_ESTOCADA);
        jefe.resetAnimationTick();

        jefe.triggerAnim("attackController", "anim_estocada");

        // Sonido corto de carga
        jefe.level().playSound(null, jefe.blockPosition(),
                SoundEvents.BREEZE_CHARGE, SoundSource.HOSTILE, 1.5f, 0.8f);
    }

    @Override
    public void tick() {
        ticksRunning++;
        // The window reads the boss's animation tick, reset in start, rather than ticksRunning;
        // the movement uses only the x and z of the direction and keeps the current vertical
        // speed.
        int t = jefe.getAnimationTick();

        // Ventana de ataque: 10 a 35 ticks
        if (t >= 10 && t <= 35) {
            // Movimiento limitado y sin seguimiento
            jefe.setDeltaMovement(
                    direction.x * 0.8,
                    jefe.getDeltaMovement().y,
                    direction.z * 0.8
            );

            // Blindaje total de rotación
            float targetYaw = (float)(Math.atan2(direction.z, direction.x) * (180 / Math.PI)) - 90.0f;
            jefe.setYRot(targetYaw);
            jefe.yBodyRot = targetYaw;
            jefe.yHeadRot = targetYaw;
            // Setting yRotO along with the current yaws keeps the previous-tick yaw equal, so
            // rendering does not interpolate from an old facing.
            jefe.yRotO = targetYaw;

            // Hitbox
            AABB hitbox = jefe.getForwardHitbox(1.5, 3.0, 3.0);
            jefe.level().getEntitiesOfClass(LivingEntity.class, hitbox,
                            e -> e != jefe && !hitEntities.contains(e))
                    .forEach(e -> {
                        e.hurt(jefe.damageSources().mobAttack(jefe), 10.0f);
                        hitEntities.add(e);
                    });
        } else {
            // Outside the window, horizontal speed halves each tick, so 0.8 becomes 0.4 and then
            // 0.2.
            jefe.setDeltaMovement(jefe.getDeltaMovement().multiply(0.5, 1.0, 0.5));
        }
    }

    @Override
    public void stop() {
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        this.nextUsableTick = jefe.tickCount + COOLDOWN;
    }
}
