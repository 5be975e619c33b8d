// Stand-in for Minecraft 1.21 net.minecraft.world.level.Level: blocks, block entities and entities kept in plain maps and lists.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    @Nullable
    private Holder<Biome> defaultBiome;
    @Nullable
    private DamageSources damageSources;
    protected long gameTime;
    protected long dayTime;
    protected boolean thundering;
    protected Difficulty difficulty = Difficulty.NORMAL;
    private final Scoreboard scoreboard = new Scoreboard();

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public RandomSource getRandom() { return random; }
    /**
     * Fixed for every dimension here; Minecraft takes the limits from the dimension type, so the
     * Nether's top is lower there.
     */
    @Override public int getMinBuildHeight() { return -64; }
    @Override public int getMaxBuildHeight() { return 320; }
    @Override @Nullable public MinecraftServer getServer() { return null; }

    /**
     * Each level gets its own scoreboard, whereas Minecraft's server levels all share the server's
     * one.
     */
    public Scoreboard getScoreboard() { return scoreboard; }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    // --- time and weather ---
    @Override public long getGameTime() { return gameTime; }
    @Override public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { this.dayTime = time; }
    /**
     * Decided by time of day alone, so exactly one of isDay and isNight is true; Minecraft uses
     * sky darkness and gives false for both in fixed-time dimensions.
     */
    public boolean isDay() { return dayTime % 24000L < 13000L; }
    public boolean isNight() { return !isDay(); }
    public boolean isThundering() { return thundering; }

    @Override public Difficulty getDifficulty() { return difficulty; }
    @Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Inhabited time and moon brightness are passed as zero, unlike Minecraft, which reads
        // them from the chunk and the level.
        return new DifficultyInstance(getDifficulty(), getDayTime(), 0L, 0.0F);
    }

    // --- biomes ---
    /** The biome told for the position, else the level's biome, else plains (from the registries when they hold it); there is no biome generation. */
    @Override public Holder<Biome> getBiome(BlockPos pos) {
        Holder<Biome> b = biomes.get(pos.immutable());
        if (b != null) return b;
        if (defaultBiome == null) {
            defaultBiome = registryAccess.registry(Registries.BIOME).flatMap(r -> r.getHolder(Biomes.PLAINS))
                    .orElseGet(() -> Holder.Reference.createStandAlone(Biomes.PLAINS));
        }
        return defaultBiome;
    }
    public void setBiome(BlockPos pos, Holder<Biome> biome) { biomes.put(pos.immutable(), biome); }

    // --- blocks ---
    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.AIR.defaultBlockState();
    }

    @Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // No build-height check, client sync or lighting here; Minecraft's setBlock returns false
        // outside the height limits.
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(key); else blocks.put(key, state);
        boolean movedByPiston = (flags & 64) != 0;
        if (!isClientSide) old.onRemove(this, key, state, movedByPiston);
        BlockEntity be = blockEntities.get(key);
        if (be != null && (!state.hasBlockEntity() || old.getBlock() != state.getBlock())) {
            be.setRemoved();
            blockEntities.remove(key);
            be = null;
        }
        if (be != null) {
            be.setBlockState(state);
        } else if (state.hasBlockEntity()) {
            BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(key, state);
            if (created != null) setBlockEntity(created);
        }
        if (!isClientSide) state.onPlace(this, key, old, movedByPiston);
        if ((flags & 1) != 0) updateNeighborsAt(key, state.getBlock());
        if ((flags & 16) == 0) state.updateNeighbourShapes(this, key, flags & ~33);
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        // Visits neighbours in Direction.values() order and recurses at once; Minecraft goes west,
        // east, down, up, north, south and queues chained updates.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            getBlockState(n).handleNeighborChanged(this, n, block, pos, false);
        }
    }

    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    @Override public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Unlike Minecraft, the block entity is not handed to the drop code, and no break
        // particles or game event follow.
        if (dropBlock) Block.dropResources(state, this, pos);
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    @Override @Nullable public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        BlockEntity old = blockEntities.put(be.getBlockPos().immutable(), be);
        if (old != null && old != be) old.setRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    // --- entities ---
    /** Adds the entity; false when an entity with the same UUID is already in the level. */
    @Override public boolean addFreshEntity(Entity entity) {
        for (Entity e : entities) if (e.getUUID().equals(entity.getUUID())) return false;
        // NeoForge posts EntityJoinLevelEvent on the game bus before the entity is added; cancelled, it is not added.
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.add(entity);
        return true;
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity e : entities) if (e.getId() == id && !e.isRemoved()) return e;
        return null;
    }

    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player p && !p.isRemoved()) list.add(p);
        return list;
    }

    @Nullable
    public Player getPlayerByUUID(java.util.UUID uuid) {
        for (Player p : players()) if (p.getUUID().equals(uuid)) return p;
        return null;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) {
            // Parts of multipart entities are not added, unlike Minecraft.
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && filter.test(e)) list.add(e);
        }
        return list;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) { return getEntities(except, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) {
                T t = clazz.cast(e);
                if (filter.test(t)) list.add(t);
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return getEntitiesOfClass(clazz, box, e -> true); }

    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
        Player best = null;
        double bestDist = -1.0;
        for (Player p : players()) {
            if (!filter.test(p)) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((distance < 0.0 || d < distance * distance) && (bestDist == -1.0 || d < bestDist)) {
                bestDist = d;
                best = p;
            }
        }
        return best;
    }

    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        return getNearestPlayer(x, y, z, distance, e -> !e.isSpectator() && (!creativePlayers || !((Player) e).isCreative()));
    }

    @Nullable
    public Player getNearestPlayer(Entity entity, double distance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {}

    /** Scheduled block ticks only run on a ServerLevel. */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay) {}

    // --- effects that only reach clients: nothing is kept ---
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    // --- explosions ---
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, false, interaction);
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction interaction) {
        // Every interaction but NONE destroys blocks; Minecraft checks the mobGriefing rule for
        // MOB and may decay drops.
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire,
                interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.ExplosionEvent.Start(this, explosion)).isCanceled()) {
            return explosion;
        }
        explosion.explode();
        explosion.finalizeExplosion();
        return explosion;
    }

    /**
     * Minecraft's enum also has BLOCK and TRIGGER.
     */
    public enum ExplosionInteraction { NONE, MOB, TNT }
}
