/*
 * Draws the guardian villager with its GeckoLib model and a shadow radius of 0.8. A render layer
 * draws the main-hand item on the bone named ballesta and gives an empty stack to every other
 * bone, so only that bone ever shows a held item.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GuardianEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class GuardianVillagerRender extends GeoEntityRenderer<GuardianEntity> {
    public GuardianVillagerRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GuardianVillagerModel());
        this.shadowRadius = 0.8f;
        this.addRenderLayer(new BlockAndItemGeoLayer<GuardianEntity>(this) {
            @Override
            protected ItemStack getStackForBone(GeoBone bone, GuardianEntity animatable) {
                // The name must match the bone in aldeano_guardian.geo.json exactly, or the held
                // item is never drawn.
                if (bone.getName().equals("ballesta")) {
                    return animatable.getItemBySlot(EquipmentSlot.MAINHAND);
                } else {
                    return ItemStack.EMPTY;
                }}
        });}
    @Override
    public void render(GuardianEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        if (entity.isShooting()) {
        }
        // All drawing is left to the base GeckoLib renderer, which also applies the item layer
        // added in the constructor.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
