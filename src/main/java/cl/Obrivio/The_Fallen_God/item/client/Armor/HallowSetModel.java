/*
 * Tells GeckoLib where the HallowSet armor assets live: geometry, texture and animation files
 * under the_fallen_god, each named hallow_armor_set.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.HallowSet;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HallowSetModel extends GeoModel<HallowSet> {
    @Override
    public ResourceLocation getModelResource(HallowSet object) {
        // The item argument is unused, so every HallowSet piece maps to the same three files;
        // asset renames must be mirrored in these paths.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/hallow_armor_set.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HallowSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/hallow_armor_set.png");
    }

    @Override
    public ResourceLocation getAnimationResource(HallowSet object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/hallow_armor_set.animation.json");
    }
}
