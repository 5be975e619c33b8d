/*
 * Draws each RocaE entity with GeckoLib, posing it through RocaEModel, and casts a small ground
 * shadow of radius 0.2 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.RocaE;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RocaERender extends GeoEntityRenderer<RocaE> {
    public RocaERender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RocaEModel());
        this.shadowRadius = 0.2f;
    }
}
