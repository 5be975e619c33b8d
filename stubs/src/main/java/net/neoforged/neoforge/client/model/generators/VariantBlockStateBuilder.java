// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder: keeps variant string -> models.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.function.Function;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    public final Block owner;
    /**
     * Keyed by a property string here; NeoForge keys variants by PartialBlockstate.
     */
    public final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public VariantBlockStateBuilder setModels(String variant, ConfiguredModel... models) {
        if (variants.containsKey(variant)) {
            throw new IllegalArgumentException("Variant " + variant + " of " + owner + " already has models");
        }
        variants.put(variant, models);
        return this;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            Map<String, String> values = new TreeMap<>();
            for (Map.Entry<Property<?>, Comparable<?>> entry : state.getValues().entrySet()) {
                values.put(entry.getKey().getName(), valueName(entry.getKey(), entry.getValue()));
            }
            // putIfAbsent keeps models already set for a state, while NeoForge's forAllStates goes
            // through setModels, which throws for such a state.
            variants.putIfAbsent(variantKey(values), mapper.apply(state));
        }
        return this;
    }

    VariantBlockStateBuilder forAllCombinations(Map<String, List<String>> properties, Function<Map<String, String>, ConfiguredModel[]> mapper) {
        List<Map<String, String>> combinations = new ArrayList<>();
        combinations.add(new TreeMap<>());
        for (Map.Entry<String, List<String>> property : new TreeMap<>(properties).entrySet()) {
            List<Map<String, String>> next = new ArrayList<>();
            for (Map<String, String> partial : combinations) {
                for (String value : property.getValue()) {
                    Map<String, String> extended = new TreeMap<>(partial);
                    extended.put(property.getKey(), value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        for (Map<String, String> values : combinations) {
            variants.putIfAbsent(variantKey(values), mapper.apply(values));
        }
        return this;
    }

    private static String variantKey(Map<String, String> sortedValues) {
        StringJoiner joiner = new StringJoiner(",");
        sortedValues.forEach((name, value) -> joiner.add(name + "=" + value));
        return joiner.toString();
    }

    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName(property.getValueClass().cast(value));
    }
}
