// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.MultiPartBlockStateBuilder: keeps parts with their conditions.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;

public class MultiPartBlockStateBuilder implements IGeneratedBlockState {
    public final List<Part> parts = new ArrayList<>();

    MultiPartBlockStateBuilder(Block owner) {
    }

    /**
     * NeoForge's part() instead takes no arguments and returns a part builder.
     */
    public MultiPartBlockStateBuilder part(ConfiguredModel model, Map<String, String> conditions) {
        parts.add(new Part(model, conditions));
        return this;
    }

    public record Part(ConfiguredModel model, Map<String, String> conditions) {
    }
}
