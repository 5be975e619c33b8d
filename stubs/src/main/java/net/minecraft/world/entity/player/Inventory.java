// Stand-in for Minecraft 1.21 net.minecraft.world.entity.player.Inventory: only what the mod calls, plain state.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 are items (0-8 the hotbar), 36-39 armor (feet to head), 40 the offhand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    public final List<ItemStack> items = filled(INVENTORY_SIZE);
    public final List<ItemStack> armor = filled(4);
    public final List<ItemStack> offhand = filled(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    private static List<ItemStack> filled(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }

    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    public int getSlotWithRemainingSpace(ItemStack stack) {
        if (hasRemainingSpaceForItem(getItem(selected), stack)) return selected;
        if (hasRemainingSpaceForItem(getItem(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) if (hasRemainingSpaceForItem(items.get(i), stack)) return i;
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack existing, ItemStack stack) {
        return !existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack) && existing.isStackable()
                && existing.getCount() < getMaxStackSize(existing);
    }

    /** Merges into matching stacks, then fills free slots; whatever doesn't fit stays in the stack. */
    public boolean add(ItemStack stack) { return add(-1, stack); }

    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        // With a slot given, this stub only moves the whole stack into that slot when it is empty,
        // where Minecraft merges a non-damaged stack into the stack already there.
        if (slot == -1 && stack.isDamaged()) slot = getFreeSlot();
        if (slot >= 0) {
            if (!getItem(slot).isEmpty()) return false;
            setItem(slot, stack.split(stack.getCount()));
            return true;
        }
        int before;
        do {
            before = stack.getCount();
            int target = getSlotWithRemainingSpace(stack);
            if (target == -1) target = getFreeSlot();
            if (target == -1) break;
            ItemStack existing = getItem(target);
            if (existing.isEmpty()) {
                int move = Math.min(stack.getCount(), getMaxStackSize(stack));
                setItem(target, stack.split(move));
            } else {
                int move = Math.min(stack.getCount(), getMaxStackSize(existing) - existing.getCount());
                existing.grow(move);
                stack.shrink(move);
            }
        } while (!stack.isEmpty() && stack.getCount() < before);
        // Minecraft also clears the stack and returns true for a player with infinite materials,
        // as in creative mode; this stub has no such case.
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        add(stack);
        if (!stack.isEmpty()) player.drop(stack, false);
    }

    ItemStack getBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> getSelected();
            case OFFHAND -> offhand.get(0);
            case BODY -> ItemStack.EMPTY;
            default -> armor.get(slot.getIndex());
        };
    }

    void setBySlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> { if (isHotbarSlot(selected)) items.set(selected, stack); }
            case OFFHAND -> offhand.set(0, stack);
            case BODY -> { }
            default -> armor.set(slot.getIndex(), stack);
        }
    }

    /** Every stack of the inventory (main, armor, offhand) ticks in its holder's hands. */
    public void tick() {
        for (List<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isEmpty()) list.get(i).inventoryTick(player.level(), player, i, selected == i);
            }
        }
    }

    private List<ItemStack> listFor(int slot) {
        if (slot < items.size()) return items;
        if (slot < items.size() + armor.size()) return armor;
        return offhand;
    }

    private int indexFor(int slot) {
        if (slot < items.size()) return slot;
        if (slot < items.size() + armor.size()) return slot - items.size();
        return slot - items.size() - armor.size();
    }

    @Override
    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) return ItemStack.EMPTY;
        return listFor(slot).get(indexFor(slot));
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack existing = getItem(slot);
        if (existing.isEmpty() || amount <= 0) return ItemStack.EMPTY;
        ItemStack taken = existing.split(amount);
        if (existing.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack existing = getItem(slot);
        if (slot >= 0 && slot < getContainerSize()) listFor(slot).set(indexFor(slot), ItemStack.EMPTY);
        return existing;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        if (slot >= 0 && slot < getContainerSize()) listFor(slot).set(indexFor(slot), stack);
    }

    /**
     * Minecraft counts changes here; this stub does nothing.
     */
    @Override
    public void setChanged() {}
}
