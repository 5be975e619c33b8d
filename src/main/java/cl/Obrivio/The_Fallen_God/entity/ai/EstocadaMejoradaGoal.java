/*
 * Phase-3 version of the boss's thrust. It needs a target within 2 blocks and the 160-tick
 * cooldown since the last stop, and it moves and damages like the plain thrust during animation
 * ticks 10 to 35. It also calls performEstocadaHolograma on the target once the animation reaches
 * tick 20. start fixes the direction and resets the animation tick that drives both the hologram
 * and the hitbox window; the goal lasts 40 ticks or until the target is lost.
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

public class EstocadaMejoradaGoal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int ATTACK_DURATION = 40;
    private static final int COOLDOWN = 160;

    private int ticksRunning;
    /**
     * Guards the hologram so it fires once per use; it is reset in start.
     */
    private boolean hasLaunched;
    /**
     * Holds the entities already hit in this use, cleared in start, so each entity takes the 10
     * damage at most once per thrust.
     */
    private final Set<LivingEntity> hitEntities = new HashSet<>();
    private long nextUsableTick = 0;
    private Vec3 direction;

    public EstocadaMejoradaGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // FASE 3 EXCLUSIVA
        if (jefe.getPhase() != 3) return false;

        // ENFRIAMIENTO
        if (jefe.tickCount < nextUsableTick || jefe.isStunned) return false;

        LivingEntity target = jefe.getTarget();
        // Rango de detección
        return target != null && jefe.distanceTo(target) <= 2.0;
    }

    @Override
    public boolean canContinueToUse() {
        return ticksRunning < ATTACK_DURATION && jefe.getTarget() != null;
    }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.hasLaunched = false;
        this.hitEntities.clear();
        jefe.getNavigation().stop();

        LivingEntity target = jefe.getTarget();
        if (target != null) {
            // dirección fija, sin homing
            this.direction = target.position().subtract(jefe.position()).normalize();
        } else {
            // Without a target, the boss thrusts along its current look vector.
            this.direction = jefe.getLookAngle();
        }

        jefe.setAttackState(CaballeroCorrompido.STATE_ESTOCADA_MEJORADA);
        jefe.resetAnimationTick();

        jefe.triggerAnim("attackController", "anim_estocada");

        // Sonido corto de carga
        jefe.level().playSound(null, jefe.blockPosition(),
                SoundEvents.BREEZE_CHARGE, SoundSource.HOSTILE, 1.5f, 0.8f);
    }

    @Override
    public void tick() {
        ticksRunning++;
        // The boss's animation tick is reset in start, and the hologram threshold of 20 and the
        // 10-to-35 window both read it, not ticksRunning.
        int t = jefe.getAnimationTick();

        // Lanza el holograma una vez que la animación llega al tick 20
        if (!hasLaunched && t >= 20) {
            LivingEntity target = jefe.getTarget();
            if (target != null) {
                jefe.performEstocadaHolograma(target);

                // Setting the flag only after a launch, together with t >= 20 rather than t == 20,
                // launches on the first tick at or past 20 and never again.
                hasLaunched = true;
            }
        }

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
