// Stand-in for Minecraft 1.21 net.minecraft.world.effect.MobEffectCategory: only what the mod calls, plain state.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
