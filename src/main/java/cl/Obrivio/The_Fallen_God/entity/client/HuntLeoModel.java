/*
 * Maps HuntLeo to its leo40k geometry, texture and animation files in the the_fallen_god namespace
 * for GeckoLib. Each path is fixed and ignores the entity instance, so every HuntLeo renders with
 * the same texture and animation set.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.HuntLeo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuntLeoModel extends GeoModel<HuntLeo> {

    @Override
    public ResourceLocation getModelResource(HuntLeo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/leo40k.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HuntLeo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/huntleo/leo40k.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HuntLeo animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/leo40k.animation.json");
    }
}
