/*
 * Gives GeckoLib the model, texture and animation locations for the corrupted boss, all in the
 * the_fallen_god namespace. After each animation pass it turns the "Head" bone to match the
 * entity's head pitch and yaw. The geometry and animation files are the same terrariano files used
 * by the hologram and redeemed models, so bone names must match across all three.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CaballeroCorrompidoModel extends GeoModel<CaballeroCorrompido> {

    @Override
    public ResourceLocation getModelResource(CaballeroCorrompido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/terrariano.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CaballeroCorrompido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "textures/entity/terrariano/terrariano.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CaballeroCorrompido animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/terrariano.animation.json");
    }

    @Override
    public void setCustomAnimations(CaballeroCorrompido animatable, long instanceId, AnimationState<CaballeroCorrompido> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Entity model data can be absent from the animation state; in that case the head keeps
        // whatever rotation the animation gave it.
        EntityModelData  extraData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
        if (extraData != null) {
            // The lookup is case-sensitive and returns null when the geometry has no bone by that
            // name, in which case the override is skipped.
            GeoBone head = this.getAnimationProcessor().getBone("Head");
            if (head != null) {
                // This runs after super, so it replaces the animation's rotation on this bone for
                // the frame. The degrees are converted to radians; for example, 45° pitch becomes
                // about 0.785 rad.
                head.setRotX(extraData.headPitch() * Mth.DEG_TO_RAD);
                head.setRotY(extraData.netHeadYaw() * Mth.DEG_TO_RAD);
            }
        }

    }
}
