// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.structure.BoundingBox: an inclusive box of block positions.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;

public class BoundingBox {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    /** The box that holds the one block position. */
    public BoundingBox(BlockPos pos) {
        this.minX = this.maxX = pos.getX();
        this.minY = this.maxY = pos.getY();
        this.minZ = this.maxZ = pos.getZ();
    }

    public boolean isInside(Vec3i pos) {
        return pos.getX() >= minX && pos.getX() <= maxX && pos.getY() >= minY && pos.getY() <= maxY && pos.getZ() >= minZ && pos.getZ() <= maxZ;
    }
}
