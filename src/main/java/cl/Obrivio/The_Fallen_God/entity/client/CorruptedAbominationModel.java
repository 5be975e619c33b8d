/*
 * Gives GeckoLib the corrupted abomination's model, texture and animation locations in the
 * the_fallen_god namespace. Each getter returns a fixed path and ignores the entity, so there is
 * no variation by state; any per-state look would have to be added in getTextureResource.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedAbomination;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptedAbominationModel extends GeoModel<CorruptedAbomination> {

    @Override
    public ResourceLocation getModelResource(CorruptedAbomination object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupted_abomination.geo.json");

    }

    @Override
    public ResourceLocation getTextureResource(CorruptedAbomination object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_abomination/c_abomination.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedAbomination animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupted_abomination.animation.json");
    }
}
