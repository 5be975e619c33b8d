/*
 * Points GeckoLib at the corrupted pig's geometry, texture and animation files in the
 * the_fallen_god namespace. None of the methods looks at the entity passed in, so every corrupted
 * pig uses the same three resources, and each call builds a new location.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedPig;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptPigModel extends GeoModel<CorruptedPig> {
    @Override
    public ResourceLocation getModelResource(CorruptedPig animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupted_pig.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptedPig animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_pig/c_pig.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptedPig animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupted_pig.animation.json");
    }
}
