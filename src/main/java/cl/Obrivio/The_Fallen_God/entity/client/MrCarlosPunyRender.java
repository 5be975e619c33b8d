/*
 * Draws each MrCarlosPuny entity with GeckoLib, posing it through MrCarlosPunyModel, and casts a
 * round ground shadow of radius 0.7 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlosPuny;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MrCarlosPunyRender extends GeoEntityRenderer<MrCarlosPuny> {
    public MrCarlosPunyRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MrCarlosPunyModel());
        this.shadowRadius = 0.7f;
    }
}
