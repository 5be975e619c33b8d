// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.placement.HeightmapPlacement: keeps its heightmap type.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Moves no position onto the heightmap, unlike Minecraft's class.
 */
public class HeightmapPlacement extends PlacementModifier {
    public final Heightmap.Types heightmap;

    private HeightmapPlacement(Heightmap.Types heightmap) {
        this.heightmap = heightmap;
    }

    public static HeightmapPlacement onHeightmap(Heightmap.Types heightmap) {
        return new HeightmapPlacement(heightmap);
    }
}
