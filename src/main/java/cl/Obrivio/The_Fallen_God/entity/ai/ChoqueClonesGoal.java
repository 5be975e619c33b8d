/*
 * Runs the phase-3 clone-clash leap for CaballeroCorrompido. The first use plays as an intro with
 * no target or range needed and keeps the boss invulnerable for 50 ticks. Later uses need a target
 * within 8 blocks and wait 340 ticks after each stop. tick keys the jump and the impact to the
 * boss's animation tick, which start resets.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;

public class ChoqueClonesGoal extends Goal {

    private final CaballeroCorrompido jefe;
    private static final int ATTACK_DURATION = 45;
    private static final int COOLDOWN = 340;
    private static final int TOTAL_INVULN_INTRO = 50;

    private int ticksRunning;
    private boolean hasImpacted;
    private boolean hasJumped;
    /**
     * Kept from start so stop knows to lift the invulnerability it set.
     */
    private boolean isIntro;
    private long nextUsableTick = 0;

    public ChoqueClonesGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (jefe.getPhase() != 3 || jefe.isStunned) return false;
        // Returns before the target check, so the intro fires even with no target.
        if (!jefe.hasPlayedChoqueClonesIntro()) return true;

        return jefe.getTarget() != null 
                && jefe.distanceTo(jefe.getTarget()) <= 8.0
                && jefe.tickCount >= nextUsableTick;
    }

    @Override
    public boolean canContinueToUse() {
        return isIntro ? ticksRunning < TOTAL_INVULN_INTRO : ticksRunning < ATTACK_DURATION;
    }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.hasImpacted = false;
        this.hasJumped = false;
        this.isIntro = !jefe.hasPlayedChoqueClonesIntro();

        if (isIntro) {
            // Marked at start, so from the next use on canUse requires a target within range.
            jefe.markChoqueClonesIntroPlayed();
            jefe.setInvulnerable(true);
        }

        jefe.getNavigation().stop();
        jefe.setAttackState(CaballeroCorrompido.STATE_CHOQUE_CLONES);
        jefe.resetAnimationTick();
        jefe.triggerAnim("attackController", "anim_choque_de_clones");
    }

    @Override
    public void stop() {
        if (isIntro) {
            jefe.setInvulnerable(false);
        }
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        this.nextUsableTick = jefe.tickCount + COOLDOWN;
    }

    @Override
    public void tick() {
        this.ticksRunning++;
        int t = jefe.getAnimationTick();
        
        // 1. Despegue (Tick 5-10)
        if (!hasJumped && t >= 5 && t <= 10) {
            // Sets vertical speed to 0.7 once while keeping horizontal motion; hasJumped stops the
            // 5-to-10 window from relaunching.
            jefe.setDeltaMovement(jefe.getDeltaMovement().x, 0.7, jefe.getDeltaMovement().z);
            jefe.level().playSound(null, jefe.blockPosition(), SoundEvents.BREEZE_CHARGE, SoundSource.HOSTILE, 1.5f, 1.0f);
            hasJumped = true;
        }

        // 2. Impacto masivo (Tick 27-30)
        if (!hasImpacted && t >= 27 && t <= 30) {
            // Runs once in the 27-to-30 window, well before the 45-tick end of a normal use.
            jefe.performChoqueDeClones();
            hasImpacted = true;
        }
    }
}
