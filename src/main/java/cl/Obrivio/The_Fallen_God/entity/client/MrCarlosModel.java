/*
 * Tells GeckoLib where the geometry, texture and animation files for the MrCarlos entity live in
 * the the_fallen_god namespace.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlos;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MrCarlosModel extends GeoModel<MrCarlos> {
    @Override
    public ResourceLocation getModelResource(MrCarlos animatable) {
        // Each getter ignores its argument, so every instance uses the same three files and
        // differs only in its animation state.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/mr_carlos.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MrCarlos animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/mr_carlos/mr_carlos.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MrCarlos animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/mr_carlos.animation.json");
    }
}
