/*
 * Makes an idle Chamaco sit on its own. canUse counts consecutive checks where it is on dry
 * ground, untargeted, awake, not ordered to sit and nearly still. After 100 such checks, start
 * sits it down for a random spell that tick counts off.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.Chamaco;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class ChamacoIdleSitGoal extends Goal {

    private final Chamaco chamaco;
    private static final int IDLE_THRESHOLD = 100;

    private int idleTicks = 0;
    private int sitDuration = 0;

    public ChamacoIdleSitGoal(Chamaco chamaco) {
        this.chamaco = chamaco;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (chamaco.isSleeping() || chamaco.isOrderedToSit() || chamaco.getTarget() != null) {
            idleTicks = 0;
            return false;
        }

        if (!chamaco.onGround() || chamaco.isInWater()) {
            idleTicks = 0;
            return false;
        }

        // Squared horizontal speed, so the limit is about 0.07 blocks per tick.
        boolean isMoving = chamaco.getDeltaMovement().horizontalDistanceSqr() > 0.005;

        if (isMoving) {
            idleTicks = 0;
            return false;
        }

        idleTicks++;
        return idleTicks >= IDLE_THRESHOLD;
    }

	@Override
    public void start() {
        idleTicks = 0;
        // nextInt(200) yields 0 to 199, so a sit lasts 200 to 399 ticks.
        sitDuration = 200 + chamaco.getRandom().nextInt(200);
        chamaco.startSitting();
    }

    @Override
    public void tick() {
        if (sitDuration > 0) {
            sitDuration--;
        }
    }

	@Override
    public boolean canContinueToUse() {
        return sitDuration > 0
                && chamaco.getTarget() == null
                && !chamaco.isInWater();
    }

	@Override
    public void stop() {
        // Clears both counters so the next sit needs a fresh 100 idle checks.
        sitDuration = 0;
        idleTicks = 0;
        chamaco.stopSitting();
    }
}
