/*
 * Draws each RocaRodanteE entity with GeckoLib, posing it through RocaRodanteEModel, and casts a
 * round ground shadow of radius 0.5 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RocaRodanteERender extends GeoEntityRenderer<RocaRodanteE> {
    public RocaRodanteERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RocaRodanteEModel());
        this.shadowRadius = 0.5f;
    }
}
