// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.type.capability.ICurio: per-stack curio behaviour, permissive defaults.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Per-stack curio hooks; defaults do nothing and allow equip and unequip.
 */
public interface ICurio {
    ItemStack getStack();

    default void curioTick(SlotContext slotContext) {
    }

    default void onEquip(SlotContext slotContext, ItemStack prevStack) {
    }

    default void onUnequip(SlotContext slotContext, ItemStack newStack) {
    }

    default boolean canEquip(SlotContext slotContext) {
        return true;
    }

    default boolean canUnequip(SlotContext slotContext) {
        return true;
    }
}
