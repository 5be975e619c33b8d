// Stand-in for Minecraft 1.21 net.minecraft.client.renderer.blockentity.TheEndGatewayRenderer: draws nothing.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;

public class TheEndGatewayRenderer implements BlockEntityRenderer<TheEndGatewayBlockEntity> {
    public TheEndGatewayRenderer(BlockEntityRendererProvider.Context context) {
    }

    /**
     * Draws nothing here, unlike the game, which draws the gateway.
     */
    @Override
    public void render(TheEndGatewayBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    }
}
