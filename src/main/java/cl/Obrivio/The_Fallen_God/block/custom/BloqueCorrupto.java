package cl.Obrivio.The_Fallen_God.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The corrupted stones, sands and ices. It is an ordinary block (corrupt sand does not fall), kept
 * as its own type so the whole corrupted family can be told apart from vanilla blocks.
 */
public class BloqueCorrupto extends Block {
    public static final MapCodec<BloqueCorrupto> CODEC = simpleCodec(BloqueCorrupto::new);

    public BloqueCorrupto(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
