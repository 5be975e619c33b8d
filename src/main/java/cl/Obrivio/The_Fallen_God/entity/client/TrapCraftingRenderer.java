/*
 * Draws the trap crafting block entity with TrapCraftingModel and a fixed render type.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.block.entity.TrapCraftingBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TrapCraftingRenderer extends GeoBlockRenderer<TrapCraftingBlockEntity> {
    public TrapCraftingRenderer() {
        super(new TrapCraftingModel());
    }

    @Override
    public RenderType getRenderType(TrapCraftingBlockEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Cutout rendering draws each texel fully or discards it based on its alpha, with no
        // blending. The other arguments are not used.
        return RenderType.entityCutout(texture);
    }
}
