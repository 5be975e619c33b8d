/*
 * Draws each CaballeroCorrompido entity with GeckoLib, posing it through CaballeroCorrompidoModel,
 * and casts a round ground shadow of radius 0.8 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CaballeroCorrompidoRender extends GeoEntityRenderer<CaballeroCorrompido> {
    public CaballeroCorrompidoRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CaballeroCorrompidoModel());
        this.shadowRadius = 0.8f;
    }
}
