// Stand-in for Minecraft 1.21 net.minecraft.world.item.ItemDisplayContext: only what the mod calls, plain state.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE,
    THIRD_PERSON_LEFT_HAND,
    THIRD_PERSON_RIGHT_HAND;
}
