/*
 * Draws the corrupt illager with its GeckoLib model and adds a layer that places the held items on
 * two bones: the main hand on weapon and the off hand on weapon2. For each bone, the layer picks
 * the stack, chooses a left- or right-hand third-person display context, and shifts the pose
 * according to the item's kind before the base layer draws it. Each shift is wrapped in a push and
 * pop so it does not carry over to the next bone.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class CorruptIllagerRender extends GeoEntityRenderer<CorruptIllager> {
    public CorruptIllagerRender(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CorruptIllagerModel());
        // Radius, in blocks, of the shadow drawn under the entity.
        this.shadowRadius = 0.5f;
        this.addRenderLayer(new BlockAndItemGeoLayer<CorruptIllager>(this) {

            @Override
            protected ItemStack getStackForBone(GeoBone bone, CorruptIllager animatable) {
                // Bone names must match the geo file exactly; any bone other than these two gets
                // an empty stack.
                if (bone.getName().equals("weapon")) {
                    return animatable.getItemBySlot(EquipmentSlot.MAINHAND);
                } else if (bone.getName().equals("weapon2")) {
                    return animatable.getItemBySlot(EquipmentSlot.OFFHAND);
                }
                return ItemStack.EMPTY;
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, CorruptIllager animatable) {

                // Only the weapon2 bone uses the left-hand context, so off-hand items are shown
                // mirrored, and every other bone falls back to the right-hand context.
                if (bone.getName().equals("weapon2")) {
                    return ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
                }
                return ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, CorruptIllager animatable,
                                              MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {

                // The push and pop are done only for non-empty stacks; an empty stack goes
                // straight to the base method with the pose untouched.
                if (!stack.isEmpty()) {
                    poseStack.pushPose();
                    boolean isOffhand = bone.getName().equals("weapon2");

                    // The branches are checked in order and the first matching kind wins. Shields
                    // move sideways by the same amount in opposite directions for each hand, +0.15
                    // in the off hand and -0.15 in the main hand, and are raised 1.2.
                    if (stack.getItem() instanceof ShieldItem) {
                        poseStack.translate(isOffhand ? 0.15 : -0.15, 1.2, -0.13);
                        poseStack.mulPose(Axis.YP.rotationDegrees(isOffhand ? -180 : 180));
                        poseStack.mulPose(Axis.XP.rotationDegrees(90));
                    }
                    else if (stack.getItem() instanceof CrossbowItem || stack.getItem() instanceof BowItem) {
                        poseStack.translate(0, 0.15, 0.05);
                        poseStack.mulPose(Axis.YP.rotationDegrees(180));
                        poseStack.mulPose(Axis.XP.rotationDegrees(90));
                    }
                    else if (stack.getItem() instanceof SwordItem || stack.getItem() instanceof AxeItem) {
                        poseStack.translate(0.0, 0.15, -0.07);
                        poseStack.mulPose(Axis.XP.rotationDegrees(90));
                    }

                    else if (stack.is(Items.BOOK) || stack.is(Items.ENCHANTED_BOOK)) {
                        poseStack.translate(0.0, 0.0, -0.1);
                        poseStack.scale(0.8f, 0.8f, 0.8f);
                    }
                    super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
                    // Popping restores the pose stack so the next bone's transform starts clean.
                    poseStack.popPose();
                } else {
                    super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
                }
            }
        });
    }
    /**
     * Only passes the call to the base GeckoLib renderer.
     */
    @Override
    public void render(CorruptIllager entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
