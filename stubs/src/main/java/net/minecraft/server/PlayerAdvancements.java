// Stand-in for Minecraft 1.21 net.minecraft.server.PlayerAdvancements: the criteria one player has been awarded.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, Set<String>> awarded = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { }

    /** Records the criterion; true when it was not awarded before. */
    public boolean award(AdvancementHolder advancement, String criterionKey) {
        return awarded.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterionKey);
    }

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
        return new AdvancementProgress(advancement.value(), awarded.computeIfAbsent(advancement, a -> new HashSet<>()));
    }
}
