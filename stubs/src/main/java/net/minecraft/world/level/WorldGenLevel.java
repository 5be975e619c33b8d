// Stand-in for Minecraft 1.21 net.minecraft.world.level.WorldGenLevel: the level handed to features.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
