/*
 * Draws each HuntLeo entity with GeckoLib, posing it through HuntLeoModel, and casts a round
 * ground shadow of radius 0.8 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.HuntLeo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuntLeoRender extends GeoEntityRenderer<HuntLeo> {
    public HuntLeoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HuntLeoModel());
        this.shadowRadius = 0.8f;
    }
}
