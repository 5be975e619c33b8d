/*
 * Points GeckoLib at the shared terrariano geometry and animations, with a separate hologram
 * texture. After each animation pass, it turns the "caballero_corrompido" bone around Y by the
 * entity's getHoloYaw value, which is negated and converted from degrees. For example, 90 becomes
 * about -1.571 rad.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class CaballeroHologramaModel extends GeoModel<CaballeroHolograma> {

    @Override
    public ResourceLocation getModelResource(CaballeroHolograma animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/terrariano.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CaballeroHolograma animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "textures/entity/terrariano/terrariano_holograma.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CaballeroHolograma animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/terrariano.animation.json");
    }

    @Override
    public void setCustomAnimations(CaballeroHolograma animatable, long instanceId, AnimationState<CaballeroHolograma> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        // If the geometry has no bone with this name, the yaw override is skipped.
        GeoBone bone = this.getAnimationProcessor().getBone("caballero_corrompido");
        if (bone != null) {
            // Set after super, so this replaces any Y rotation the animation applied to this bone
            // on this frame.
            bone.setRotY((float) Math.toRadians(-animatable.getHoloYaw()));
        }
    }
}
