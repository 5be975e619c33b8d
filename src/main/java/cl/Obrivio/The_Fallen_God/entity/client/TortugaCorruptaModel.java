/*
 * Tells GeckoLib which geometry, texture and animation files to load for the TortugaCorrupta
 * entity. Every path is fixed and the instance argument is never read.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.TortugaCorrupta;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TortugaCorruptaModel extends GeoModel<TortugaCorrupta> {
    @Override
    public ResourceLocation getModelResource(TortugaCorrupta animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/tortuga_corrupta.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TortugaCorrupta animatable) {
        // All three files use the tortuga_corrupta name, and the texture sits in a folder of the
        // same name.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/tortuga_corrupta/tortuga_corrupta.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TortugaCorrupta animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/tortuga_corrupta.animation.json");
    }
}
