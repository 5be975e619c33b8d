/*
 * Draws a WingItem worn in a Curios slot through GeckoLib's armor renderer, which uses WingModel
 * for its files. On each render call it binds the stack's item as the animatable and builds a
 * humanoid base model on first use. It then copies the wearer's current pose into that model and
 * sets the inherited entity, stack and slot fields. Only after that does it render into the
 * buffer. These fields belong to the one renderer instance and are overwritten on every call, so
 * each draw depends on the setup done earlier in the same call.
 */
package cl.Obrivio.The_Fallen_God.item.client.renderer;

import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class WingRenderer extends GeoArmorRenderer<WingItem>
        implements ICurioRenderer {

    public WingRenderer() {
        super(new WingModel());
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(
            ItemStack stack,
            SlotContext slotContext,
            PoseStack poseStack,
            RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource bufferSource,
            int light,
            float limbSwing,
            float limbSwingAmount,
            float partialTicks,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        // Stacks whose item is not a WingItem draw nothing.
        if (stack.getItem() instanceof WingItem wingItem) {
            // Set on every call so the model, texture and animation lookups below use this stack's
            // wing type.
            animatable = wingItem;

            // === Inicializar modelo base si no existe ===
            if (baseModel == null) {
                // Baked once from the player inner armor layer and then reused, so the null check
                // keeps it from being rebuilt every frame.
                baseModel = new HumanoidModel<>(
                        Minecraft.getInstance()
                                .getEntityModels()
                                .bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)
                );
            }

            LivingEntity entity = slotContext.entity();


            // The pose is copied only when the wearer's model is humanoid; otherwise baseModel
            // keeps whatever pose it last had.
            if (renderLayerParent.getModel() instanceof HumanoidModel<?> rawPlayerModel) {
                @SuppressWarnings("unchecked")
                HumanoidModel<LivingEntity> playerModel =
                        (HumanoidModel<LivingEntity>) rawPlayerModel;

                // Brings over the model's shared state before the body part is copied, so the
                // wings are drawn in the same state as the wearer.
                playerModel.copyPropertiesTo(baseModel);

                // Copies the torso's rotation and position, which makes the wings follow the body
                // as it bends and turns.
                baseModel.body.copyFrom(playerModel.body);

                ICurioRenderer.followBodyRotations(entity, playerModel);
            }


            currentEntity = entity;
            currentStack = stack;
            // Always CHEST, whatever Curios slot the wings are in, so the armor renderer positions
            // them as a chest piece.
            currentSlot = EquipmentSlot.CHEST;

            // ✅ Renderizar la animación GECKO
            poseStack.pushPose();

            // NO_OVERLAY skips the red hurt tint, and the all-ones ARGB colour draws the texture
            // fully opaque with no tint.
            super.renderToBuffer(
                    poseStack,
                    bufferSource.getBuffer(
                            getRenderType(
                                    animatable,
                                    getTextureLocation(animatable),
                                    bufferSource,
                                    partialTicks
                            )
                    ),
                    light,
                    OverlayTexture.NO_OVERLAY,
                    0xFFFFFFFF
            );

            // Balances the push above so later render layers get the pose stack unchanged.
            poseStack.popPose();
        }
    }
}
