// Stand-in for Minecraft 1.21 net.minecraft.data.worldgen.features.TreeFeatures: only the vanilla tree keys the mod uses.
package net.minecraft.data.worldgen.features;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class TreeFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> OAK = FeatureUtils.createKey("oak");
}
