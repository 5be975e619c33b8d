/*
 * Draws each CreeperCorrupto entity with GeckoLib, posing it through CreeperCorruptoModel, and
 * casts a round ground shadow of radius 0.5 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CreeperCorruptoRender extends GeoEntityRenderer<CreeperCorrupto> {
    public CreeperCorruptoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CreeperCorruptoModel());
        this.shadowRadius = 0.5f;
    }
}
