// Stand-in for Minecraft 1.21 net.minecraft.world.item.enchantment.ItemEnchantments: only what the mod calls, plain state.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new LinkedHashMap<>());
    private final Map<Holder<Enchantment>, Integer> enchantments;

    ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    /**
     * Holders with the same registry key count as one enchantment here, while Minecraft's map
     * compares the holders themselves.
     */
    static boolean sameEnchantment(Holder<Enchantment> a, Holder<Enchantment> b) {
        return a.equals(b) || (a.unwrapKey().isPresent() && a.unwrapKey().equals(b.unwrapKey()));
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> entry : enchantments.entrySet()) {
            if (sameEnchantment(entry.getKey(), enchantment)) return entry.getValue();
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ItemEnchantments e && this.enchantments.equals(e.enchantments);
    }

    @Override
    public int hashCode() {
        return enchantments.hashCode();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments enchantments) {
            this.enchantments = new LinkedHashMap<>(enchantments.enchantments);
        }

        private void removeSame(Holder<Enchantment> enchantment) {
            enchantments.keySet().removeIf(key -> sameEnchantment(key, enchantment));
        }

        public void set(Holder<Enchantment> enchantment, int level) {
            removeSame(enchantment);
            if (level > 0) {
                enchantments.put(enchantment, Math.min(level, 255));
            }
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(new LinkedHashMap<>(enchantments));
        }
    }
}
