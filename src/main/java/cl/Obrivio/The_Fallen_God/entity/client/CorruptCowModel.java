/*
 * Returns fixed geometry, texture and animation locations in the the_fallen_god namespace for the
 * corrupted cow. Its texture lives under c_cow.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedCow;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptCowModel extends GeoModel<CorruptedCow> {

    @Override
    public ResourceLocation getModelResource(CorruptedCow animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/corrupted_cow.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptedCow animatable) {
        // The texture folder and file use the short c_cow name, not the corrupted_cow name the
        // geometry and animation files use.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/entity/c_cow/c_cow.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedCow animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/corrupted_cow.animation.json");
    }
}
