// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.BlockColumnFeature: no world generation, places nothing.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;

public class BlockColumnFeature extends Feature<BlockColumnConfiguration> {
    public BlockColumnFeature(Codec<BlockColumnConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<BlockColumnConfiguration> context) {
        // Always false and sets no block, while Minecraft places the configured layers as a
        // column.
        return false;
    }
}
