// Stand-in for Minecraft 1.21 net.minecraft.tags.BiomeTags: only the vanilla tag keys the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Only three of Minecraft's biome tag keys are declared.
 */
public final class BiomeTags {
    public static final TagKey<Biome> IS_OCEAN = bind("is_ocean");
    public static final TagKey<Biome> IS_BEACH = bind("is_beach");
    public static final TagKey<Biome> HAS_DESERT_PYRAMID = bind("has_structure/desert_pyramid");

    private BiomeTags() {
    }

    private static TagKey<Biome> bind(String name) {
        return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
    }
}
