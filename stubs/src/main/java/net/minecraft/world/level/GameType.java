// Stand-in for Minecraft 1.21 net.minecraft.world.level.GameType.
package net.minecraft.world.level;

/**
 * Minecraft also has ADVENTURE, with id 2.
 */
public enum GameType {
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    SPECTATOR(3, "spectator");

    GameType(int id, String name) {
    }
}
