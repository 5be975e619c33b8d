// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record BlockColumnConfiguration(List<Layer> layers, Direction direction, BlockPredicate allowedPlacement, boolean prioritizeTip)
        implements FeatureConfiguration {
    /**
     * Null in this stub, while Minecraft supplies a working codec.
     */
    public static final Codec<BlockColumnConfiguration> CODEC = null;

    public static Layer layer(IntProvider height, BlockStateProvider state) {
        return new Layer(height, state);
    }

    public record Layer(IntProvider height, BlockStateProvider state) {
    }
}
