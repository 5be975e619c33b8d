// Stand-in for Minecraft 1.21 net.minecraft.world.scores.PlayerTeam: a scoreboard team with its members.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class PlayerTeam extends Team {
    private final Set<String> players = new LinkedHashSet<>();

    public PlayerTeam(Scoreboard scoreboard, String name) {
    }

    @Override public Collection<String> getPlayers() { return players; }

    /** The name as shown for a member (no prefix, suffix or colour here). */
    @Override
    public MutableComponent getFormattedName(Component name) { return Component.empty().append(name); }
}
