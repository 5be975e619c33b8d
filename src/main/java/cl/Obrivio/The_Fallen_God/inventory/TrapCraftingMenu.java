/*
 * A crafting-table menu for trap blocks. Menu slots are ordered as follows: 0 takes a clay ball or
 * clay block, 1 takes water, 2 is the result, 3–29 are the main inventory and 30–38 are the
 * hotbar. The client picks a target block by sending a menu button id, which is kept in a synced
 * data slot. Every input change or selection change recomputes the result through setupResultSlot
 * and then runs the registered listener. Taking the result uses up one clay item and one liquid
 * item and hands back the empty bucket or bottle. quickMoveStack depends on the slot order above.
 */
package cl.Obrivio.The_Fallen_God.inventory;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class TrapCraftingMenu extends AbstractContainerMenu {

    /**
     * The position in this list is the recipe index that clickMenuButton receives and
     * setupResultSlot reads, so reordering the entries changes which block a given button id
     * produces.
     */
    public static final List<ItemLike> BLOQUES_TRAMPA = List.of(
                ModBlocks.TIERRA_TRAMPA_JUGADOR.get(),
                ModBlocks.PIEDRA_TRAMPA_JUGADOR.get(),
                ModBlocks.ADOQUINES_MUSGOSOS_TRAMPA_JUGADOR.get(),
                ModBlocks.ADOQUINES_TRAMPA_JUGADOR.get(),
                ModBlocks.ANDESITA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_COBRE_OXIDADO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_COBRE_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_DIAMANTE_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_ESMERALDA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_HIERRO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_LAPIS_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_NETHERITA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_ORO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_PANAL_TRAMPA_JUGADOR.get(),
                ModBlocks.DIORITA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.GRANITO_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_LODO_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_PIEDRA_END_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_PIEDRA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DE_TOBA_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR.get(),
                ModBlocks.LADRILLOS_TRAMPA_JUGADOR.get(),
                ModBlocks.PIEDRA_LISA_TRAMPA_JUGADOR.get(),
                ModBlocks.PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.PIZARRA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.PIZARRA_PROFUNDA_TRAMPA_JUGADOR.get(),
                ModBlocks.TOBA_PULIDA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_AZUL_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_CAFE_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_CYAN_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_GRIS_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_LIMA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_MORADO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_NARANJA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_ROJO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_ROSA_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_VERDE_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_BLANCO_TRAMPA_JUGADOR.get(),
                ModBlocks.BLOQUE_DE_CONCRETO_NEGRO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_AMARILLA_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_AZUL_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_AZUL_CLARO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_CAFE_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_CYAN_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_GRIS_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_GRIS_CLARO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_LIMA_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_MAGENTA_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_MORADO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_NARANJA_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_ROJO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_ROSA_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_VERDE_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_BLANCO_TRAMPA_JUGADOR.get(),
                ModBlocks.TERRACOTA_NEGRO_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_ABEDUL_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_ACACIA_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_BAMBOO_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_CARMESI_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_CEREZO_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_JUNGLA_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_MANGLE_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_PINO_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_ROBLE_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DE_ROBLE_OSCURO_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_DEFORMES_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_CORRUPTAS_TRAMPA_JUGADOR.get(),
                ModBlocks.PLANCHAS_PERSEA_TRAMPA_JUGADOR.get()
    );
    /**
     * Overriding setChanged routes every change to the two input slots into slotsChanged, so the
     * result stays in step with the inputs without polling.
     */
    private final Container inputContainer = new SimpleContainer(2) {
        @Override
        public void setChanged() {
            super.setChanged();
            TrapCraftingMenu.this.slotsChanged(this);
        }
    };
    private final ResultContainer outputContainer = new ResultContainer();
    private final ContainerLevelAccess access;
    /**
     * Registered with addDataSlot in the constructor, so the server's chosen index is sent to the
     * client menu, where getSelectedRecipeIndex reads it.
     */
    private final DataSlot selectedRecipeIndex = DataSlot.standalone();
    /**
     * Starts as a no-op so that slotsChanged can run it safely before any screen has registered.
     */
    private Runnable slotUpdateListener = () -> {};

    public TrapCraftingMenu(int containerId, Inventory playerInventory) {
        // ContainerLevelAccess.NULL has no level or position, so the execute calls that play the
        // sound and clear the inputs do nothing in menus built this way.
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public TrapCraftingMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.TRAP_CRAFTING_MENU.get(), containerId);
        this.access = access;

        this.addDataSlot(this.selectedRecipeIndex);

        this.addSlot(new Slot(this.inputContainer, 0, 32, 43) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Slot 0 accepts both clay forms; which form is present later decides whether one
                // or four blocks are made.
                return stack.is(Items.CLAY_BALL) || stack.is(Blocks.CLAY.asItem());
            }
        });

        this.addSlot(new Slot(this.inputContainer, 1, 58, 43) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                if (stack.is(Items.WATER_BUCKET)) return true;
                if (!stack.is(Items.POTION)) return false;
                // A potion without a contents component falls back to EMPTY, which is not water,
                // so it is rejected instead of causing a null check.
                PotionContents contents = stack.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
                return contents.is(Potions.WATER);
            }
        });

        this.addSlot(new Slot(this.outputContainer, 0, 136, 43) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Nothing can be placed in the result slot; only setupResultSlot writes to it.
                return false;
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                // One clay item is consumed whether it is a ball or a block, which matches the
                // single ball or single block each recipe needs.
                TrapCraftingMenu.this.inputContainer.removeItem(0, 1);
                ItemStack liquidSlot = TrapCraftingMenu.this.inputContainer.getItem(1);
                if (!liquidSlot.isEmpty()) {
                    // Return the emptied bucket or bottle to the liquid slot, or to the player
                    ItemStack containerItem = liquidSlot.is(Items.WATER_BUCKET)
                            ? new ItemStack(Items.BUCKET)
                            : new ItemStack(Items.GLASS_BOTTLE);
                    // When this shrink empties the slot, the bucket or bottle takes its place;
                    // otherwise it goes to the inventory and is dropped at the player if the
                    // inventory has no room.
                    liquidSlot.shrink(1);
                    if (liquidSlot.isEmpty()) {
                        TrapCraftingMenu.this.inputContainer.setItem(1, containerItem);
                    } else if (!player.getInventory().add(containerItem)) {
                        player.drop(containerItem, false);
                    }
                }
                // The sound only plays when the access holds a real level and position.
                access.execute((level, pos) ->
                        level.playSound(null, pos, SoundEvents.BRUSH_GRAVEL_COMPLETED, SoundSource.BLOCKS, 1F, 1F)
                );
                super.onTake(player, stack);
                // The direct shrink on the liquid stack does not trigger the container's
                // setChanged, so the result is recomputed explicitly here once both inputs are
                // reduced.
                TrapCraftingMenu.this.slotsChanged(TrapCraftingMenu.this.inputContainer);
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9–35 become menu slots 3–29 on an 18-pixel grid. For example,
                // row 1, col 2 maps to inventory index 20 at x 49, y 112.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 13 + col * 18, 94 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0–8 become menu slots 30–38 in one row at y 154.
            this.addSlot(new Slot(playerInventory, col, 13 + col * 18, 154));
        }
    }

    public void registerUpdateListener(Runnable listener) {
        // Only one listener is kept; a new registration replaces the previous one.
        this.slotUpdateListener = listener;
    }

    public int getSelectedRecipeIndex() {
        return this.selectedRecipeIndex.get();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Ids from 0 to size−1 are accepted; a negative id or an id equal to the list size returns
        // false and leaves the selection unchanged.
        if (id < 0 || id >= BLOQUES_TRAMPA.size()) return false;
        this.selectedRecipeIndex.set(id);
        this.setupResultSlot();
        return true;
    }

    @Override
    public void slotsChanged(Container container) {
        this.setupResultSlot();
        this.slotUpdateListener.run();
    }

    /**
     * The result depends on which pairing is present: a clay ball with a water bottle gives one
     * selected block, and a clay block with a water bucket gives four. A ball with a bucket, a
     * block with a bottle, or any empty input clears the result slot.
     */
    private void setupResultSlot() {
        ItemStack clay = this.inputContainer.getItem(0);
        ItemStack liquid = this.inputContainer.getItem(1);

        boolean isBall = clay.is(Items.CLAY_BALL);
        boolean isBlock = clay.is(Blocks.CLAY.asItem());
        boolean isWaterBottle = liquid.is(Items.POTION)
                && liquid.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).is(Potions.WATER);
        boolean isWaterBucket = liquid.is(Items.WATER_BUCKET);

        int index = this.selectedRecipeIndex.get();
        // This guards against an index the synced data slot might hold that is outside the list.
        if (index < 0 || index >= BLOQUES_TRAMPA.size()) {
            this.outputContainer.setItem(0, ItemStack.EMPTY);
        } else if (isBall && isWaterBottle) {
            this.outputContainer.setItem(0, new ItemStack(BLOQUES_TRAMPA.get(index), 1));
        } else if (isBlock && isWaterBucket) {
            this.outputContainer.setItem(0, new ItemStack(BLOQUES_TRAMPA.get(index), 4));
        } else {
            this.outputContainer.setItem(0, ItemStack.EMPTY);
        }

        // This pushes the new result stack and data slot value to the menu's listeners right away.
        this.broadcastChanges();
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The inputs are returned to the player through clearContainer only when the access has a
        // level. The result is not returned because it is derived from the inputs and was never
        // paid for.
        this.access.execute((level, pos) -> this.clearContainer(player, this.inputContainer));
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open only while the block at the access position is the trap table and
        // the player remains within reach of it.
        return stillValid(this.access, player, ModBlocks.MESA_DE_TRAMPAS.get());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack slotStack = slot.getItem();
            result = slotStack.copy();

            // Shift-clicking the result moves it into slots 3–38, filling from the end so the
            // hotbar is tried first. onQuickCraft then reports the crafted amount.
            if (index == 2) {
                if (!this.moveItemStackTo(slotStack, 3, 39, true)) return ItemStack.EMPTY;
                slot.onQuickCraft(slotStack, result);
            } else if (index != 0 && index != 1) {
                // From the player's slots, clay goes to slot 0 and potions or water buckets go to
                // slot 1. Anything else moves between the main inventory and the hotbar.
                if (slotStack.is(Items.CLAY_BALL) || slotStack.is(Blocks.CLAY.asItem())) {
                    if (!this.moveItemStackTo(slotStack, 0, 1, false)) return ItemStack.EMPTY;
                } else if (slotStack.is(Items.POTION) || slotStack.is(Items.WATER_BUCKET)) {
                    if (!this.moveItemStackTo(slotStack, 1, 2, false)) return ItemStack.EMPTY;
                } else if (index >= 3 && index < 30) {
                    if (!this.moveItemStackTo(slotStack, 30, 39, false)) return ItemStack.EMPTY;
                } else if (index >= 30 && index < 39) {
                    if (!this.moveItemStackTo(slotStack, 3, 30, false)) return ItemStack.EMPTY;
                }
            } else {
                // Shift-clicking an input slot sends its stack back to the player's slots 3–38.
                if (!this.moveItemStackTo(slotStack, 3, 39, false)) return ItemStack.EMPTY;
            }

            // An emptied source slot is cleared through setByPlayer; a partly moved stack only
            // marks the slot as changed.
            if (slotStack.isEmpty()) {
                slot.setByPlayer(ItemStack.EMPTY);
            } else {
                slot.setChanged();
            }

            // If the count is unchanged, nothing moved. Returning EMPTY here tells the caller to
            // stop repeating the quick move.
            if (slotStack.getCount() == result.getCount()) return ItemStack.EMPTY;
            // For the result slot this runs the consuming onTake above, so every quick-moved
            // result also uses up one clay item and one liquid item.
            slot.onTake(player, slotStack);
        }
        return result;
    }
}
