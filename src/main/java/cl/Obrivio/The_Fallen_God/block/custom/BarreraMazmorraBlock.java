/*
 * Behaves like iron bars in shape and connections, and only adds a codec built from the properties
 * constructor, which codec returns for block type serialization.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BarreraMazmorraBlock extends IronBarsBlock {

    public static final MapCodec<BarreraMazmorraBlock> CODEC =
            simpleCodec(BarreraMazmorraBlock::new);

    public BarreraMazmorraBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<BarreraMazmorraBlock> codec() {
        return CODEC;
    }

}
