// Stand-in for Minecraft 1.21 net.minecraft.world.item.UseAnim: only what the mod calls, plain state.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW,
    CROSSBOW
}
