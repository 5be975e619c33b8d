/*
 * Returns fixed geometry, texture and animation locations in the the_fallen_god namespace for this
 * entity.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.Chamaco;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChamacoModel extends GeoModel<Chamaco> {
    @Override
    public ResourceLocation getModelResource(Chamaco animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/chamaco.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Chamaco animatable) {
        // The texture sits in the mishis folder, not in a folder named after the entity like the
        // geometry and animation files.
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "textures/entity/mishis/chamaco.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Chamaco animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/chamaco.animation.json");
    }
}
