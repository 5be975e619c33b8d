/*
 * Draws each SandstormEntity with GeckoLib, posing it through SandstormEntityModel, and casts a
 * round ground shadow of radius 1.0 block.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SandstormEntityRender extends GeoEntityRenderer<SandstormEntity> {
    public SandstormEntityRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SandstormEntityModel());
        this.shadowRadius = 1.0f;
    }
}
