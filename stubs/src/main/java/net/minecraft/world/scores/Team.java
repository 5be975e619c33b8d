// Stand-in for Minecraft 1.21 net.minecraft.world.scores.Team: a named group of players.
package net.minecraft.world.scores;

import java.util.Collection;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public abstract class Team {
    public abstract MutableComponent getFormattedName(Component name);

    public abstract Collection<String> getPlayers();

    public boolean isAlliedTo(@Nullable Team other) {
        return other != null && this == other;
    }
}
