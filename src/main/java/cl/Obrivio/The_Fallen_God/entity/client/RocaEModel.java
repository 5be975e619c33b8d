/*
 * Points GeckoLib at the roca geometry, texture and animation files for the RocaE entity. No
 * getter reads its argument, so all instances share these files.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.RocaE;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RocaEModel extends GeoModel<RocaE> {
    @Override
    public ResourceLocation getModelResource(RocaE animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/roca.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RocaE animatable) {
        // The texture lives in its own roca folder under textures/entity.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/roca/roca.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RocaE animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/roca.animation.json");
    }
}
