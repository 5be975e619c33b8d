package cl.Obrivio.The_Fallen_God.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Corrupted turf. Everything it does (faint glow, moss sound, broken by pistons, counts as dirt)
 * comes from its properties in ModBlocks and the dirt tag.
 */
public class BloqueCespedCorrupto extends Block {
    public static final MapCodec<BloqueCespedCorrupto> CODEC = simpleCodec(BloqueCespedCorrupto::new);

    public BloqueCespedCorrupto(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
