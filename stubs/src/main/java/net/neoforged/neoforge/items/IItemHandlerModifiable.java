// Stand-in for NeoForge 21.x net.neoforged.neoforge.items.IItemHandlerModifiable: only what the mod calls, plain state.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
