/*
 * Supplies the ice golem's GeckoLib resources and chooses its texture from the biome at the block
 * it stands in: the corrupted texture in any of the three corrupt mod biomes, and the normal one
 * everywhere else. The model and animation files never change.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemDeHielo;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

import software.bernie.geckolib.model.GeoModel;

public class GolemDeHieloModel extends GeoModel<GolemDeHielo> {

    @Override
    public ResourceLocation getModelResource(GolemDeHielo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "geo/ice_golem.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(GolemDeHielo object) {
        return ResourceLocation.fromNamespaceAndPath("the_fallen_god", "animations/ice_golem.animation.json");
    }

    private static final ResourceLocation TEXTURE_NORMAL =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/ice_golem/ice_golem.png");

    private static final ResourceLocation TEXTURE_CORRUPT =
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "textures/entity/ice_golem/ice_golem_corrupted.png");

    @Override
    public ResourceLocation getTextureResource(GolemDeHielo animatable) {
        // The biome is looked up at the entity's current block position on every texture request,
        // so the texture changes as soon as the golem crosses a biome border.
        Optional<ResourceKey<Biome>> biomeKey = animatable.level().getBiome(animatable.blockPosition()).unwrapKey();

        // unwrapKey is empty for a biome holder that has no registry key, and in that case the
        // normal texture is used.
        if (biomeKey.isPresent()) {
            ResourceKey<Biome> key = biomeKey.get();
            // Only these three corrupt biome keys count; any other biome, including every vanilla
            // biome, leads to the normal texture.
            if (key.equals(ModBiomes.CORRUPT_FOREST) || key.equals(ModBiomes.CORRUPT_TUNDRA) || key.equals(ModBiomes.CORRUPT_DESERT)) {

                return TEXTURE_CORRUPT;
            }
        }

        return TEXTURE_NORMAL;
    }
}
