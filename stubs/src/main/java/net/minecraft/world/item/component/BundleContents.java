// Stand-in for Minecraft 1.21 net.minecraft.world.item.component.BundleContents: only what the mod calls, plain state.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Only an empty stack is refused here; Minecraft's tryInsert also refuses items that cannot fit
 * inside container items, such as shulker boxes.
 */
public final class BundleContents {
    /** Bundle capacity in 64ths: one full stack of a 64-stackable item fills it. */
    public static final int MAX_WEIGHT = 64;
    public static final BundleContents EMPTY = new BundleContents(List.of());

    private final List<ItemStack> items;
    private final int weight;

    BundleContents(List<ItemStack> items) {
        this.items = items;
        int total = 0;
        for (ItemStack stack : items) {
            total += weightOf(stack) * stack.getCount();
        }
        this.weight = total;
    }

    private static int weightOf(ItemStack stack) {
        return MAX_WEIGHT / Math.max(1, stack.getMaxStackSize());
    }

    public static class Mutable {
        private final List<ItemStack> items;
        private int weight;

        public Mutable(BundleContents contents) {
            this.items = new ArrayList<>(contents.items);
            this.weight = contents.weight;
        }

        /** Moves as much of the stack as fits into the bundle; returns how many items went in. */
        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty()) {
                return 0;
            }
            int unit = weightOf(stack);
            int amount = Math.min(stack.getCount(), (MAX_WEIGHT - this.weight) / unit);
            if (amount <= 0) {
                return 0;
            }
            this.weight += unit * amount;
            for (int i = 0; i < items.size(); i++) {
                ItemStack existing = items.get(i);
                if (ItemStack.isSameItemSameComponents(existing, stack)) {
                    ItemStack merged = existing.copyWithCount(existing.getCount() + amount);
                    items.remove(i);
                    items.add(0, merged);
                    stack.shrink(amount);
                    return amount;
                }
            }
            items.add(0, stack.split(amount));
            return amount;
        }

        public BundleContents toImmutable() {
            return new BundleContents(List.copyOf(items));
        }
    }
}
