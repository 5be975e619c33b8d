// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter: keeps its maximum depth.
package net.minecraft.world.level.levelgen.placement;

/**
 * Checks no water depth, unlike Minecraft's filter.
 */
public class SurfaceWaterDepthFilter extends PlacementModifier {
    public final int maxWaterDepth;

    private SurfaceWaterDepthFilter(int maxWaterDepth) {
        this.maxWaterDepth = maxWaterDepth;
    }

    public static SurfaceWaterDepthFilter forMaxDepth(int maxWaterDepth) {
        return new SurfaceWaterDepthFilter(maxWaterDepth);
    }
}
