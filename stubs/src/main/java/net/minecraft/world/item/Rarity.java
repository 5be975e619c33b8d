// Stand-in for Minecraft 1.21 net.minecraft.world.item.Rarity: only what the mod calls, plain state.
package net.minecraft.world.item;

public enum Rarity {
    UNCOMMON,
    RARE,
    EPIC
}
