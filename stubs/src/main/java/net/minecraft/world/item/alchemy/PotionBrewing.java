// Stand-in for Minecraft 1.21 net.minecraft.world.item.alchemy.PotionBrewing: only what the mod calls, plain state.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike vanilla, mix returns EMPTY instead of the unchanged potion when nothing matches, keeps
 * the input's other components and custom effects, and has no container mixes such as splash
 * conversion.
 */
public class PotionBrewing {
    private final List<Mix<Potion>> potionMixes;

    PotionBrewing(List<Mix<Potion>> potionMixes) {
        this.potionMixes = potionMixes;
    }

    /** Returns the brewed potion stack, or EMPTY when no mix matches. */
    public ItemStack mix(ItemStack ingredient, ItemStack potionStack) {
        PotionContents contents = potionStack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        if (contents.potion().isEmpty()) {
            return ItemStack.EMPTY;
        }
        for (Mix<Potion> mix : potionMixes) {
            if (contents.is(mix.from()) && ingredient.is(mix.ingredient())) {
                ItemStack result = potionStack.copyWithCount(1);
                result.set(DataComponents.POTION_CONTENTS, contents.withPotion(mix.to()));
                return result;
            }
        }
        return ItemStack.EMPTY;
    }

    public record Mix<T>(Holder<T> from, Item ingredient, Holder<T> to) {
    }

    public static class Builder {
        private final List<Mix<Potion>> potionMixes = new ArrayList<>();

        public void addMix(Holder<Potion> input, Item reagent, Holder<Potion> result) {
            this.potionMixes.add(new Mix<>(input, reagent, result));
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(potionMixes));
        }
    }
}
