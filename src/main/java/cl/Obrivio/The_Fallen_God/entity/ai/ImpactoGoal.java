/*
 * Runs the corrupted knight's phase 2 impact attack: with a target within 6 blocks, no stun and
 * the 200-tick cooldown over, it stops moving, plays the clone clash animation, hops at animation
 * tick 5 and strikes once from tick 25. Once started it always lasts 40 ticks, then clears the
 * attack state and restarts the cooldown.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class ImpactoGoal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int ATTACK_DURATION = 40; // 2s
    private static final int COOLDOWN = 200;
    private int ticksRunning;
    private boolean hasImpacted;
    private long nextUsableTick = 0;

    public ImpactoGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.jefe.getPhase() != 2)
            return false;
        return this.jefe.getTarget() != null
                && this.jefe.distanceTo(this.jefe.getTarget()) <= 6.0D
                && this.jefe.tickCount >= nextUsableTick
                && !this.jefe.isStunned;
    }

    @Override
    public boolean canContinueToUse() {
        // Only this timer ends the goal; losing the target or being stunned does not cut it short.
        return this.ticksRunning < ATTACK_DURATION;
    }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.hasImpacted = false;
        this.jefe.getNavigation().stop();
        this.jefe.setAttackState(CaballeroCorrompido.STATE_IMPACTO);
        // The reset makes the tick 5 and tick 25 checks count from this start.
        this.jefe.resetAnimationTick();
        this.jefe.triggerAnim("attackController", "anim_choque_de_clones");
    }

    @Override
    public void tick() {
        this.ticksRunning++;
        int t = this.jefe.getAnimationTick();

        // An exact match, so the upward push of 0.6 happens once, keeping the current horizontal
        // motion.
        if (t == 5) {
            this.jefe.setDeltaMovement(this.jefe.getDeltaMovement().x, 0.6D, this.jefe.getDeltaMovement().z);
        }
        // hasImpacted limits performImpacto to one call, even though t stays at 25 or above
        // afterwards.
        if (!this.hasImpacted && t >= 25) {
            this.jefe.performImpacto();
            this.hasImpacted = true;
        }
    }

    @Override
    public void stop() {
        this.jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        this.nextUsableTick = this.jefe.tickCount + COOLDOWN;
    }
}
