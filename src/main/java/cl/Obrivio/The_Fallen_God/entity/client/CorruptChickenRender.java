/*
 * Draws each CorruptedChicken entity with GeckoLib, posing it through CorruptChickenModel, and
 * casts a round ground shadow of radius 0.4 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedChicken;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptChickenRender extends GeoEntityRenderer<CorruptedChicken> {
    public CorruptChickenRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptChickenModel());
        this.shadowRadius = 0.4f;
    }
}
