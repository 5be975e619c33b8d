/*
 * Draws each CorruptedRabbit entity with GeckoLib, posing it through CorruptRabbitModel, and casts
 * a round ground shadow of radius 0.5 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedRabbit;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptRabbitRender extends GeoEntityRenderer<CorruptedRabbit> {
    public CorruptRabbitRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptRabbitModel());
        this.shadowRadius = 0.5f;
    }
}
