// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.heightproviders.TrapezoidHeight: keeps its anchors and plateau.
package net.minecraft.world.level.levelgen.heightproviders;

import net.minecraft.world.level.levelgen.VerticalAnchor;

/**
 * Samples no height here, unlike Minecraft's, which picks a Y between the anchors.
 */
public class TrapezoidHeight extends HeightProvider {
    public final VerticalAnchor minInclusive;
    public final VerticalAnchor maxInclusive;
    public final int plateau;

    private TrapezoidHeight(VerticalAnchor minInclusive, VerticalAnchor maxInclusive, int plateau) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
        this.plateau = plateau;
    }

    public static TrapezoidHeight of(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        return new TrapezoidHeight(minInclusive, maxInclusive, 0);
    }
}
