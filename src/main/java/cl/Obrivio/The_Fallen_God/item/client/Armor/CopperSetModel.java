/*
 * Tells GeckoLib where the CopperSet armor assets live: geometry, texture and animation files
 * under the_fallen_god, each named copper_armor_set.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.CopperSet;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CopperSetModel extends GeoModel<CopperSet> {

    @Override
    public ResourceLocation getModelResource(CopperSet object) {
        // None of the three methods reads its argument, so all CopperSet pieces resolve to the
        // same files regardless of slot.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/copper_armor_set.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CopperSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/copper_armor_set.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CopperSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/copper_armor_set.animation.json");
    }
}
