/*
 * Draws each CorruptedCow entity with GeckoLib, posing it through CorruptCowModel, and casts a
 * round ground shadow of radius 0.8 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedCow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptCowRender extends GeoEntityRenderer<CorruptedCow> {
    public CorruptCowRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptCowModel());
        this.shadowRadius = 0.8f;
    }
}
