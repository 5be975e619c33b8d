/*
 * Points GeckoLib at the corrupt_set geometry, texture and animation files in the the_fallen_god
 * namespace for armor typed as ModArmorItem.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.ModArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CorruptSetModel extends GeoModel<ModArmorItem> {
    @Override
    public ResourceLocation getModelResource(ModArmorItem object) {
        // The argument is ignored, so any ModArmorItem drawn through this model gets the
        // corrupt_set files, whatever its material.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupt_set.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ModArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/corrupt_set.png");
    }

    @Override
    public ResourceLocation getAnimationResource(ModArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/corrupt_set.animation.json");
    }
}
