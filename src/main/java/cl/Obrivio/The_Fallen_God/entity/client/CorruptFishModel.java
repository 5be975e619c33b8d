/*
 * Returns fixed geometry, texture and animation locations in the the_fallen_god namespace for the
 * corrupted fish. Its texture lives under c_fish.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedFish;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptFishModel extends GeoModel<CorruptedFish> {

    @Override
    public ResourceLocation getModelResource(CorruptedFish animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/corrupted_fish.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptedFish animatable) {
        // The texture folder and file use the short c_fish name, not the corrupted_fish name the
        // geometry and animation files use.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/entity/c_fish/c_fish.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedFish animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/corrupted_fish.animation.json");
    }
}
