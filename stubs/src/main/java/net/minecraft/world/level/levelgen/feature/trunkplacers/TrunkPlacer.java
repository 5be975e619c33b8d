// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer: keeps its height numbers.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

/**
 * Places no logs, unlike Minecraft's trunk placer.
 */
public abstract class TrunkPlacer {
    public final int baseHeight;
    public final int heightRandA;
    public final int heightRandB;

    public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }
}
