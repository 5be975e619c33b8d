// Stand-in for Curios (NeoForge 1.21) top.theillusivec4.curios.api.SlotContext: which curio slot of which entity.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

public record SlotContext(String identifier, LivingEntity entity, int index, boolean cosmetic, boolean visible) {
}
