// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.GenerationStep: the decoration steps in vanilla order.
package net.minecraft.world.level.levelgen;

public class GenerationStep {
    public enum Decoration {
        UNDERGROUND_ORES,
        UNDERGROUND_DECORATION,
        VEGETAL_DECORATION
    }
}
