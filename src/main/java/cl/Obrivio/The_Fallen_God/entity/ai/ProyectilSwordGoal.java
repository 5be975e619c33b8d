/*
 * Runs a single ranged sword attack for the boss while it is in phase 1 or 2 and has a target.
 * start stops pathing, sets the projectile attack state, restarts the boss animation tick and
 * triggers the throw animation. tick keeps the boss facing the target and fires once the animation
 * tick reaches 10. The goal ends after 20 of its own ticks, and stop then clears the state and
 * sets a 300-tick cooldown measured against the boss's tickCount.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ProyectilSwordGoal extends Goal {
    private final CaballeroCorrompido jefe;

    private static final int ATTACK_DURATION = 20; // 1 segundo
    private static final int COOLDOWN        = 300; // 15 segundos

    private int ticksRunning;
    private boolean hasFired;
    /**
     * Compared against jefe.tickCount; starting at 0 lets the first use happen as soon as the
     * other conditions hold.
     */
    private long nextUsableTick = 0;

    public ProyectilSwordGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        // Claiming MOVE and LOOK keeps other goals that need those flags from running during the
        // throw, while JUMP stays free.
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        // SIN JUMP
    }

    @Override
    public boolean canUse() {
        // Phases 1 and 2 are accepted; phase 3 is left to RugidoCaballeroGoal, whose canUse
        // requires phase == 3.
        return jefe.getPhase() >= 1 && jefe.getPhase() < 3
                && jefe.getTarget() != null
                && jefe.tickCount >= nextUsableTick;
    }

    @Override
    public boolean canContinueToUse() {
        // Only a time limit: losing the target does not end the goal early, and tick simply does
        // nothing on those ticks.
        return ticksRunning < ATTACK_DURATION;
    }

    @Override
    public void start() {
        ticksRunning = 0;
        hasFired     = false;
        jefe.getNavigation().stop();
        jefe.setAttackState(CaballeroCorrompido.STATE_PROYECTIL);
        // The reset has to come before any tick so the threshold of 10 counts from this attack's
        // start and not from an earlier animation.
        jefe.resetAnimationTick();
        jefe.triggerAnim("attackController", "anim_attack_lanzar_proyectil");
    }

    @Override
    public void tick() {
        ticksRunning++;
        LivingEntity target = jefe.getTarget();
        if (target == null) return;

        jefe.getLookControl().setLookAt(target);

        // The animation tick stays at 10 or more for the rest of the run, so hasFired is what
        // limits each use to one shot.
        if (!hasFired && jefe.getAnimationTick() >= 10) {
            jefe.performRangedAttack(target);
            hasFired = true;
        }
    }

    @Override
    public void stop() {
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        // Example: stopping at tickCount 1000 keeps canUse false until tickCount reaches 1300.
        nextUsableTick = jefe.tickCount + COOLDOWN;
    }
}
