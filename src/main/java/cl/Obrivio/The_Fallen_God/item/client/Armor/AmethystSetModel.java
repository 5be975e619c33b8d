/*
 * Tells GeckoLib where the AmethystSet armor assets live: geometry, texture and animation files,
 * all in the the_fallen_god namespace and named amethyst_armor_set.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.AmethystSet;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AmethystSetModel extends GeoModel<AmethystSet> {
    @Override
    public ResourceLocation getModelResource(AmethystSet object) {
        // The item argument is ignored, so every AmethystSet piece shares one set of files;
        // renaming an asset means changing its path here.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/amethyst_armor_set.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AmethystSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/amethyst_armor_set.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AmethystSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/amethyst_armor_set.animation.json");
    }
}
