// Stand-in for Minecraft 1.21 net.minecraft.world.inventory.AbstractContainerMenu: only what the mod calls, plain state.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block targetBlock) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(targetBlock)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    public MenuType<?> getType() {
        if (this.menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return this.menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        this.dataSlots.add(dataSlot);
        return dataSlot;
    }

    public Slot getSlot(int slotId) {
        return this.slots.get(slotId);
    }

    /**
     * This does nothing here, unlike vanilla, which sends changed slots and data slots to
     * listeners and the remote side.
     */
    public void broadcastChanges() {
    }

    public boolean clickMenuButton(Player player, int id) {
        return false;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Plain click handling: shift-click runs quickMoveStack, a plain click swaps or merges with the carried stack. */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Vanilla treats slot -999 as a click outside the window that drops the carried stack, but
        // here any out-of-range id is ignored.
        if (slotId < 0 || slotId >= this.slots.size()) {
            return;
        }
        Slot slot = this.slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.mayPickup(player)) return;
            ItemStack moved = this.quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = this.quickMoveStack(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP) {
            ItemStack inSlot = slot.getItem();
            ItemStack held = this.getCarried();
            if (held.isEmpty()) {
                if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                    int amount = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                    ItemStack taken = slot.remove(amount);
                    this.setCarried(taken);
                    slot.onTake(player, taken);
                }
            } else if (slot.mayPlace(held)) {
                if (inSlot.isEmpty()) {
                    int amount = button == 0 ? held.getCount() : 1;
                    slot.setByPlayer(held.split(Math.min(amount, slot.getMaxStackSize(held))));
                } else if (ItemStack.isSameItemSameComponents(inSlot, held)) {
                    int amount = Math.min(button == 0 ? held.getCount() : 1, slot.getMaxStackSize(inSlot) - inSlot.getCount());
                    if (amount > 0) {
                        inSlot.grow(amount);
                        held.shrink(amount);
                        slot.setChanged();
                    }
                } else if (held.getCount() <= slot.getMaxStackSize(held) && slot.mayPickup(player)) {
                    slot.setByPlayer(held);
                    this.setCarried(inSlot);
                }
            }
        }
    }

    public void removed(Player player) {
        // The carried stack always goes back to the inventory here, unlike vanilla, which drops it
        // when the player is dead or disconnected.
        if (!this.carried.isEmpty()) {
            player.getInventory().placeItemBackInInventory(this.carried);
            this.carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        // Items are taken out on either side and always returned to the inventory, unlike vanilla,
        // which drops them for a dead or disconnected player and moves them only on a server
        // player.
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!stack.isEmpty()) {
                player.getInventory().placeItemBackInInventory(stack);
            }
        }
    }

    public void slotsChanged(Container container) {
        this.broadcastChanges();
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    /** Merges into matching stacks in [startIndex, endIndex) first, then into empty slots; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        if (stack.isStackable()) {
            int i = reverseDirection ? endIndex - 1 : startIndex;
            while (!stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = this.slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int max = slot.getMaxStackSize(target);
                    int total = target.getCount() + stack.getCount();
                    if (total <= max) {
                        stack.setCount(0);
                        target.setCount(total);
                        slot.setChanged();
                        moved = true;
                    } else if (target.getCount() < max) {
                        stack.shrink(max - target.getCount());
                        target.setCount(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            int i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = this.slots.get(i);
                if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                    int max = slot.getMaxStackSize(stack);
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }
}
