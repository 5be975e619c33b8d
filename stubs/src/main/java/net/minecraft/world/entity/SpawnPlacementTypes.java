// Stand-in for Minecraft 1.21 net.minecraft.world.entity.SpawnPlacementTypes: only what the mod calls, plain state.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType IN_WATER = (level, pos, type) -> !level.getFluidState(pos).isEmpty();
    SpawnPlacementType ON_GROUND = (level, pos, type) -> !level.getBlockState(pos.below()).isAir() && level.getBlockState(pos).isAir();
}
