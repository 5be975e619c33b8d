/*
 * Draws the sword slash projectile with CaballeroProyectilModel and no ground shadow. It uses a
 * translucent render type built from the model's texture, so alpha in the slash image blends with
 * what lies behind it.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CaballeroProyectilRender extends GeoEntityRenderer<CaballeroProyectil> {
    public CaballeroProyectilRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CaballeroProyectilModel());
        // A radius of 0 turns off the ground shadow under the projectile.
        this.shadowRadius = 0f;
    }

    @Override
    public RenderType getRenderType(CaballeroProyectil animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        // Translucent instead of the default render type, so semi-transparent pixels in the
        // texture are blended rather than drawn opaque.
        return RenderType.entityTranslucent(texture);
    }

    @Override
    public void render(CaballeroProyectil entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Passes through to GeckoLib unchanged; all drawing comes from the base renderer.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
