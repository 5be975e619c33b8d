// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder: keeps variant string -> models.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder implements IGeneratedBlockState {
    public final Block owner;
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
        return forAllStatesExcept(mapper);
    }

    VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, String... ignoredProperties) {
        List<String> ignored = List.of(ignoredProperties);
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            String key = variantKey(state, ignored);
            if (!variants.containsKey(key)) {
                variants.put(key, mapper.apply(state));
            }
        }
        return this;
    }

    static String variantKey(BlockState state, List<String> ignored) {
        StringJoiner joiner = new StringJoiner(",");
        for (Map.Entry<Property<?>, Comparable<?>> entry : state.getValues().entrySet()) {
            if (!ignored.contains(entry.getKey().getName())) {
                joiner.add(entry.getKey().getName() + "=" + valueName(entry.getKey(), entry.getValue()));
            }
        }
        return joiner.toString();
    }

    static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName(property.getValueClass().cast(value));
    }
}
