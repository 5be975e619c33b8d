// Stand-in for Minecraft 1.21 net.minecraft.server.MinecraftServer: levels, player list, scoreboard and a queue of tick tasks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Scoreboard scoreboard = new Scoreboard();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final List<TickTask> pendingTasks = new ArrayList<>();
    private int tickCount;
    private Difficulty difficulty = Difficulty.NORMAL;

    public MinecraftServer(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
        this.playerList = new PlayerList(this);
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public PlayerList getPlayerList() { return playerList; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public int getTickCount() { return tickCount; }

    /**
     * Always Normal here, since nothing changes the field, while Minecraft reads the difficulty
     * from the world's saved settings.
     */
    public Difficulty getDifficulty() { return difficulty; }

    /** Called by the ServerLevel constructor. */
    public void addLevel(ServerLevel level) { levels.put(level.dimension(), level); }

    public Iterable<ServerLevel> getAllLevels() { return levels.values(); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    @Nullable public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /** The server is single-threaded here, so a task handed to execute runs at once. */
    public void execute(Runnable task) { task.run(); }

    /** One server tick: counts the tick, runs the tasks queued before it, then ticks every level. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        List<TickTask> due = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (TickTask task : due) task.run();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        for (ServerLevel level : new ArrayList<>(levels.values())) level.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
    }
}
