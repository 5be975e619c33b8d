// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.heightproviders.UniformHeight: keeps its anchors.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Holds only the anchors; Minecraft's class also samples a uniform height between them.
 */
public class UniformHeight extends HeightProvider {
    public final VerticalAnchor minInclusive;
    public final VerticalAnchor maxInclusive;

    private UniformHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformHeight of(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new UniformHeight(minInclusive, maxInclusive);
    }
}
