// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.VerticalAnchor: only the absolute anchor the mod uses.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    record Absolute(int y) implements VerticalAnchor {
    }
}
