// Stand-in for Minecraft 1.21 net.minecraft.util.valueproviders.WeightedListInt: picks a weighted IntProvider, then samples it.
package net.minecraft.util.valueproviders;

import net.minecraft.util.random.SimpleWeightedRandomList;

public class WeightedListInt extends IntProvider {
    private final SimpleWeightedRandomList<IntProvider> distribution;

    public WeightedListInt(SimpleWeightedRandomList<IntProvider> distribution) {
        this.distribution = distribution;
    }
}
