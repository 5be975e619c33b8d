/*
 * Supplies the corrupt creeper's GeckoLib resources and picks one of two textures from the
 * entity's synced IS_CHARGED flag, while the geometry and animation stay the same.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CreeperCorruptoModel extends GeoModel<CreeperCorrupto> {

    @Override
    public ResourceLocation getModelResource(CreeperCorrupto animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/corrupt_creeper.geo.json");
    }

    /**
     * The two textures are built once as static constants, so texture lookups each frame create no
     * new locations.
     */
    private static final ResourceLocation TEXTURE_NORMAL =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_creeper/corrupt_creeper.png");
    private static final ResourceLocation TEXTURE_CARGADO =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/c_creeper/corrupt_creeper_charge.png");

    @Override
    public ResourceLocation getTextureResource(CreeperCorrupto animatable) {
        // Reads the flag from the entity's synched data on every texture request, so the texture
        // switches as soon as the charged value changes: true gives the charged texture, and false
        // gives the normal one.
        return animatable.getEntityData().get(CreeperCorrupto.IS_CHARGED) ? TEXTURE_CARGADO : TEXTURE_NORMAL;
    }

    @Override
    public ResourceLocation getAnimationResource(CreeperCorrupto animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/corrupt_creeper.animation.json");
    }

}
