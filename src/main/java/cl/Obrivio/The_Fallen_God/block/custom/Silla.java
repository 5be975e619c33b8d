/*
 * Defines a block that stores only a horizontal FACING and leaves all drawing to a block entity
 * created for each position. Placement sets FACING to the opposite of the placer's horizontal
 * direction, and ENTITYBLOCK_ANIMATED keeps the baked block model from being drawn, so the block
 * entity renderer alone shows it.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.entity.custom.SillaBlockEntity;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Wooden chair. SillaRender draws it through its SillaBlockEntity, turned by FACING.
 */
public class Silla extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone; codec() must hand back this same
     * instance.
     */
    public static final MapCodec<Silla> CODEC = simpleCodec(Silla::new);

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public Silla(BlockBehaviour.Properties properties) {
        super(properties);
        // States not made by getStateForPlacement start facing NORTH.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public MapCodec<Silla> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The seat faces the player who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // ENTITYBLOCK_ANIMATED skips the static block model, so the block is visible only through
        // its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed position gets its own SillaBlockEntity.
        return new SillaBlockEntity(pos, state);
    }
}
