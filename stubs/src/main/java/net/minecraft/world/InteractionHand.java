// Stand-in for Minecraft 1.21 net.minecraft.world.InteractionHand: only what the mod calls, plain state.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
