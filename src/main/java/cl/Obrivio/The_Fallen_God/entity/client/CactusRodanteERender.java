/*
 * Draws each CactusRodanteE entity with GeckoLib, posing it through CactusRodanteEModel, and casts
 * a round ground shadow of radius 0.5 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CactusRodanteERender extends GeoEntityRenderer<CactusRodanteE> {
    public CactusRodanteERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CactusRodanteEModel());
        this.shadowRadius = 0.5f;
    }
}
