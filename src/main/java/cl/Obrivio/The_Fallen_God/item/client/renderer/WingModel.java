/*
 * Maps a WingItem to its GeckoLib model, texture and animation files in the the_fallen_god
 * namespace. All three paths are built from the same getWingType() string, so each wing type needs
 * a matching file in each of the three folders.
 */
package cl.Obrivio.The_Fallen_God.item.client.renderer;

import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WingModel extends GeoModel<WingItem> {
    @Override
    public ResourceLocation getModelResource(WingItem animatable) {
        // For a wing type "demo" this gives geo/demo.geo.json, textures/armor/demo.png and
        // animations/wings/demo.animation.json. Textures sit under armor while animations sit
        // under wings.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "geo/" + animatable.getWingType() + ".geo.json");
    }
    @Override
    public ResourceLocation getTextureResource(WingItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/" + animatable.getWingType() + ".png");
    }
    @Override
    public ResourceLocation getAnimationResource(WingItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/wings/" + animatable.getWingType() + ".animation.json");
    }
}
