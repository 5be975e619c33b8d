// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.RandomPatchFeature: no world generation, places nothing.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class RandomPatchFeature extends Feature<RandomPatchConfiguration> {
    public RandomPatchFeature(Codec<RandomPatchConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<RandomPatchConfiguration> context) {
        // Always false here, while Minecraft tries the patch feature repeatedly nearby.
        return false;
    }
}
