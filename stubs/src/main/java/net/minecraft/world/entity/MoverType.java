// Stand-in for Minecraft 1.21 net.minecraft.world.entity.MoverType: only what the mod calls, plain state.
package net.minecraft.world.entity;

public enum MoverType { SELF }
