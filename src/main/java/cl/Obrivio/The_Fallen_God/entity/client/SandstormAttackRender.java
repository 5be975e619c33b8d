/*
 * Draws each SandstormAttack entity with GeckoLib through SandstormAttackModel; a shadow radius of
 * 0.0 means no ground shadow is drawn beneath it.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SandstormAttackRender extends GeoEntityRenderer<SandstormAttack> {
    public SandstormAttackRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SandstormAttackModel());
        this.shadowRadius = 0.0f;
    }
}
