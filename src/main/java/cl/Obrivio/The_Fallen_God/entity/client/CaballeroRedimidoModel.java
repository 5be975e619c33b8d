/*
 * Gives GeckoLib the shared terrariano geometry and animations, plus the same base texture as the
 * corrupted boss, for the redeemed knight. After each animation pass it turns the "Head" bone to
 * the entity's head pitch and yaw. Its head logic matches CaballeroCorrompidoModel, so both depend
 * on the "Head" bone existing in the shared geometry.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CaballeroRedimidoModel extends GeoModel<CaballeroRedimido> {

    @Override
    public ResourceLocation getModelResource(CaballeroRedimido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/terrariano.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CaballeroRedimido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "textures/entity/terrariano/terrariano.png"); // usa la textura base del caballero
    }

    @Override
    public ResourceLocation getAnimationResource(CaballeroRedimido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/terrariano.animation.json");
    }

    @Override
    public void setCustomAnimations(CaballeroRedimido animatable, long instanceId, AnimationState<CaballeroRedimido> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // When the animation state has no entity model data, the head override is skipped and the
        // animated rotation stays.
        EntityModelData  extraData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (extraData != null) {
            // getBone returns null if no bone has this exact, case-sensitive name.
            GeoBone head = this.getAnimationProcessor().getBone("Head");
            if (head != null) {
                // Applied after super, replacing the animated head rotation for this frame. The
                // values are in degrees, so a netHeadYaw of 90 becomes about 1.571 rad.
                head.setRotX(extraData.headPitch() * Mth.DEG_TO_RAD);
                head.setRotY(extraData.netHeadYaw() * Mth.DEG_TO_RAD);
            }
        }

    }
}
