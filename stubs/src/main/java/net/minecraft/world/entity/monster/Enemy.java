// Stand-in for Minecraft 1.21 net.minecraft.world.entity.monster.Enemy: only what the mod calls, plain state.
package net.minecraft.world.entity.monster;

public interface Enemy {}
