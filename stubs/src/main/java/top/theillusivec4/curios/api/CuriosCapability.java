// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.CuriosCapability: the item capability for curio behaviour.
package top.theillusivec4.curios.api;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.ItemCapability;

import top.theillusivec4.curios.api.type.capability.ICurio;

public class CuriosCapability {
    public static final ItemCapability<ICurio, Void> ITEM =
            ItemCapability.createVoid(ResourceLocation.fromNamespaceAndPath(CuriosApi.MODID, "item"), ICurio.class);
}
