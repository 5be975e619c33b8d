package cl.Obrivio.The_Fallen_God.entity.ai;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

// ─────────────────────────────────────────────────────────────
//  GuardiaGoal
//
//  Estado de guardia envuelto en un Goal de Minecraft.
//  Al activarse:
//    1. triggerAnim("guardia_inicio") — reproduce la intro una vez
//    2. A los 10 ticks → triggerAnim("guardia_loop")
//    3. Refleja N% del daño recibido al atacante
//    4. Al terminar → triggerAnim("guardia_fin")
// ─────────────────────────────────────────────────────────────
public class GuardiaGoal extends Goal {

    private final PathfinderMob mob;
    private final float reflectPercent;
    private final int durationTicks;

    private int ticksActive   = 0;
    private long nextUsableTick = 0;
    private boolean active    = false;

    /**
     * Number of ticks after start() before guardia_loop replaces the intro animation.
     */
    private static final int TICKS_INICIO = 10;
    private boolean loopAnimTriggered = false;

    public GuardiaGoal(PathfinderMob mob, float reflectPercent,
                       int durationTicks, int cooldownTicks) {
        this.mob             = mob;
        // Clamped to 0..1, so reflected plus received always equals the incoming amount. For
        // example, 0.3 on 10 damage gives 3 reflected and 7 taken. An input of 1.5 becomes 1, and
        // the mob then takes nothing.
        this.reflectPercent  = Math.max(0f, Math.min(1f, reflectPercent));
        this.durationTicks   = durationTicks;
        this.cooldownTicks   = cooldownTicks;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    private final int cooldownTicks;

    public boolean isActive() { return active; }

    @Override
    public boolean canUse() {
        // nextUsableTick starts at 0, so the first guard can begin as soon as there is a living
        // target.
        return mob.tickCount >= nextUsableTick
                && mob.getTarget() != null
                && mob.getTarget().isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        // Ends after durationTicks ticks, or as soon as the target is gone or dead; stop() then
        // starts the cooldown.
        return ticksActive < durationTicks
                && mob.getTarget() != null
                && mob.getTarget().isAlive();
    }

    @Override
    public void start() {
        active = true;
        ticksActive = 0;
        loopAnimTriggered = false;
        mob.getNavigation().stop();
        mob.setDeltaMovement(Vec3.ZERO);
        // Activar SOLO la intro — guardia_loop se dispara desde tick()
        if (mob instanceof GeoEntity geo) {
            geo.triggerAnim("guard_controller", "guardia_inicio");
        }
        // Sonido de inicio si la entidad lo define
        if (mob instanceof IGuardMob guardMob && guardMob.getGuardStartSound() != null) {
            mob.level().playSound(
                    null, mob.blockPosition(),
                    guardMob.getGuardStartSound(),
                    SoundSource.HOSTILE, 1.0f, 1.0f
            );
        }
    }

    @Override
    public void tick() {
        ticksActive++;
        // Velocity and navigation are cleared on every tick, not only in start(), so the mob stays
        // held for the whole guard.
        mob.setDeltaMovement(Vec3.ZERO);
        mob.getNavigation().stop();

        // Transicion a loop a los 10 ticks, una sola vez por activacion
        if (!loopAnimTriggered && ticksActive >= TICKS_INICIO) {
            loopAnimTriggered = true;
            if (mob instanceof GeoEntity geo) {
                geo.triggerAnim("guard_controller", "guardia_loop");
            }
        }
    }

    @Override
    public void stop() {
        active      = false;
        ticksActive = 0;
        // The cooldown counts from the end of the guard. For example, ending at tickCount 500 with
        // a cooldown of 100 allows the next use at 600.
        nextUsableTick = mob.tickCount + cooldownTicks;

        // Activar la animacion de cierre
        if (mob instanceof GeoEntity geo) {
            geo.triggerAnim("guard_controller", "guardia_fin");
        }
        mob.getNavigation().recomputePath();
    }

    // Llamado desde el mob cuando recibe daño mientras el Goal esta activo.
    // Devuelve el daño real que pasa despues del bloqueo/reflejo.
    public float handleReflect(DamageSource source, float amount) {
        // Outside the guard, damage passes through unchanged, with no reflection, sound or
        // particles.
        if (!active) return amount;

        Entity attacker = source.getEntity();
        // The reduction applies even when there is no living attacker to reflect onto.
        float reflected = amount * reflectPercent;
        float received  = amount * (1.0f - reflectPercent);

        // Only a living causing entity is hurt back; damage with no causing entity reflects
        // nothing.
        if (attacker instanceof LivingEntity living) {
            living.hurt(mob.damageSources().thorns(mob), reflected);
        }

        // Sonido de reflejo si la entidad lo define
        if (mob instanceof IGuardMob guardMob && guardMob.getGuardReflectSound() != null) {
            mob.level().playSound(
                    null, mob.blockPosition(),
                    guardMob.getGuardReflectSound(),
                    SoundSource.HOSTILE, 1.0f, 1.2f
            );
        }

        // Particulas custom si la entidad las define
        if (mob instanceof IGuardMob guardMob) {
            guardMob.spawnReflectParticles();
        }

        return received;
    }
}
