/*
 * Draws each GolemDeHielo entity with GeckoLib, posing it through GolemDeHieloModel, and casts a
 * round ground shadow of radius 1.0 block.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemDeHielo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GolemDeHieloRender extends GeoEntityRenderer<GolemDeHielo> {
    public GolemDeHieloRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GolemDeHieloModel());
        this.shadowRadius = 1.0f;
    }
}
