// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.piston.PistonHeadBlock: the FACING of an extended head.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class PistonHeadBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    public PistonHeadBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only FACING is defined here. Minecraft's head also has the type and short properties, so
        // those states do not exist in this stub.
        builder.add(FACING);
    }
}
