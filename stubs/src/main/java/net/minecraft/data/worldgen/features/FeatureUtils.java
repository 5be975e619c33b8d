// Stand-in for Minecraft 1.21 net.minecraft.data.worldgen.features.FeatureUtils: key creation and the simple patch configuration.
package net.minecraft.data.worldgen.features;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.core.Vec3i;

public class FeatureUtils {
    /**
     * Parses the name, so "ns:path" keeps its namespace here; Minecraft puts the whole name under
     * the minecraft namespace, where a colon is rejected.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> createKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.parse(name));
    }

    public static <FC extends FeatureConfiguration, F extends Feature<FC>> RandomPatchConfiguration simplePatchConfiguration(F feature, FC config, List<Block> blocks) {
        return new RandomPatchConfiguration(96, 7, 3, PlacementUtils.filtered(feature, config, simplePatchPredicate(blocks)));
    }

    private static BlockPredicate simplePatchPredicate(List<Block> blocks) {
        if (blocks.isEmpty()) {
            return BlockPredicate.ONLY_IN_AIR_PREDICATE;
        }
        return BlockPredicate.allOf(BlockPredicate.ONLY_IN_AIR_PREDICATE, BlockPredicate.matchesBlocks(new Vec3i(0, -1, 0), blocks));
    }
}
