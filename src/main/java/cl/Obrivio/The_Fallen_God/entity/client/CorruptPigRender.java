/*
 * Draws each CorruptedPig entity with GeckoLib, posing it through CorruptPigModel, and casts a
 * round ground shadow of radius 0.7 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedPig;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptPigRender extends GeoEntityRenderer<CorruptedPig> {
    public CorruptPigRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptPigModel());
        this.shadowRadius = 0.7f;
    }
}
