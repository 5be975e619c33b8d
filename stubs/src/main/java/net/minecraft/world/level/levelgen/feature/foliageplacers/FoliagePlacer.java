// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer: keeps radius and offset.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

/**
 * Places no foliage, unlike Minecraft's foliage placer.
 */
public abstract class FoliagePlacer {
    public final IntProvider radius;
    public final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }
}
