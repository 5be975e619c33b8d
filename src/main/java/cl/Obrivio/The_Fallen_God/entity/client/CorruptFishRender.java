/*
 * Draws each CorruptedFish entity with GeckoLib, posing it through CorruptFishModel, and casts a
 * round ground shadow of radius 0.4 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptFishRender extends GeoEntityRenderer<CorruptedFish> {
    public CorruptFishRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptFishModel());
        this.shadowRadius = 0.4f;
    }
}
