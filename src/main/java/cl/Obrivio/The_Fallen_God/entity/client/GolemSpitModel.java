/*
 * Tells GeckoLib where to find the geometry, texture and animation files used to render a
 * GolemSpitEntity. The animatable argument is never read, so every instance gets the same three
 * fixed resources in the the_fallen_god namespace.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemSpitEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GolemSpitModel extends GeoModel<GolemSpitEntity> {
    @Override
    public ResourceLocation getModelResource(GolemSpitEntity animatable) { return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/proyectil_corrupto.geo.json"); }

    /**
     * The texture path sits under a proyectiles subfolder, while the model and animation files sit
     * directly under geo and animations.
     */
    @Override
    public ResourceLocation getTextureResource(GolemSpitEntity animatable) { return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/proyectiles/proyectil_corrupto.png"); }

    @Override
    public ResourceLocation getAnimationResource(GolemSpitEntity animatable) { return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/proyectil_corrupto.animation.json"); }
}
