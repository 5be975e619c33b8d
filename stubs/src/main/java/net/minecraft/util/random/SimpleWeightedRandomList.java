// Stand-in for Minecraft 1.21 net.minecraft.util.random.SimpleWeightedRandomList: values with integer weights.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores entries only: there is no random pick, and negative weights pass unchecked, unlike
 * Minecraft, which throws on them.
 */
public class SimpleWeightedRandomList<E> {
    private final List<E> values;
    private final List<Integer> weights;
    private final int totalWeight;

    private SimpleWeightedRandomList(List<E> values, List<Integer> weights) {
        this.values = List.copyOf(values);
        this.weights = List.copyOf(weights);
        this.totalWeight = weights.stream().mapToInt(Integer::intValue).sum();
    }

    public static <E> Builder<E> builder() { return new Builder<>(); }

    public static class Builder<E> {
        private final List<E> values = new ArrayList<>();
        private final List<Integer> weights = new ArrayList<>();

        public Builder<E> add(E value, int weight) {
            values.add(value);
            weights.add(weight);
            return this;
        }

        public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(values, weights); }
    }
}
