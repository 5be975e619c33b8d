/*
 * Maps the corrupt wolf to its geometry, texture and animation files under the the_fallen_god
 * namespace for GeckoLib. The result does not depend on the wolf's state, so every corrupt wolf
 * renders with the same texture and animation set.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CorruptWolf;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptWolfModel extends GeoModel<CorruptWolf> {
    @Override
    public ResourceLocation getModelResource(CorruptWolf animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupt_wolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CorruptWolf animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_wolf/corrupt_wolf.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CorruptWolf animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupt_wolf.animation.json");
    }
}
