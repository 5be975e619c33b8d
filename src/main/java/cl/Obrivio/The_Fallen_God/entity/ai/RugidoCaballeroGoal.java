/*
 * Runs the boss's phase-3 roar. start stops navigation, sets the roar state, restarts the
 * animation tick, triggers the roar animation and plays a loud growl at the boss. During tick, the
 * boss is launched upward once while the animation tick is between 5 and 10. It then fires up to
 * three ranged attacks, at animation ticks 18, 28 and 38, with projectilesFired tracking how many
 * have gone out. The goal ends after 60 of its own ticks, and stop clears the state and applies a
 * 260-tick cooldown against tickCount.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class RugidoCaballeroGoal extends Goal {
    private final CaballeroCorrompido jefe;

    private static final int ATTACK_DURATION = 60; // 3 segundos
    private static final int COOLDOWN        = 260; // 13 segundos

    private int ticksRunning;
    private boolean hasJumped;
    private int projectilesFired;
    private long nextUsableTick = 0;

    public RugidoCaballeroGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        // JUMP is claimed as well because tick sets the boss's vertical velocity itself.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return jefe.getPhase() == 3
                && jefe.getTarget() != null
                && jefe.tickCount >= nextUsableTick;
    }

    @Override
    public boolean canContinueToUse() {
        return ticksRunning < ATTACK_DURATION;
    }

    @Override
    public void start() {
        ticksRunning    = 0;
        hasJumped       = false;
        projectilesFired = 0;
        jefe.getNavigation().stop();
        jefe.setAttackState(CaballeroCorrompido.STATE_RUGIDO);
        jefe.resetAnimationTick();
        jefe.triggerAnim("attackController", "anim_rugido_del_caballero");
        // Passing null as the player makes the server send the sound to every nearby player
        // instead of leaving one out.
        jefe.level().playSound(null, jefe.blockPosition(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 2.5f, 1.0f);
    }

    @Override
    public void tick() {
        ticksRunning++;
        int t = jefe.getAnimationTick();
        LivingEntity target = jefe.getTarget();

        // Salto durante el rugido
        if (!hasJumped && t >= 5 && t <= 10) {
            // Horizontal velocity is kept and only y is replaced with 0.7. hasJumped blocks a
            // second launch while the window is still open.
            jefe.setDeltaMovement(jefe.getDeltaMovement().x, 0.7, jefe.getDeltaMovement().z);
            hasJumped = true;
        }

        // The jump above runs before this check, so it happens even without a target; only the
        // projectiles need one.
        if (target == null) return;
        jefe.getLookControl().setLookAt(target, 30f, 30f);

        // Proyectil 1
        if (t >= 18 && projectilesFired == 0) {
            jefe.performRangedAttack(target);
            projectilesFired++;
        }
        // Proyectil 2
        else if (t >= 28 && projectilesFired == 1) {
            jefe.performRangedAttack(target);
            projectilesFired++;
        }
        // Proyectil 3
        else if (t >= 38 && projectilesFired == 2) {
            jefe.performRangedAttack(target);
            projectilesFired++;
        }
    }

    @Override
    public void stop() {
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        // Example: stopping at tickCount 500 keeps canUse false until tickCount 760.
        nextUsableTick = jefe.tickCount + COOLDOWN;
    }
}
