// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.Heightmap: only the heightmap types.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG,
        OCEAN_FLOOR_WG,
        OCEAN_FLOOR,
        MOTION_BLOCKING_NO_LEAVES
    }
}
