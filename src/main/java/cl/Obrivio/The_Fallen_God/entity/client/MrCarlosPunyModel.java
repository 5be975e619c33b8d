/*
 * Supplies GeckoLib with the fixed geometry, texture and animation paths for the MrCarlosPuny
 * entity.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlosPuny;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MrCarlosPunyModel extends GeoModel<MrCarlosPuny> {
    @Override
    public ResourceLocation getModelResource(MrCarlosPuny animatable) {
        // The files use the carlos_puny name, but the texture sits in the mr_carlos texture
        // folder. The argument is never read.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/carlos_puny.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MrCarlosPuny animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/mr_carlos/carlos_puny.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MrCarlosPuny animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/carlos_puny.animation.json");
    }
}
