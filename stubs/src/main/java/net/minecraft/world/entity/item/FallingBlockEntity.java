// Stand-in for Minecraft 1.21 net.minecraft.world.entity.item.FallingBlockEntity: only what the mod calls, plain state.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Falls straight down; on landing it places its block (or drops it as an item when the spot is taken). */
public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.SAND.defaultBlockState();
    public int time;
    public boolean dropItem = true;
    private boolean hurtEntities;
    private int fallDamageMax = 40;
    private float fallDamagePerDistance;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.FALLING_BLOCK, level);
        this.blockState = state;
        setPos(x, y, z);
        setDeltaMovement(0.0, 0.0, 0.0);
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        // Unlike Minecraft, a waterlogged state is not cleared of water before it falls.
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.setBlock(pos, state.getFluidState().createLegacyBlock(), 3);
        level.addFreshEntity(entity);
        return entity;
    }

    public void setHurtsEntities(float fallDamagePerDistance, int fallDamageMax) {
        this.hurtEntities = true;
        this.fallDamagePerDistance = fallDamagePerDistance;
        this.fallDamageMax = fallDamageMax;
    }

    @Override
    public void tick() {
        if (blockState.isAir()) {
            discard();
            return;
        }
        super.tick();
        time++;
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
        move(MoverType.SELF, getDeltaMovement());
        if (level().isClientSide) return;
        if (onGround()) {
            BlockPos pos = blockPosition();
            // Only air takes the block here; Minecraft also places into replaceable spots and
            // checks the block can survive.
            if (level().getBlockState(pos).isAir()) level().setBlock(pos, blockState, 3);
            else if (dropItem) spawnAtLocation(new ItemStack(blockState.getBlock()));
            discard();
        } else if (time > 600) {
            if (dropItem) spawnAtLocation(new ItemStack(blockState.getBlock()));
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(0.98));
        }
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, net.minecraft.world.damagesource.DamageSource source) {
        if (!hurtEntities) return false;
        int distance = (int) Math.ceil(fallDistance - 1.0F);
        if (distance < 0) return false;
        float damage = Math.min((float) Math.floor(distance * fallDamagePerDistance), fallDamageMax);
        // Every living entity is hit; Minecraft spares creative and spectator players.
        for (Entity e : level().getEntities(this, getBoundingBox(), e -> e instanceof LivingEntity && e.isAlive())) {
            e.hurt(damageSources().fallingBlock(this), damage);
        }
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // The block state is not saved, so a reloaded entity falls as sand; Minecraft stores it.
        tag.putInt("Time", time);
        tag.putBoolean("DropItem", dropItem);
        tag.putBoolean("HurtEntities", hurtEntities);
        tag.putFloat("FallHurtAmount", fallDamagePerDistance);
        tag.putInt("FallHurtMax", fallDamageMax);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        time = tag.getInt("Time");
        dropItem = tag.getBoolean("DropItem");
        hurtEntities = tag.getBoolean("HurtEntities");
        fallDamagePerDistance = tag.getFloat("FallHurtAmount");
        fallDamageMax = tag.getInt("FallHurtMax");
    }
}
