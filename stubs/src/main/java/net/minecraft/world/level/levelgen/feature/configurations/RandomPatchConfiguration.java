// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    /**
     * Null in this stub, while Minecraft supplies a working codec.
     */
    public static final Codec<RandomPatchConfiguration> CODEC = null;
}
