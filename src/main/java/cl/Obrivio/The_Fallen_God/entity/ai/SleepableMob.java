/*
 * Holds the calls SleepInBedGoal makes on its mob: reading sleep and trade state, and putting it
 * to sleep at a bed position.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import net.minecraft.core.BlockPos;

public interface SleepableMob {
    boolean isSleeping();
    boolean isTrading();
    void startSleepingInBed(BlockPos pos);
}
