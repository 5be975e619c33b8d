// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity: the three render queries the mod overrides.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndGatewayBlockEntity extends TheEndPortalBlockEntity {
    private static final int SPAWN_TIME = 200;
    /**
     * Nothing in this stub advances age, so it stays 0 and isSpawning is always true. Minecraft's
     * gateway counts it up as it ticks.
     */
    private long age;

    public TheEndGatewayBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.END_GATEWAY, pos, state);
    }

    public boolean isSpawning() { return age < SPAWN_TIME; }
    public float getSpawnPercent(float partialTick) { return Math.min(1.0F, Math.max(0.0F, (age + partialTick) / SPAWN_TIME)); }
    public boolean shouldRenderBeam() { return isSpawning(); }
}
