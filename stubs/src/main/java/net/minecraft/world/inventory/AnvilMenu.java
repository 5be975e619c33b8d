// Stand-in for Minecraft 1.21 net.minecraft.world.inventory.AnvilMenu: two input slots and a result slot; each change of the inputs
// fires NeoForge's AnvilUpdateEvent (CommonHooks.onAnvilChange), whose output, cost and material cost become the result. Vanilla's own combining is not stood in for.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public class AnvilMenu extends AbstractContainerMenu {
    protected final SimpleContainer inputSlots = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            slotsChanged(this);
        }
    };
    protected final ResultContainer resultSlots = new ResultContainer();
    protected final Player player;
    private final DataSlot cost = DataSlot.standalone();
    public int repairItemCountCost;
    @Nullable private String itemName;

    public AnvilMenu(int containerId, Inventory playerInventory) {
        // No menu type is passed, so getType throws here, unlike vanilla anvils, which report the
        // anvil menu type.
        super(null, containerId);
        this.player = playerInventory.player;
        addSlot(new Slot(inputSlots, 0, 27, 47));
        addSlot(new Slot(inputSlots, 1, 76, 47));
        addSlot(new Slot(resultSlots, 0, 134, 47) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        addDataSlot(cost);
    }

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == inputSlots) createResult();
    }

    public void createResult() {
        ItemStack left = inputSlots.getItem(0);
        cost.set(1);
        repairItemCountCost = 0;
        resultSlots.setItem(0, ItemStack.EMPTY);
        if (left.isEmpty()) {
            cost.set(0);
            return;
        }
        AnvilUpdateEvent event = NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, inputSlots.getItem(1), itemName, cost.get(), player));
        if (event.isCanceled()) {
            cost.set(0);
            return;
        }
        if (event.getOutput().isEmpty()) return;
        resultSlots.setItem(0, event.getOutput());
        cost.set((int) event.getCost());
        repairItemCountCost = event.getMaterialCost();
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking moves nothing here, unlike vanilla, which moves stacks between the anvil
        // and the inventory.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu never closes for distance or a missing block here, unlike vanilla, which checks
        // for the anvil block in range.
        return true;
    }
}
