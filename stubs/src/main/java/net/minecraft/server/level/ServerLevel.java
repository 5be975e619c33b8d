// Stand-in for Minecraft 1.21 net.minecraft.server.level.ServerLevel: a server level that runs scheduled ticks, random ticks, entities and block-entity tickers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(dimension, server.registryAccess(), false);
        this.server = server;
        server.addLevel(this);
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public Difficulty getDifficulty() { return server.getDifficulty(); }
    public Scoreboard getScoreboard() { return server.getScoreboard(); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    /**
     * Always 0, 64, 0 here, as nothing sets it, while Minecraft takes the spawn point from the
     * level data.
     */
    public BlockPos getSharedSpawnPos() { return sharedSpawnPos; }
    public LevelTicks<Block> getBlockTicks() { return blockTicks; }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        // Only the thundering flag is kept, and clearTime, weatherTime and raining are ignored,
        // where Minecraft stores all four in the level's weather data.
        this.thundering = thundering;
    }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p && !p.isRemoved()) list.add(p);
        return list;
    }

    public void addNewPlayer(ServerPlayer player) { addFreshEntity(player); }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.remove(reason);
        entities.remove(player);
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) if (e.getUUID().equals(uuid) && !e.isRemoved()) return e;
        return null;
    }

    /** Particles only reach clients, so nothing is sent; the count of players reached is 0. */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        return 0;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        blockTicks.schedule(pos, block, gameTime + delay);
    }

    /** One level tick: time, due scheduled block ticks, random block ticks, entities, then block-entity tickers. */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        // Day time always advances here, while Minecraft advances it only while the daylight-cycle
        // game rule is on.
        dayTime++;

        for (LevelTicks.Scheduled<Block> t : blockTicks.takeDue(gameTime)) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.type())) state.tick(this, t.pos(), random);
        }

        // Each block gets 3 random ticks per 4096 blocks per tick, as with the default randomTickSpeed.
        for (var entry : new ArrayList<>(blocks.entrySet())) {
            BlockState state = entry.getValue();
            if (state.isRandomlyTicking() && random.nextInt(4096) < 3 && getBlockState(entry.getKey()) == state) {
                state.randomTick(this, entry.getKey(), random);
            }
        }

        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && !entity.isPassenger()) tickEntity(entity, false);
        }
        entities.removeIf(Entity::isRemoved);
        updateTracking();

        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (!be.isRemoved()) tickBlockEntity(be);
        }
    }

    /** As ChunkMap's entity trackers: a player within 80 blocks (5 chunks, the default tracking range) starts seeing an entity, one
     *  that leaves the range or the level, or an entity that is removed, stops. */
    private void updateTracking() {
        for (Entity entity : new ArrayList<>(seenBy.keySet())) {
            if (!entities.contains(entity)) for (ServerPlayer p : seenBy.remove(entity)) entity.stopSeenByPlayer(p);
        }
        List<ServerPlayer> players = players();
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof ServerPlayer) continue;
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, e -> new HashSet<>());
            for (ServerPlayer p : new ArrayList<>(seen)) {
                if (!players.contains(p) || p.distanceToSqr(entity.getX(), p.getY(), entity.getZ()) > 80.0 * 80.0) {
                    seen.remove(p);
                    entity.stopSeenByPlayer(p);
                }
            }
            for (ServerPlayer p : players) {
                if (!seen.contains(p) && p.distanceToSqr(entity.getX(), p.getY(), entity.getZ()) <= 80.0 * 80.0) {
                    seen.add(p);
                    entity.startSeenByPlayer(p);
                }
            }
        }
    }

    /** An entity's tick between the NeoForge tick events, then its passengers' ride ticks. */
    private void tickEntity(Entity entity, boolean passenger) {
        // This method neither saves the old position nor counts up the entity's tickCount before
        // the tick, both of which Minecraft's level does at this point.
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
            if (passenger) entity.rideTick(); else entity.tick();
        }
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        for (Entity p : entity.getPassengers()) if (!p.isRemoved()) tickEntity(p, true);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.getBlockState();
        BlockEntityTicker<T> ticker = state.getTicker(this, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }
}
