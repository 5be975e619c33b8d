// Stand-in for Minecraft 1.21 net.minecraft.world.entity.Entity: only what the mod calls, plain state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public double xo, yo, zo;
    public float yRotO, xRotO;
    private float yRot, xRot;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean hurtMarked;
    public boolean hasImpulse;
    public boolean noPhysics;
    public boolean noCulling;
    public float fallDistance;
    public int invulnerableTime;
    private boolean invulnerable;
    private boolean noGravity;
    private boolean silent;
    private boolean shiftKeyDown;
    private boolean customNameVisible;
    @Nullable private Component customName;
    private int remainingFireTicks;
    private int airSupply = 300;
    private Pose pose = Pose.STANDING;
    @Nullable private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.bb = this.dimensions.makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {}

    public SynchedEntityData getEntityData() { return entityData; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    @Nullable public MinecraftServer getServer() { return level.getServer(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public RandomSource getRandom() { return random; }

    // ---- position / rotation ----
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + dimensions.width() * scale; }
    public double getY(double scale) { return position.y + dimensions.height() * scale; }
    public double getZ(double scale) { return position.z + dimensions.width() * scale; }
    public double getRandomX(double scale) { return getX((2.0 * random.nextDouble() - 1.0) * scale); }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double getRandomZ(double scale) { return getZ((2.0 * random.nextDouble() - 1.0) * scale); }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public BlockPos blockPosition() { return blockPosition; }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }
    public void setOldPosAndRot() {
        this.xo = getX(); this.yo = getY(); this.zo = getZ();
        this.yRotO = yRot; this.xRotO = xRot;
    }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot); setXRot(xRot);
        setOldPosAndRot();
    }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYHeadRot() { return 0.0F; }
    public void setYHeadRot(float rot) {}
    public void setYBodyRot(float rot) {}
    public Vec3 getLookAngle() { return calculateViewVector(getXRot(), getYRot()); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float pitch = xRot * (float) (Math.PI / 180.0);
        float yaw = -yRot * (float) (Math.PI / 180.0);
        float cosYaw = Mth.cos(yaw), sinYaw = Mth.sin(yaw), cosPitch = Mth.cos(pitch), sinPitch = Mth.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    // ---- motion ----
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { this.deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); this.hasImpulse = true; }
    public boolean isPushable() { return false; }
    public boolean isPickable() { return false; }

    public void moveRelative(float amount, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(amount);
        float s = Mth.sin(getYRot() * (float) (Math.PI / 180.0));
        float c = Mth.cos(getYRot() * (float) (Math.PI / 180.0));
        setDeltaMovement(deltaMovement.add(v.x * c - v.z * s, v.y, v.z * c + v.x * s));
    }

    /** Plain movement: the position moves by the vector; a block with a collision shape in the way stops the horizontal move,
     *  the first one met while going down stops the fall; then the block stood on is stepped on and the blocks inside are touched. */
    public void move(MoverType type, Vec3 movement) {
        // Works in whole block cells: a cell is blocked if its block has any collision shape, the
        // fall check looks only at the column under the new centre, upward moves never hit
        // anything, and a landing puts the feet on the top of the cell; Minecraft's move clips the
        // vector against the real shapes of every block the box sweeps, steps up by maxUpStep and
        // scales motion by block speed factors.
        double nx = getX() + movement.x, ny = getY() + movement.y, nz = getZ() + movement.z;
        this.horizontalCollision = !noPhysics && (movement.x != 0.0 || movement.z != 0.0)
                && forEachBlockIn(bb.move(movement.x, 0.0, movement.z), (p, s) -> !bb.intersects(new AABB(p)) && hasCollision(p, s));
        if (horizontalCollision) { nx = getX(); nz = getZ(); }
        boolean landed = false;
        if (!noPhysics && movement.y <= 0.0) {
            int top = Mth.floor(getY() - 1.0E-4);
            int bottom = Mth.floor(ny - (movement.y == 0.0 ? 1.0E-4 : 0.0));
            for (int y = top; y >= bottom && !landed; y--) {
                BlockPos p = BlockPos.containing(nx, y, nz);
                if (hasCollision(p, level.getBlockState(p))) {
                    if (movement.y < 0.0) ny = y + 1.0;
                    landed = true;
                }
            }
        }
        this.verticalCollision = landed && movement.y < 0.0;
        this.onGround = landed;
        if (landed) {
            if (fallDistance > 0.0F) checkFallDamage(movement.y, true, level.getBlockState(BlockPos.containing(nx, ny - 1.0, nz)), BlockPos.containing(nx, ny - 1.0, nz));
            if (movement.y < 0.0) setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
        } else if (movement.y < 0.0) {
            fallDistance -= (float) movement.y;
        }
        setPos(nx, ny, nz);
        if (landed) {
            BlockPos on = BlockPos.containing(nx, ny - 0.2, nz);
            BlockState state = level.getBlockState(on);
            state.getBlock().stepOn(level, on, state, this);
        }
        forEachBlockIn(getBoundingBox(), (p, s) -> { if (!s.isAir()) s.entityInside(level, p, this); return false; });
    }

    private boolean hasCollision(BlockPos pos, BlockState state) {
        return !state.getCollisionShape(level, pos, net.minecraft.world.phys.shapes.CollisionContext.empty()).isEmpty();
    }

    /** Visits the blocks the box (shrunk by a hair) overlaps until the visitor answers true; false when none did. */
    private boolean forEachBlockIn(AABB box, java.util.function.BiPredicate<BlockPos, BlockState> visitor) {
        AABB b = box.inflate(-1.0E-7);
        for (int x = Mth.floor(b.minX); x <= Mth.floor(b.maxX); x++)
            for (int y = Mth.floor(b.minY); y <= Mth.floor(b.maxY); y++)
                for (int z = Mth.floor(b.minZ); z <= Mth.floor(b.maxZ); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (visitor.test(p, level.getBlockState(p))) return true;
                }
        return false;
    }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0F) state.getBlock().fallOn(level, state, pos, this, fallDistance);
            resetFallDistance();
        }
    }
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    public void resetFallDistance() { this.fallDistance = 0.0F; }

    public boolean onGround() { return onGround; }
    /**
     * Looks only at the fluid in the block at the feet, on each call; Minecraft's isInWater
     * returns a flag that each tick updates from the fluids the whole bounding box touches.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(net.minecraft.tags.FluidTags.WATER); }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { this.airSupply = air; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public float maxUpStep() { return 0.0F; }

    // ---- ticking ----
    public void tick() { baseTick(); }

    /**
     * Fire only counts down and never burns; Minecraft's baseTick also hurts a burning entity
     * every 20 ticks, puts out fire in water and updates the water and lava state.
     */
    public void baseTick() {
        setOldPosAndRot();
        if (invulnerableTime > 0) invulnerableTime--;
        if (remainingFireTicks > 0) remainingFireTicks--;
        tickCount++;
    }

    // ---- dimensions ----
    public AABB getBoundingBox() { return bb; }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }

    // ---- damage / life ----
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return false;
        markHurt();
        return false;
    }
    protected void markHurt() { this.hurtMarked = true; }
    public boolean isInvulnerableTo(DamageSource source) {
        // Only GENERIC_KILL gets past invulnerability here; Minecraft also lets through damage
        // tagged to bypass invulnerability and damage from a creative player, and makes
        // fire-immune entities immune to fire types and fall-immune types immune to fall.
        return isRemoved() || invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL);
    }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isSpectator() { return false; }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    /**
     * Only sets fire; Minecraft's thunderHit also deals 5 lightning damage.
     */
    public void thunderHit(ServerLevel level, LightningBolt bolt) { igniteForSeconds(8.0F); }
    public net.minecraft.world.damagesource.DamageSources damageSources() { return level.damageSources(); }

    public void kill() { remove(RemovalReason.KILLED); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) {
        // Stops riding for every reason and tells the level nothing; Minecraft stops riding only
        // for reasons that destroy the entity, such as KILLED and DISCARDED, and notifies the
        // level callback.
        if (removalReason == null) removalReason = reason;
        ejectPassengers();
        stopRiding();
    }
    public void unsetRemoved() { this.removalReason = null; }
    public boolean isRemoved() { return removalReason != null; }

    // ---- items ----
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item), 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    // ---- names / teams ----
    public Component getName() { return customName != null ? customName : getTypeName(); }
    protected Component getTypeName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomName(@Nullable Component name) { this.customName = name; }
    public boolean hasCustomName() { return customName != null; }
    public void setCustomNameVisible(boolean visible) { this.customNameVisible = visible; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public String getScoreboardName() { return getStringUUID(); }
    @Nullable public PlayerTeam getTeam() { return level.getScoreboard().getPlayersTeam(getScoreboardName()); }
    public boolean isAlliedTo(Entity other) { return other != null && getTeam() != null && getTeam() == other.getTeam(); }

    // ---- flags ----
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    /**
     * Ignored here; Minecraft sets the swimming shared flag.
     */
    public void setSwimming(boolean swimming) { }
    public boolean isEffectiveAi() { return !level.isClientSide; }

    // ---- sound ----
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
    public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }
    protected void playStepSound(BlockPos pos, BlockState state) {}

    // ---- distances ----
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }

    /** A player's right-click on this entity (Player.interactOn). */
    public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    // ---- passengers ----
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    @Nullable public Entity getVehicle() { return vehicle; }
    public boolean startRiding(Entity vehicle, boolean force) {
        // force is ignored, and only riding itself or the current vehicle is refused; Minecraft
        // also refuses a vehicle that rides this entity, checks canRide and canAddPassenger unless
        // forced, and sets the pose to standing.
        if (vehicle == this || this.vehicle == vehicle) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
    public void stopRiding() {
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }
    /** Ticks this passenger as the level does, then puts it at its vehicle's attachment point. */
    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (vehicle != null) vehicle.positionRider(this);
    }
    protected void positionRider(Entity passenger) {
        if (!passengers.contains(passenger)) return;
        Vec3 p = position().add(getPassengerAttachmentPoint(passenger, getDimensions(getPose()), 1.0F));
        passenger.setPos(p.x, p.y, p.z);
    }
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0.0, dimensions.height(), 0.0);
    }
    public void ejectPassengers() { for (Entity e : getPassengers()) e.stopRiding(); }

    // ---- tracking ----
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}

    // ---- data ----
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position and rotation go to separate X, Y, Z, YRot and XRot keys, and motion, fire, air,
        // custom name and fall distance are not saved; Minecraft writes Pos and Rotation lists and
        // those fields as well, so tags written here differ from vanilla entity saves.
        tag.putDouble("X", getX());
        tag.putDouble("Y", getY());
        tag.putDouble("Z", getZ());
        tag.putFloat("YRot", getYRot());
        tag.putFloat("XRot", getXRot());
        tag.putUUID("UUID", uuid);
        tag.putBoolean("Invulnerable", invulnerable);
        tag.putBoolean("NoGravity", noGravity);
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        CompoundTag attachments = serializeAttachments(level.registryAccess());
        if (attachments != null) tag.put(ATTACHMENTS_NBT_KEY, attachments);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        // Reads the X, Y, Z, YRot and XRot keys that saveWithoutId writes; Minecraft's load reads
        // Pos, Motion and Rotation lists instead.
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        setYRot(tag.getFloat("YRot"));
        setXRot(tag.getFloat("XRot"));
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        invulnerable = tag.getBoolean("Invulnerable");
        noGravity = tag.getBoolean("NoGravity");
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData");
        if (tag.contains(ATTACHMENTS_NBT_KEY)) deserializeAttachments(level.registryAccess(), tag.getCompound(ATTACHMENTS_NBT_KEY));
        readAdditionalSaveData(tag);
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
