// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.TreeFeature: no world generation, places nothing.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        // Always false here, while Minecraft grows the configured tree.
        return false;
    }
}
