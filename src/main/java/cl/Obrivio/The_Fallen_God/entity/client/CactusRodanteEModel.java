/*
 * Picks the rolling cactus texture from the biome at the entity's block position each time
 * GeckoLib asks for it. The three corrupt biomes get the corrupt texture. Any other biome, or a
 * biome holder without a registry key, gets the normal one. The model and animation paths are
 * fixed.
 */
package cl.Obrivio.The_Fallen_God.entity.client;

import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

import software.bernie.geckolib.model.GeoModel;

public class CactusRodanteEModel extends GeoModel<CactusRodanteE> {

    @Override
    public ResourceLocation getModelResource(CactusRodanteE animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "geo/cactus_rodante_e.geo.json");
    }

    @Override
    public ResourceLocation getAnimationResource(CactusRodanteE animatable) {
        return ResourceLocation.fromNamespaceAndPath(
                "the_fallen_god",
                "animations/cactus_rodante_e.animation.json");
    }

    /**
     * Both textures are built once as constants, since getTextureResource is asked for them
     * repeatedly.
     */
    private static final ResourceLocation TEXTURE_NORMAL = ResourceLocation.fromNamespaceAndPath(
            "the_fallen_god", "textures/entity/cactus_rodante_e/cactus_rodante.png");

    private static final ResourceLocation TEXTURE_CORRUPT = ResourceLocation.fromNamespaceAndPath(
            "the_fallen_god", "textures/entity/cactus_rodante_e/cactus_rodante_c.png");

    @Override
    public ResourceLocation getTextureResource(CactusRodanteE animatable) {
        // unwrapKey is empty for a holder without a registry key; that case falls through to the
        // normal texture.
        Optional<ResourceKey<Biome>> biomeKey =
                animatable.level().getBiome(animatable.blockPosition()).unwrapKey();

        if (biomeKey.isPresent()) {
            ResourceKey<Biome> key = biomeKey.get();
            // Matching goes by key equality against the three ModBiomes keys, so any biome not
            // among them, even another corrupt-looking one, gets the normal texture.
            if (key.equals(ModBiomes.CORRUPT_FOREST) ||
                    key.equals(ModBiomes.CORRUPT_TUNDRA) ||
                    key.equals(ModBiomes.CORRUPT_DESERT)) {
                return TEXTURE_CORRUPT;
            }
        }
        return TEXTURE_NORMAL;
    }
}
