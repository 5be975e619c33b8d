/*
 * Draws each CaballeroHolograma entity with GeckoLib through CaballeroHologramaModel; a shadow
 * radius of 0.0 means no ground shadow is drawn beneath it.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CaballeroHologramaRender extends GeoEntityRenderer<CaballeroHolograma> {
    public CaballeroHologramaRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CaballeroHologramaModel());
        this.shadowRadius = 0.0f;
    }
}
