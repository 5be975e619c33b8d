// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.MoveToBlockGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int tryTicks;
    private int maxStayTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;
    protected int verticalSearchStart;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) { this(mob, speedModifier, searchRange, 1); }

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (nextStartTick > 0) {
            nextStartTick--;
            return false;
        }
        nextStartTick = nextStartTick(mob);
        return findNearestBlock();
    }

    protected int nextStartTick(PathfinderMob mob) { return reducedTickDelay(200 + mob.getRandom().nextInt(200)); }

    @Override
    public boolean canContinueToUse() {
        return tryTicks >= -maxStayTicks && tryTicks <= 1200 && isValidTarget(mob.level(), blockPos);
    }

    @Override
    public void start() {
        moveMobToBlock();
        tryTicks = 0;
        maxStayTicks = mob.getRandom().nextInt(mob.getRandom().nextInt(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() {
        mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speedModifier);
    }

    public double acceptedDistance() { return 1.0; }

    protected BlockPos getMoveToTarget() { return blockPos.above(); }

    @Override
    public void tick() {
        BlockPos target = getMoveToTarget();
        double dx = target.getX() + 0.5 - mob.getX(), dy = target.getY() + 0.5 - mob.getY(), dz = target.getZ() + 0.5 - mob.getZ();
        if (dx * dx + dy * dy + dz * dz > acceptedDistance() * acceptedDistance()) {
            reachedTarget = false;
            tryTicks++;
            if (tryTicks % 40 == 0) {
                mob.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, speedModifier);
            }
        } else {
            reachedTarget = true;
            tryTicks--;
        }
    }

    protected boolean isReachedTarget() { return reachedTarget; }

    /**
     * Scans the whole box and keeps the position nearest by x²+y²+z²; Minecraft instead walks
     * rings outward from the mob, returns the first valid spot, and also requires it to be within
     * the mob's restriction.
     */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int y = verticalSearchStart - verticalSearchRange; y <= verticalSearchRange; y++) {
            for (int x = -searchRange; x <= searchRange; x++) {
                for (int z = -searchRange; z <= searchRange; z++) {
                    BlockPos pos = origin.offset(x, y - 1, z);
                    double d = (double) x * x + (double) y * y + (double) z * z;
                    if (d < bestDist && isValidTarget(mob.level(), pos)) {
                        bestDist = d;
                        best = pos;
                    }
                }
            }
        }
        if (best == null) return false;
        blockPos = best;
        return true;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
