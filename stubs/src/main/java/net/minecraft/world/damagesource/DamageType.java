// Stand-in for Minecraft 1.21 net.minecraft.world.damagesource.DamageType: only what the mod calls, plain state.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
