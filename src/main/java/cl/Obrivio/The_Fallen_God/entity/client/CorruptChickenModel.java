/*
 * Returns fixed geometry, texture and animation locations in the the_fallen_god namespace for the
 * corrupted chicken. The texture sits under c_chicken.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedChicken;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptChickenModel extends GeoModel<CorruptedChicken> {

    @Override
    public ResourceLocation getModelResource(CorruptedChicken animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/corrupted_chicken.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptedChicken animatable) {
        // The texture folder uses the short c_chicken name, not the corrupted_chicken name the
        // geometry and animation files use.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/entity/c_chicken/c_chicken.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedChicken animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/corrupted_chicken.animation.json");
    }
}
