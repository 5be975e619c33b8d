// Stand-in for Minecraft 1.21 net.minecraft.world.item.trading.ItemCost: only what the mod calls, plain state.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemCost(Item item, int count) {
    public ItemStack itemStack() {
        return new ItemStack(item, count);
    }
}
