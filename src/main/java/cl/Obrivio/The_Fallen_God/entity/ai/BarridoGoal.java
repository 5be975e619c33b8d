/*
 * Drives a close-range sweeping attack for CaballeroCorrompido in phases 1 to 3. canUse counts how
 * long the target stays within 4 blocks, and start stops pathing and fires the swipe animation and
 * sound. tick deals one damage pulse inside the animation's hit window, and stop puts a 10-tick
 * cooldown on the next swing. Damage ramps by 4 per swing while the target stays close and drops
 * back to 6 once it leaves range.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class BarridoGoal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int ATTACK_DURATION = 20;
    private static final double RANGE = 4.0;
    /**
     * Counts canUse checks with the target in range; the first swipe waits for 40 of them, later
     * ones need only 1, and stop zeroes it.
     */
    private int closeRangeTicks = 0;
    private boolean firstSwipeDone = false;

    private int ticksRunning;
    private boolean hasHit;

    private long nextUsableTick = 0;
    private int consecutiveAttacks = 0;
    /**
     * Grows 6, 10, 14... with each hit window, whether or not a player was caught, and resets to 6
     * only when canUse finds no target in range.
     */
    private float currentDamage = 6.0f;

    public BarridoGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (jefe.getPhase() < 1 || jefe.getPhase() > 3 || jefe.isStunned) return false;

        LivingEntity target = jefe.getTarget();
        if (target == null || jefe.distanceTo(target) > RANGE) {
            closeRangeTicks = 0;
            consecutiveAttacks = 0;
            firstSwipeDone = false;
            currentDamage = 6.0f;
            return false;

        }

        closeRangeTicks++;

        // Checked after the counter increments, so in-range time still builds up during the
        // cooldown.
        if (jefe.tickCount < nextUsableTick) return false;

        return firstSwipeDone ? closeRangeTicks >= 1 : closeRangeTicks >= 40;
    }

    @Override
    public boolean canContinueToUse() { return ticksRunning < ATTACK_DURATION; }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.hasHit = false;
        this.firstSwipeDone = true;
        this.consecutiveAttacks++;

        jefe.getNavigation().stop();
        jefe.setAttackState(CaballeroCorrompido.STATE_BARRIDO);
        jefe.resetAnimationTick();
        jefe.triggerAnim("attackController", "anim_attack_barrido");

        jefe.level().playSound(null, jefe.blockPosition(), SoundEvents.TRIDENT_RIPTIDE_3.value(), SoundSource.HOSTILE, 2.0f, 1.0f);
    }

    @Override
    public void stop() {
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        this.closeRangeTicks = 0;
        this.nextUsableTick = jefe.tickCount + 10;
    }

    @Override
    public void tick() {
        this.ticksRunning++;
        // hasHit limits damage to one pulse per swing even though animation ticks 8 to 14 span
        // several ticks.
        if (!this.hasHit && jefe.getAnimationTick() >= 8 && jefe.getAnimationTick() <= 14) {
            jefe.level().getEntitiesOfClass(Player.class, jefe.getBoundingBox().inflate(4.0)).forEach(player -> {
                player.hurt(jefe.damageSources().mobAttack(jefe), this.currentDamage);
            });

            this.currentDamage += 4.0f;
            this.hasHit = true;
        }
    }
}
