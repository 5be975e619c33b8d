/*
 * Draws each CaballeroRedimido entity with GeckoLib, posing it through CaballeroRedimidoModel, and
 * casts a round ground shadow of radius 0.8 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CaballeroRedimidoRender extends GeoEntityRenderer<CaballeroRedimido> {
    public CaballeroRedimidoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CaballeroRedimidoModel());
        this.shadowRadius = 0.8f;
    }
}
