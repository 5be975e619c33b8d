// Stand-in for Minecraft 1.21 net.minecraft.world.Difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL(0, "peaceful"),
    NORMAL(2, "normal");

    Difficulty(int id, String key) {
    }
}
