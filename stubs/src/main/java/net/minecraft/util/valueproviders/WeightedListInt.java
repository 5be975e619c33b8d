// Stand-in for Minecraft 1.21 net.minecraft.util.valueproviders.WeightedListInt: picks a weighted IntProvider, then samples it.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;

public class WeightedListInt extends IntProvider {
    private final SimpleWeightedRandomList<IntProvider> distribution;

    public WeightedListInt(SimpleWeightedRandomList<IntProvider> distribution) {
        this.distribution = distribution;
    }

    @Override public int sample(RandomSource random) {
        return distribution.getRandomValue(random).orElseThrow(IllegalStateException::new).sample(random);
    }

    @Override public int getMinValue() {
        return distribution.values().stream().mapToInt(IntProvider::getMinValue).min().orElse(0);
    }

    @Override public int getMaxValue() {
        return distribution.values().stream().mapToInt(IntProvider::getMaxValue).max().orElse(0);
    }
}
