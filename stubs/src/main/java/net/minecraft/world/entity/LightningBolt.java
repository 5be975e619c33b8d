// Stand-in for Minecraft 1.21 net.minecraft.world.entity.LightningBolt: only what the mod calls, plain state.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.noCulling = true;
    }

    @Override
    public void tick() {
        super.tick();
        // Entities are struck only while life is 2, with no fire, no thunder sound and no repeat
        // flashes, unlike Minecraft's bolt.
        if (life == 2 && level() instanceof ServerLevel serverLevel) {
            List<Entity> hit = level().getEntities(this, getBoundingBox().inflate(3.0, 6.0, 3.0), Entity::isAlive);
            for (Entity e : hit) e.thunderHit(serverLevel, this);
        }
        if (--life < 0) discard();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}
}
