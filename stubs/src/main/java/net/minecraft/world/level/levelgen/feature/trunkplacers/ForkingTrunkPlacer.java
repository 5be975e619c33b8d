// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.trunkplacers.ForkingTrunkPlacer.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

/**
 * Builds no trunk, unlike Minecraft's.
 */
public class ForkingTrunkPlacer extends TrunkPlacer {
    public ForkingTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }
}
