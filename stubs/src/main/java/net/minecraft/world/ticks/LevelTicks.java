// Stand-in for Minecraft 1.21 net.minecraft.world.ticks.LevelTicks: a level's scheduled ticks, at most one per type and position.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class LevelTicks<T> {
    private final List<Scheduled<T>> ticks = new ArrayList<>();

    /** Queues a tick of the type at the position; a tick already queued for the same type and position is kept instead. */
    public void schedule(BlockPos pos, T type, long triggerTick) {
        for (Scheduled<T> t : ticks) if (t.pos().equals(pos) && t.type() == type) return;
        ticks.add(new Scheduled<>(pos.immutable(), type, triggerTick));
    }

    /** Takes out the ticks due by the game time, earliest first. */
    public List<Scheduled<T>> takeDue(long gameTime) {
        List<Scheduled<T>> due = new ArrayList<>();
        for (Scheduled<T> t : ticks) if (t.triggerTick() <= gameTime) due.add(t);
        due.sort(Comparator.comparingLong(Scheduled::triggerTick));
        ticks.removeAll(due);
        return due;
    }

    /** Drops the queued ticks whose position lies in the box. */
    public void clearArea(BoundingBox area) {
        ticks.removeIf(t -> area.isInside(t.pos()));
    }

    public record Scheduled<T>(BlockPos pos, T type, long triggerTick) {}
}
