/*
 * Returns the fixed geometry, texture and animation paths GeckoLib loads for the SandstormAttack
 * entity, whichever instance is passed.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SandstormAttackModel extends GeoModel<SandstormAttack> {
    @Override
    public ResourceLocation getModelResource(SandstormAttack object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/sandstorm_attack.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SandstormAttack object) {
        // The texture sits in the sandstorm_elemental folder, which SandstormEntityModel also uses
        // for its own texture.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/sandstorm_elemental/sandstorm_attack.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SandstormAttack animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/sandstorm_attack.animation.json");
    }
}
