/*
 * Makes a SleepableMob walk to an unoccupied bed at night and start sleeping once it reaches it,
 * using MoveToBlockGoal for the search and the pathing. Trading or being in water blocks both
 * starting and continuing. Once the mob is asleep, the goal can keep running after night ends, as
 * long as MoveToBlockGoal still allows it.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SleepInBedGoal<T extends PathfinderMob & SleepableMob> extends MoveToBlockGoal {
    private final T mob;

    public SleepInBedGoal(T mob, double speed, int searchRange) {
        super(mob, speed, searchRange);
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // Because && short-circuits, super.canUse, which does the bed search, runs only after the
        // cheaper conditions pass.
        return mob.level().isNight()
                && !mob.isSleeping()
                && !mob.isTrading()
                && !mob.isInWater()
                && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        // ← NO pararse si está durmiendo aunque ya sea de día
        return (mob.level().isNight() || mob.isSleeping())
                && !mob.isTrading()
                && !mob.isInWater()
                && super.canContinueToUse();
    }

    @Override
    public void tick() {
        super.tick();
        // blockPos is the bed MoveToBlockGoal chose. The isSleeping check stops startSleepingInBed
        // from being called again on every later tick.
        if (this.isReachedTarget() && !mob.isSleeping()) {
            mob.startSleepingInBed(blockPos);
        }
    }

    @Override
    protected boolean isValidTarget(LevelReader level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // The instanceof test comes first, so getValue is only read for BedBlock states that have
        // the OCCUPIED property. Beds already marked occupied are rejected.
        return state.getBlock() instanceof BedBlock && !state.getValue(BedBlock.OCCUPIED);
    }
}
