/*
 * Makes the mob sit once it has stood still on dry ground, with no target, for 100 consecutive
 * canUse checks. It then keeps it seated for 200 to 399 ticks unless a target appears or it enters
 * water. idleTicks counts those checks and resets on any movement, target, water or leaving the
 * ground.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlosPuny;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class MrCarlosPunySitGoal extends Goal {
    private final MrCarlosPuny mob;
    private int idleTicks = 0;
    private int sitDuration = 0;

    public MrCarlosPunySitGoal(MrCarlosPuny mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.mob.isSitting() || this.mob.getTarget() != null || !this.mob.onGround() || this.mob.isInWater()) {
            this.idleTicks = 0;
            return false;
        }

        // Detectamos si se ha movido horizontalmente
        boolean isMoving = this.mob.getDeltaMovement().horizontalDistanceSqr() > 0.005D;
        // A horizontal speed squared above 0.005 counts as moving, which is roughly 0.07 blocks
        // per tick.
        if (isMoving) {
            this.idleTicks = 0;
            return false;
        }

        this.idleTicks++;
        // Se sentará si ha permanecido de pie/quieto bajo el mismo lugar por 100 ticks (5 segundos)
        return this.idleTicks >= 100;
    }

    @Override
    public void start() {
        // Clearing the count means that after standing up, another full 100 still checks are
        // needed before it sits again.
        this.idleTicks = 0;
        this.sitDuration = 200 + this.mob.getRandom().nextInt(200); // De 10 a 20 segundos sentado
        this.mob.startSitting();
    }

    @Override
    public void tick() {
        if (this.sitDuration > 0) {
            this.sitDuration--;
        }
    }

    @Override
    public boolean canContinueToUse() {
        return this.sitDuration > 0 && this.mob.getTarget() == null && !this.mob.isInWater();
    }

    @Override
    public void stop() {
        // stop makes the mob stand up whichever condition ended the goal: the timer, a target or
        // water.
        this.mob.stopSitting();
    }
}
