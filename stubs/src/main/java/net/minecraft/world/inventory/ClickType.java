// Stand-in for Minecraft 1.21 net.minecraft.world.inventory.ClickType: only what the mod calls, plain state.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
