/*
 * Returns the fixed geometry, texture and animation paths GeckoLib loads for the SandstormEntity
 * entity, whichever instance is passed.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SandstormEntityModel extends GeoModel<SandstormEntity> {
    @Override
    public ResourceLocation getModelResource(SandstormEntity object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/sandstorm_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SandstormEntity object) {
        // This shares the sandstorm_elemental texture folder with SandstormAttackModel; only the
        // file name differs.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/sandstorm_elemental/sandstorm_entity.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SandstormEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/sandstorm_entity.animation.json");
    }
}
