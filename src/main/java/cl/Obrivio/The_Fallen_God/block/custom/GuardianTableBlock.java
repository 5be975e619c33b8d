/*
 * A plain block with no behaviour of its own; it only adds a codec built from the properties
 * constructor, which codec returns for block type serialization.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class GuardianTableBlock extends Block {
    public static final MapCodec<GuardianTableBlock> CODEC = simpleCodec(GuardianTableBlock::new);

    public GuardianTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
