// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.renderer.GeoEntityRenderer: runs the GeoRenderer flow for an entity, building the AnimationState (movement, head angles) and letting the model run the controllers; nothing is drawn.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return this.renderLayers;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.renderLayers.add(renderLayer);
        return this;
    }

    public long getInstanceId(T animatable) {
        return animatable.getId();
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return GeoRenderer.super.getTextureLocation(animatable);
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, @Nullable RenderType renderType, MultiBufferSource bufferSource,
                               @Nullable VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        if (isReRender) {
            return;
        }
        LivingEntity livingEntity = animatable instanceof LivingEntity entity ? entity : null;
        // Head yaw and pitch use the current rotations, not values interpolated by partialTick as
        // in GeckoLib.
        float netHeadYaw = livingEntity == null ? 0 : livingEntity.getYHeadRot() - livingEntity.yBodyRot;
        float headPitch = animatable.getXRot();
        Vec3 velocity = animatable.getDeltaMovement();
        float avgVelocity = (float) (Math.abs(velocity.x) + Math.abs(velocity.z)) / 2f;
        // Limb swing values are always zero here; GeckoLib takes them from the entity's walk
        // animation.
        AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, avgVelocity >= 0.015F);
        animationState.setData(DataTickets.ENTITY, animatable);
        animationState.setData(DataTickets.ENTITY_MODEL_DATA,
                new EntityModelData(animatable.isPassenger(), livingEntity != null && livingEntity.isBaby(), -netHeadYaw, -headPitch));
        getGeoModel().handleAnimations(animatable, getInstanceId(animatable), animationState, partialTick);
    }
}
