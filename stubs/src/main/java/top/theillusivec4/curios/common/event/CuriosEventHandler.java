// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.common.event.CuriosEventHandler: after each living entity's tick, every equipped curio ticks.
package top.theillusivec4.curios.common.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosEventHandler {
    public static void tick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity living)) return;
        CuriosApi.getCuriosInventory(living).ifPresent(handler -> handler.getCurios().forEach((id, slots) -> {
            IDynamicStackHandler stacks = slots.getStacks();
            for (int i = 0; i < stacks.getSlots(); i++) {
                ItemStack stack = stacks.getStackInSlot(i);
                ICurio curio = stack.isEmpty() ? null : CuriosCapability.ITEM.getCapability(stack, null);
                // Only curioTick runs; Curios' own tick handler also calls onEquip and onUnequip
                // when a slot's stack changes.
                if (curio != null) curio.curioTick(new SlotContext(id, living, i, false, true));
            }
        }));
    }
}
