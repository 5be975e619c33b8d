// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.SimpleBlockFeature: sets the configured block if it can survive there.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        BlockState state = context.config().toPlace().getState(context.random(), context.origin());
        if (!state.canSurvive(context.level(), context.origin())) {
            return false;
        }
        // Sets only one block, while Minecraft places both halves of a double plant and needs the
        // block above to be empty.
        context.level().setBlock(context.origin(), state, 2);
        return true;
    }
}
