/*
 * Tells GeckoLib where the LocalizadorAnomalo armor assets live: geometry, texture and animation
 * files in the the_fallen_god namespace, all named localizador_anomalo.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.LocalizadorAnomalo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LocalizadorAnomaloSetModel extends GeoModel<LocalizadorAnomalo> {
    @Override
    public ResourceLocation getModelResource(LocalizadorAnomalo object) {
        // None of these methods looks at its argument, so each LocalizadorAnomalo instance
        // resolves to this same fixed set of files.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/localizador_anomalo.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LocalizadorAnomalo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/armor/localizador_anomalo.png");
    }

    @Override
    public ResourceLocation getAnimationResource(LocalizadorAnomalo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "animations/localizador_anomalo.animation.json");
    }
}
