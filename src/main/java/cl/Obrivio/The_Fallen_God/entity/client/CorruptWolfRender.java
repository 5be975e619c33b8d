/*
 * Draws each CorruptWolf entity with GeckoLib, posing it through CorruptWolfModel, and casts a
 * round ground shadow of radius 0.8 blocks.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptWolf;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorruptWolfRender extends GeoEntityRenderer<CorruptWolf> {
    public CorruptWolfRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptWolfModel());
        this.shadowRadius = 0.8f;
    }
}
