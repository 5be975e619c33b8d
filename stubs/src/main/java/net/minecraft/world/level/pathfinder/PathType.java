// Stand-in for Minecraft 1.21 net.minecraft.world.level.pathfinder.PathType: the kinds of path nodes.
package net.minecraft.world.level.pathfinder;

public enum PathType {
    WALKABLE, WATER, WATER_BORDER
}
