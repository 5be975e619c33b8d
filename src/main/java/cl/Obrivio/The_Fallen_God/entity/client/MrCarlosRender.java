/*
 * Draws the MrCarlos entity through its GeckoLib model and adds a layer that shows the main-hand
 * item on the right arm bone. For each bone the layer asks which stack to draw and how to display
 * it. It then renders that stack with an extra local rotation and offset.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlos;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class MrCarlosRender extends GeoEntityRenderer<MrCarlos> {

    public MrCarlosRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MrCarlosModel());
        // The shadow under the entity has a radius of 0.4 blocks.
        this.shadowRadius = 0.4f;

        // Añadimos la capa que renderiza los ítems/bloques sobre el modelo
        this.addRenderLayer(new BlockAndItemGeoLayer<>(this) {

            // Bone names are compared ignoring case. Every other bone gets ItemStack.EMPTY, so
            // only that arm ever shows an item, and an empty main hand shows nothing.
            @Override
            @Nullable
            protected ItemStack getStackForBone(GeoBone bone, MrCarlos animatable) {
                // Solo el hueso del brazo derecho ("bipedRightArm") lleva el objeto de la mano principal.
                return bone.getName().equalsIgnoreCase("bipedRightArm")
                        ? animatable.getItemBySlot(EquipmentSlot.MAINHAND)
                        : ItemStack.EMPTY;
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, MrCarlos animatable) {
                // This always returns the third-person right-hand display transform, whichever
                // bone or stack is passed.
                return ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, MrCarlos animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
                // --- Ajustes de posición/rotación del ÍTEM en el brazo derecho ---
                if (bone.getName().equalsIgnoreCase("bipedRightArm")) {
                    // The push and pop bracket the extra rotation and translation, so they apply
                    // only to this stack and do not carry over to later bones.
                    poseStack.pushPose();

                    poseStack.mulPose(Axis.XP.rotationDegrees(-90f)); // Rota el ítem para que salga de la mano

                    // Mueve ligeramente el ítem a la palma de la mano
                    poseStack.translate(0.0, 0.1, -0.1);

                    // The translation comes after the rotation, so its offsets are measured along
                    // the rotated axes rather than the bone's original ones.
                    super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
                    poseStack.popPose();
                } else {
                    // Other bones use the parent's placement unchanged.
                    super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
                }
            }
        });
    }

    @Override
    public void render(MrCarlos entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
