/*
 * Puts the CreeperCorrupto to sleep once it has stood still with no target and no player within 5
 * blocks, then steps through its sleep phases in order: SLEEP_START on start, SLEEP_LOOP after 20
 * sleep ticks, SLEEP_WAKE when a player comes within range or 300 sleep ticks pass, and SLEEP_NONE
 * when the 20-tick wake countdown ends. The goal owns the mob's sleeping flag: start sets it and
 * stop clears it.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class CreeperSleepGoal extends Goal {

    private final CreeperCorrupto mob;

    /**
     * Counts consecutive canUse polls in which the mob was nearly still; movement resets it, and
     * so do start and stop.
     */
    private int stillTicks = 0;
    private int sleepTicks = 0;

    private static final int STILL_THRESHOLD = 60;
    private static final int SLEEP_DURATION  = 300;
    private static final int SLEEP_START_DURATION = 20;
    private static final int SLEEP_WAKE_DURATION  = 20;

    private static final double WAKE_RANGE = 5.0;

    private boolean waking = false;
    private int wakeTimer = 0;

    public CreeperSleepGoal(CreeperCorrupto mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (mob.getTarget() != null) return false;
        if (mob.isSleeping()) return false;

        // A nearby player returns here before the counter is touched, so the count is held rather
        // than reset.
        if (detectPlayer()) return false;

        // A squared horizontal speed under 0.001 means less than about 0.032 blocks per tick.
        if (mob.getDeltaMovement().horizontalDistanceSqr() < 0.001) {
            stillTicks++;
        } else {
            stillTicks = 0;
        }

        return stillTicks >= STILL_THRESHOLD;
    }

    @Override
    public boolean canContinueToUse() {
        // Once waking, only the countdown matters, so a target found during the wake phase does
        // not cut it short.
        if (waking) {
            return wakeTimer > 0;
        }
        if (mob.getTarget() != null) return false;
        return sleepTicks < SLEEP_DURATION;
    }

    @Override
    public void start() {
        stillTicks = 0;
        sleepTicks = 0;
        waking = false;
        wakeTimer = 0;
        mob.setSleeping(true);
        mob.setSleepPhase(CreeperCorrupto.SLEEP_START);
        mob.getNavigation().stop();
    }

    @Override
    public void stop() {
        mob.setSleeping(false);
        mob.setSleepPhase(CreeperCorrupto.SLEEP_NONE);
        stillTicks = 0;
        sleepTicks = 0;
        waking = false;
        wakeTimer = 0;
    }

    @Override
    public void tick() {
        mob.getNavigation().stop();

        if (waking) {
            wakeTimer--;
            if (wakeTimer <= 0) {
                mob.setSleepPhase(CreeperCorrupto.SLEEP_NONE);
            }
            return;
        }

        sleepTicks++;

        // SLEEP_START is set in start; SLEEP_LOOP follows after 20 sleep ticks.
        if (sleepTicks == SLEEP_START_DURATION) {
            mob.setSleepPhase(CreeperCorrupto.SLEEP_LOOP);
        }

        // wake() ignores repeat calls, so both checks firing on the same tick set SLEEP_WAKE only
        // once.
        if (shouldWake()) wake();
        if (sleepTicks >= SLEEP_DURATION) wake();
    }

    public void wake() {
        // Repeat calls return here, so the wake countdown is never restarted.
        if (waking) return;
        waking = true;
        wakeTimer = SLEEP_WAKE_DURATION;
        mob.setSleepPhase(CreeperCorrupto.SLEEP_WAKE);
    }

    private boolean shouldWake() {
        return detectPlayer();
    }

    private boolean detectPlayer() {
        return mob.level().getNearestPlayer(mob, WAKE_RANGE) != null;
    }
}
