/*
 * Tells GeckoLib where the corrupt illager's geometry, texture and animation files live, all in
 * the the_fallen_god namespace, and makes the head follow where the entity is looking. In
 * setCustomAnimations the base method runs first, and then the head bone's angles are written, so
 * for that bone they override the keyframe pose.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CorruptIllagerModel extends GeoModel<CorruptIllager> {
    @Override
    public ResourceLocation getModelResource(CorruptIllager object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupt_illager.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptIllager object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/aldeano_guardian/corrupt_illager.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptIllager animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupt_illager.animation.json");
    }

    @Override
    public void setCustomAnimations(CorruptIllager animatable, long instanceId, AnimationState<CorruptIllager> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Entity model data carries the head pitch and yaw for this frame; when the animation
        // state has none, the head keeps its animated pose.
        EntityModelData model = animationState.getData(DataTickets.ENTITY_MODEL_DATA);


        if (model != null) {

            // getBone returns null if the geo file has no bone named head, and look tracking is
            // then skipped without error.
            GeoBone head = this.getAnimationProcessor().getBone("head");

            if (head != null) {

                // headPitch and netHeadYaw are in degrees while bones take radians, so each is
                // multiplied by pi/180; for example, 30 degrees becomes about 0.524 radians.
                head.setRotX(model.headPitch() * (float) (Math.PI / 180.0f));
                head.setRotY(model.netHeadYaw() * (float) (Math.PI / 180.0f));
            }
        }
    }
}
