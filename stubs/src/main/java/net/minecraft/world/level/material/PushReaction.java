// Stand-in for Minecraft 1.21 net.minecraft.world.level.material.PushReaction.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK }
