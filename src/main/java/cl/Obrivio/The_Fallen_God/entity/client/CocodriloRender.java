/*
 * Draws each CocodriloE entity with GeckoLib, posing it through CocodriloEModel, and casts a round
 * ground shadow of radius 1.0 block.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CocodriloRender extends GeoEntityRenderer<CocodriloE> {
    public CocodriloRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CocodriloEModel());
        this.shadowRadius = 1.0f;
    }
}
