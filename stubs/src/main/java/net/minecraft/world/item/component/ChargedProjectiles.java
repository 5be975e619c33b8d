// Stand-in for Minecraft 1.21 net.minecraft.world.item.component.ChargedProjectiles: only what the mod calls, plain state.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Equal here only when they are the same object; Minecraft's equals compares the stacks.
 */
public final class ChargedProjectiles {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
    private final List<ItemStack> items;

    private ChargedProjectiles(List<ItemStack> items) {
        this.items = items;
    }

    public static ChargedProjectiles of(ItemStack stack) {
        return new ChargedProjectiles(List.of(stack.copy()));
    }

    public List<ItemStack> getItems() {
        List<ItemStack> copies = new ArrayList<>();
        items.forEach(stack -> copies.add(stack.copy()));
        return copies;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
