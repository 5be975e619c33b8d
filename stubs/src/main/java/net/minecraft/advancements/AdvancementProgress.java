// Stand-in for Minecraft 1.21 net.minecraft.advancements.AdvancementProgress: which criteria of one advancement a player has.
package net.minecraft.advancements;

import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> completed;

    public AdvancementProgress(Advancement advancement, Set<String> completed) {
        this.advancement = advancement;
        this.completed = completed;
    }

    public boolean isDone() { return !advancement.criteria().isEmpty() && completed.containsAll(advancement.criteria().keySet()); }
}
