// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.CuriosApi: each living entity gets a plain curios inventory (slot identifier -> list of stacks); the slot types its data packs assign to the entity's type, or that setEquippedCurio adds.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import host.DataPack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public final class CuriosApi {
    public static final String MODID = "curios";
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = Collections.synchronizedMap(new WeakHashMap<>());

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
        if (livingEntity == null) {
            return Optional.empty();
        }
        return Optional.of(INVENTORIES.computeIfAbsent(livingEntity, CuriosApi::slotsOf));
    }

    private static Map<ResourceLocation, JsonObject> slotFiles, entityFiles;

    /** The slot types the data packs give the entity's type (data/<ns>/curios/entities/*.json), each sized by its data/<ns>/curios/slots/<id>.json. */
    private static CuriosInventory slotsOf(LivingEntity entity) {
        CuriosInventory inventory = new CuriosInventory();
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (slotFiles == null) {
            slotFiles = DataPack.read("curios/slots");
            entityFiles = DataPack.read("curios/entities");
        }
        for (JsonObject assignment : entityFiles.values()) {
            boolean matches = false;
            for (JsonElement id : assignment.getAsJsonArray("entities")) matches |= type != null && ResourceLocation.parse(id.getAsString()).equals(type);
            if (!matches) continue;
            for (JsonElement slot : assignment.getAsJsonArray("slots")) {
                String id = slot.getAsString();
                int size = slotFiles.entrySet().stream().filter(e -> e.getKey().getPath().equals(id) && e.getValue().has("size"))
                        .mapToInt(e -> e.getValue().get("size").getAsInt()).findFirst().orElse(1);
                ((StacksHandler) inventory.curios.computeIfAbsent(id, StacksHandler::new)).stacks.ensureSize(size);
            }
        }
        return inventory;
    }

    private static final class CuriosInventory implements ICuriosItemHandler {
        private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

        @Override
        public Map<String, ICurioStacksHandler> getCurios() {
            return this.curios;
        }

        @Override
        public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            // Creates a missing slot type and grows it to fit index, whereas Curios ignores an
            // identifier the entity lacks or an index past its slots.
            StacksHandler handler = (StacksHandler) this.curios.computeIfAbsent(identifier, StacksHandler::new);
            handler.stacks.ensureSize(index + 1);
            handler.stacks.setStackInSlot(index, stack);
        }

        @Override
        public boolean isEquipped(Predicate<ItemStack> filter) {
            for (ICurioStacksHandler handler : this.curios.values()) {
                IDynamicStackHandler stacks = handler.getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) {
                    ItemStack stack = stacks.getStackInSlot(i);
                    if (!stack.isEmpty() && filter.test(stack)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private static final class StacksHandler implements ICurioStacksHandler {
        private final DynamicStacks stacks = new DynamicStacks();

        StacksHandler(String identifier) {
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this.stacks;
        }
    }

    private static final class DynamicStacks implements IDynamicStackHandler {
        private final List<ItemStack> stacks = new ArrayList<>();

        void ensureSize(int size) {
            while (this.stacks.size() < size) {
                this.stacks.add(ItemStack.EMPTY);
            }
        }

        @Override
        public int getSlots() {
            return this.stacks.size();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return this.stacks.get(slot);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            this.stacks.set(slot, stack);
        }

        /**
         * Always empties the whole slot, whatever amount is asked, unlike NeoForge's IItemHandler
         * contract, which extracts at most amount items.
         */
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack existing = this.stacks.get(slot);
            if (amount <= 0 || existing.isEmpty()) {
                return ItemStack.EMPTY;
            }
            if (!simulate) {
                this.stacks.set(slot, ItemStack.EMPTY);
            }
            return existing.copy();
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return true;
        }
    }
}
