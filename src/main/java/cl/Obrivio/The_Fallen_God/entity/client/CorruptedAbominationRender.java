/*
 * Draws each CorruptedAbomination entity with GeckoLib, posing it through
 * CorruptedAbominationModel, and casts a round ground shadow of radius 1.0 block.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedAbomination;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptedAbominationRender extends GeoEntityRenderer<CorruptedAbomination> {
    public CorruptedAbominationRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptedAbominationModel());
        this.shadowRadius = 1.0f;
    }
}
