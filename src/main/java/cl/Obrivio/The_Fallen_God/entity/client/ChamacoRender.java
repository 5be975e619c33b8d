/*
 * Draws each Chamaco entity with GeckoLib, posing it through ChamacoModel, and casts a round
 * ground shadow of radius 0.4 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.Chamaco;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChamacoRender extends GeoEntityRenderer<Chamaco> {
    public ChamacoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ChamacoModel());
        this.shadowRadius = 0.4f;
    }
}
