// Stand-in for Minecraft 1.21 net.minecraft.world.item.crafting.Ingredient: only what the mod calls, plain state.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        // Minecraft filters out empty stacks here, but this stub keeps them, so isEmpty and test
        // can differ.
        return new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (this.isEmpty()) {
            return stack.isEmpty();
        }
        for (ItemStack item : items) {
            if (stack.is(item.getItem())) return true;
        }
        return false;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }
}
