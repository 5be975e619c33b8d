/*
 * Tells GeckoLib where the PetoCocodrilo armor assets live: geometry, texture and animation files
 * in the the_fallen_god namespace, all named peto_de_escamas.
 */
package cl.Obrivio.The_Fallen_God.item.client.Armor;

import cl.Obrivio.The_Fallen_God.item.custom.PetoCocodrilo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EscamasSetModel extends GeoModel<PetoCocodrilo> {
    @Override
    public ResourceLocation getModelResource(PetoCocodrilo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/peto_de_escamas.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PetoCocodrilo object) {
        // La textura debe estar en esta ruta en tu carpeta src/main/resources
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/armor/peto_de_escamas.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PetoCocodrilo object) {
        // Like the other two methods, this ignores the item passed in, so every PetoCocodrilo
        // shares this one animation file.
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/peto_de_escamas.animation.json");
    }
}
