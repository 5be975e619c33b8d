/*
 * Supplies the corrupt golem's GeckoLib resources and swaps its texture according to the phase
 * number from getPhase. The geometry and animation files stay the same in every phase, so only the
 * texture shows the change from one phase to the next.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GolemCorruptoModel extends GeoModel<GolemCorrupto> {
    @Override
    public ResourceLocation getModelResource(GolemCorrupto animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/golem_corrupto.geo.json");
    }

    /**
     * Used for phase 1 and for any phase number outside 2 to 4.
     */
    private static final ResourceLocation TEXTURE_NORMAL =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/golem_corrupto/golem_corrupto.png");
    /**
     * Textures for phases 2 to 4 are held as static constants, so they are created once and then
     * reused on each frame.
     */
    private static final ResourceLocation TEXTURE_FASE_2 =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/golem_corrupto/golem_fase2.png");

    private static final ResourceLocation TEXTURE_FASE_3 =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/golem_corrupto/golem_fase3.png");

    private static final ResourceLocation TEXTURE_FASE_4 =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/golem_corrupto/golem_fase4.png");

    @Override
    public ResourceLocation getTextureResource(GolemCorrupto animatable) {
        // Phases 2, 3 and 4 each map to their own texture; any other value, such as 1, 0 or 5,
        // falls to the default and uses the normal texture.
        return switch (animatable.getPhase()) {
            case 2 -> TEXTURE_FASE_2;
            case 3 -> TEXTURE_FASE_3;
            case 4 -> TEXTURE_FASE_4;
            default -> TEXTURE_NORMAL;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(GolemCorrupto animatable) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/golem_corrupto.animation.json");
    }
}
