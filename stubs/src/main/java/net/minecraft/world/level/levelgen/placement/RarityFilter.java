// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.placement.RarityFilter: keeps its one-in-N chance.
package net.minecraft.world.level.levelgen.placement;

/**
 * Never drops positions here, unlike Minecraft.
 */
public class RarityFilter extends PlacementModifier {
    public final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter onAverageOnceEvery(int chance) {
        return new RarityFilter(chance);
    }
}
