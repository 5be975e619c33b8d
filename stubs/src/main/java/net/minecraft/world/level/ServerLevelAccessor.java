// Stand-in for Minecraft 1.21 net.minecraft.world.level.ServerLevelAccessor: a level accessor backed by a ServerLevel.
package net.minecraft.world.level;


public interface ServerLevelAccessor extends LevelAccessor {
}
