/*
 * Runs trading with a CaballeroRedimido. Only the player's own 36 inventory slots are real slots;
 * the selected offer's two costs and its result are kept in a three-entry array for display. On
 * the server, offers come from the merchant; on the client, the merchant is null and offers arrive
 * through setClientOffers. Selecting an offer or receiving new offers refreshes that array.
 * tryPurchase checks stock and item counts, takes the costs, gives the result, records a use and
 * notifies the merchant, and closing the menu clears the merchant's trading player.
 */
package cl.Obrivio.The_Fallen_God.inventory;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class CaballeroRedimidoMenu extends AbstractContainerMenu {

    /**
     * Null when built by the client constructor; getOffers then falls back to clientOffers,
     * stillValid always passes, and removed skips clearing the trading player.
     */
    private final CaballeroRedimido merchant;
    private final Player player;
    private int selectedOffer = 0;
    private MerchantOffers clientOffers = new MerchantOffers();
    /**
     * Index 0 holds cost A, 1 holds cost B and 2 holds the result, all copied from the selected
     * offer by refreshOfferSlots.
     */
    private final ItemStack[] offerSlots = new ItemStack[3];

    // Server-side constructor
    public CaballeroRedimidoMenu(int containerId, Inventory playerInventory, CaballeroRedimido merchant) {
        super(ModMenuTypes.CABALLERO_REDIMIDO_MENU.get(), containerId);
        this.merchant = merchant;
        this.player = playerInventory.player;

        // Slots del inventario del jugador y la barra rápida
        int startX = 107;
        // Main inventory uses indices 9 to 35; for example, row 1, col 2 is index 2+9+9=20, placed
        // at x 107+36=143, y 84+18=102.
        int startY = 84;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, startX + col * 18, startY + row * 18));
            }
        }
        // Hotbar indices 0 to 8 go in a separate row below the three-row grid.
        int hotbarY = 143;
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, startX + col * 18, hotbarY));
        }

        // With no merchant and an empty clientOffers, this sets all three display entries to
        // EMPTY.
        refreshOfferSlots();
    }

    // Client-side constructor
    public CaballeroRedimidoMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, null);
    }

    // ==================== OFFER MANAGEMENT ====================

    public void setClientOffers(MerchantOffers offers) {
        this.clientOffers = offers;
        refreshOfferSlots();
    }

    public MerchantOffers getOffers() {
        if (merchant != null)
            return merchant.getOffers();
        return clientOffers;
    }

    public int getSelectedOffer() {
        return selectedOffer;
    }

    /**
     * An index outside the list is ignored, so the previous selection stays.
     */
    public void setSelectedOffer(int index) {
        MerchantOffers offers = getOffers();
        if (offers != null && !offers.isEmpty() && index >= 0 && index < offers.size()) {
            selectedOffer = index;
            refreshOfferSlots();
        }
    }

    public void refreshOfferSlots() {
        MerchantOffers offers = getOffers();
        // selectedOffer can end up past the end of the list when setClientOffers replaces the list
        // with a shorter one, so that case blanks the display instead of throwing.
        if (offers == null || offers.isEmpty() || selectedOffer >= offers.size()) {
            offerSlots[0] = ItemStack.EMPTY;
            offerSlots[1] = ItemStack.EMPTY;
            offerSlots[2] = ItemStack.EMPTY;
            return;
        }

        MerchantOffer offer = offers.get(selectedOffer);
        offerSlots[0] = offer.getCostA();
        offerSlots[1] = offer.getCostB();
        offerSlots[2] = offer.getResult();
    }

    public ItemStack getOfferSlot(int index) {
        // Entries not yet filled read as EMPTY; an index outside 0 to 2 throws.
        return offerSlots[index] != null ? offerSlots[index] : ItemStack.EMPTY;
    }

    // ==================== TRADE LOGIC ====================

    public boolean tryPurchase() {
        MerchantOffers offers = getOffers();
        if (offers == null || offers.isEmpty()) {
            return false;
        }
        if (selectedOffer >= offers.size()) {
            return false;
        }

        MerchantOffer offer = offers.get(selectedOffer);
        if (offer.isOutOfStock()) {
            return false;
        }
        // Every check runs before anything is removed, so a refused purchase leaves the inventory
        // untouched.
        if (!hasItems(offer)) {
            return false;
        }

        removeItems(offer);
        // The result is copied so the offer's own stack is not the one addItem absorbs or shrinks;
        // any part that does not fit is dropped at the player's position.
        ItemStack result = offer.getResult().copy();
        if (!player.addItem(result)) {
            player.drop(result, false);
        }

        // The use count raised here is what isOutOfStock checks on later purchases.
        offer.increaseUses();

        if (merchant != null) {
            merchant.notifyTrade(offer);
        }

        return true;
    }

    /**
     * Cost A is always checked, and cost B only when it is non-empty. For example, cost A of 5
     * against stacks of 3 and 1 gives 4 < 5, so the check fails.
     */
    private boolean hasItems(MerchantOffer offer) {
        ItemStack cost1 = offer.getCostA();
        ItemStack cost2 = offer.getCostB();

        if (countInInventory(cost1) < cost1.getCount()) {
            return false;
        }
        if (!cost2.isEmpty() && countInInventory(cost2) < cost2.getCount()) {
            return false;
        }
        return true;
    }

    private void removeItems(MerchantOffer offer) {
        removeFromInventory(offer.getCostA());
        ItemStack cost2 = offer.getCostB();
        if (!cost2.isEmpty()) {
            removeFromInventory(cost2);
        }
    }

    /**
     * Adds up the counts of every slot holding the same item; isSameItem compares the item type
     * only.
     */
    private int countInInventory(ItemStack stack) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (ItemStack.isSameItem(s, stack)) {
                count += s.getCount();
            }
        }
        return count;
    }

    /**
     * Shrinks matching stacks in slot order until the cost's count is used up; for example, a cost
     * of 10 against stacks of 4 and 8 takes 4, then 6, leaving 2.
     */
    private void removeFromInventory(ItemStack cost) {
        int remaining = cost.getCount();
        for (int i = 0; i < player.getInventory().getContainerSize() && remaining > 0; i++) {
            ItemStack s = player.getInventory().getItem(i);
            if (ItemStack.isSameItem(s, cost)) {
                int toRemove = Math.min(remaining, s.getCount());
                s.shrink(toRemove);
                remaining -= toRemove;
            }
        }
    }

    // ==================== MENU OVERRIDES ====================

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Returning EMPTY makes shift-click move nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        if (merchant == null)
            return true;
        // 64 is the squared distance, so the menu stays open within 8 blocks.
        return merchant.isAlive() && player.distanceToSqr(merchant) <= 64.0D;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (merchant != null) {
            // Frees the knight's trading player when the menu closes, so another player can trade.
            merchant.setTradingPlayer(null);
        }
    }
}
