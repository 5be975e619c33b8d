/*
 * Runs the MrCarlos shop: four display slots, each holding one fixed item, above the player's
 * inventory. The display slots refuse both placing and taking, so tryBuy is the only way to get
 * their items. tryBuy looks up the price for the slot, checks and removes that many emeralds, and
 * hands over a copy of the displayed stack. The entity is optional; without it, stillValid always
 * passes and removed does nothing extra.
 */
package cl.Obrivio.The_Fallen_God.inventory;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlos;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class MrCarlosMenu extends AbstractContainerMenu {

    public static final int SHOP_SLOTS = 4;
    /**
     * tryBuy reads PRICES by shop slot index, so it needs at least SHOP_SLOTS entries; slot 0
     * costs 2 emeralds and slot 3 costs 10.
     */
    public static final int[] PRICES = {2, 4, 8, 10};

    /**
     * Built fresh for each menu, and purchases hand out copies, so the displayed stock never runs
     * out.
     */
    private final ItemStackHandler shopInventory;
    private final Player player;
    @Nullable
    private final MrCarlos mrCarlos;

    public MrCarlosMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, null);
    }

    public MrCarlosMenu(int containerId, Inventory playerInventory, @Nullable Entity entity) {
        super(ModMenuTypes.MR_CARLOS_MENU.get(), containerId);
        this.player = playerInventory.player;

        // A null entity, or any entity that is not a MrCarlos, leaves mrCarlos null.
        if (entity instanceof MrCarlos carlos) {
            this.mrCarlos = carlos;
        } else {
            this.mrCarlos = null;
        }

        this.shopInventory = new ItemStackHandler(SHOP_SLOTS);
        fillShopItems();

        setupSlots(playerInventory);
    }

    private void fillShopItems() {
        shopInventory.setStackInSlot(0, new ItemStack(ModItems.CHORIPAN.get(), 1));
        shopInventory.setStackInSlot(1, new ItemStack(ModItems.COMPLETO.get(), 1));
        shopInventory.setStackInSlot(2, new ItemStack(ModItems.CAZUELA.get(), 1));
        shopInventory.setStackInSlot(3, new ItemStack(ModItems.GORRA_DE_MR_CARLOS.get(), 1));
    }

    private void setupSlots(Inventory playerInventory) {
        for (int i = 0; i < SHOP_SLOTS; i++) {
            // The shop slots sit at x 26, 62, 98 and 134 on row y 24.
            addSlot(new SlotItemHandler(shopInventory, i, 26 + i * 36, 24) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }

                @Override
                public boolean mayPickup(Player player) {
                    return false;
                }
            });
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The player's main grid starts at (8, 86), with the hotbar at y 144.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 86 + row * 18));
            }
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(playerInventory, i, 8 + i * 18, 144));
        }
    }

    public boolean tryBuy(int slotIndex) {
        if (slotIndex < 0 || slotIndex >= SHOP_SLOTS) return false;

        int price = PRICES[slotIndex];
        // The copy leaves the displayed stack in place, so the player receives a separate count-1
        // stack.
        ItemStack reward = shopInventory.getStackInSlot(slotIndex).copy();

        if (reward.isEmpty()) return false;
        // For example, slot 2 costs 8; a player holding 5 emeralds gets the message, and nothing
        // is removed.
        if (countEmeralds() < price) {
            sendMessage("¡Necesitas " + price + " esmeraldas!");
            return false;
        }

        removeEmeralds(price);

        if (!player.addItem(reward)) {
            player.drop(reward, false);
        }

        return true;
    }

    private int countEmeralds() {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (s.is(Items.EMERALD)) count += s.getCount();
        }
        return count;
    }

    private void removeEmeralds(int amount) {
        // Takes emeralds from stacks in slot order and stops once the amount reaches zero.
        for (int i = 0; i < player.getInventory().getContainerSize() && amount > 0; i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (s.is(Items.EMERALD)) {
                int toRemove = Math.min(amount, s.getCount());
                s.shrink(toRemove);
                amount -= toRemove;
            }
        }
    }

    private void sendMessage(String msg) {
        // The action-bar message is only sent when running on the server; on the client, the call
        // does nothing.
        if (!player.level().isClientSide()) {
            player.displayClientMessage(Component.literal(msg), true);
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Squared distance under 64 means the player must stay within 8 blocks of a living
        // MrCarlos.
        return mrCarlos == null || (mrCarlos.isAlive() && mrCarlos.distanceToSqr(player) < 64);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (mrCarlos != null) {
            // Clears MrCarlos's trading player when the menu closes.
            mrCarlos.setTradingPlayer(null);
        }
    }
}
