/*
 * Supplies fixed geometry and animation files for the crocodile and picks its texture from the
 * biome at the entity's block position. The sea texture is used for ocean, beach and
 * desert-pyramid-tagged biomes, and the default texture for every other biome.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;

import software.bernie.geckolib.model.GeoModel;

public class CocodriloEModel extends GeoModel<CocodriloE> {

    @Override
    public ResourceLocation getModelResource(CocodriloE animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/cocodrilo.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CocodriloE animatable) {
        // Detecta el bioma en la posición del animal
        Holder<Biome> bioma = animatable.level().getBiome(animatable.blockPosition());

        // Océano, playa o bioma con pirámide del desierto
        if (bioma.is(BiomeTags.IS_OCEAN)
                || bioma.is(BiomeTags.IS_BEACH)
                || bioma.is(BiomeTags.HAS_DESERT_PYRAMID)) {
            // The three tag checks are ORed, so a biome in any one of them gets this texture. Both
            // texture locations are built anew on each call.
            return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                    "textures/entity/cocodrilo/cocodrilo_mar.png");
        }

        // Default para el resto de biomas
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god",
                "textures/entity/cocodrilo/cocodrilo_default.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CocodriloE animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/cocodrilo.animation.json");
    }
}
