// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.OreFeature: no world generation, places nothing.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
    public OreFeature(Codec<OreConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<OreConfiguration> context) {
        // Always false here, while Minecraft places an ore vein.
        return false;
    }
}
