/*
 * Draws each GolemCorrupto entity with GeckoLib, posing it through GolemCorruptoModel, and casts a
 * round ground shadow of radius 1.0 block.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GolemCorruptoRender extends GeoEntityRenderer<GolemCorrupto> {
    public GolemCorruptoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GolemCorruptoModel());
        this.shadowRadius = 1.0f;
    }
}
