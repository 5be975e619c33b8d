// Stand-in for Minecraft 1.21 net.minecraft.world.level.LevelReader: world queries built on block states.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);

    boolean isClientSide();

    RegistryAccess registryAccess();

    int getMinBuildHeight();

    int getMaxBuildHeight();

    /** The position just above the highest non-air block of the column (or the bottom of the world if the column is empty). */
    default BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // Ignores the type and counts any non-air block, unlike Minecraft, where each heightmap
        // type tests its own blocks.
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) {
                return new BlockPos(pos.getX(), y + 1, pos.getZ());
            }
        }
        return new BlockPos(pos.getX(), getMinBuildHeight(), pos.getZ());
    }

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    default boolean canSeeSky(BlockPos pos) {
        // Checks blocks, so even glass hides the sky here, where Minecraft checks sky light.
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        }
        return true;
    }

    default boolean canSeeSkyFromBelowWater(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            BlockPos p = new BlockPos(pos.getX(), y, pos.getZ());
            if (!getBlockState(p).isAir() && getFluidState(p).isEmpty()) return false;
        }
        return true;
    }

    default boolean isLoaded(BlockPos pos) { return true; }
}
