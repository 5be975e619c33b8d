// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.type.capability.ICuriosItemHandler: an entity's curio slots by identifier.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();

    void setEquippedCurio(String identifier, int index, ItemStack stack);

    boolean isEquipped(Predicate<ItemStack> filter);
}
