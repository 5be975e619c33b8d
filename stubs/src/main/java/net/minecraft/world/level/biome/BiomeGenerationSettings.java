// Stand-in for Minecraft 1.21 net.minecraft.world.level.biome.BiomeGenerationSettings: keeps the features per generation step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public final List<List<Holder<PlacedFeature>>> features;

    BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) {
        this.features = features;
    }

    public static class Builder {
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        /**
         * Both getters are ignored and nothing adds to the steps, so build always gives an empty
         * list, unlike Minecraft, whose builder adds features and carvers.
         */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
        }

        public BiomeGenerationSettings build() {
            List<List<Holder<PlacedFeature>>> copy = new ArrayList<>();
            for (List<Holder<PlacedFeature>> step : features) copy.add(List.copyOf(step));
            return new BiomeGenerationSettings(List.copyOf(copy));
        }
    }
}
