/*
 * Table block whose state records, for each horizontal side, whether another table stands there.
 * getStateForPlacement reads all four neighbours when the table is placed, and updateShape keeps
 * each flag current as neighbours change. Drawing is left entirely to the block entity's renderer.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.entity.custom.MesaBlockEntity;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Wooden table. Each side property is true while another table stands on that side; MesaRender
 * hides the legs of the corners where tables join, so neighbouring tables read as one.
 */
public class Mesa extends BaseEntityBlock {
    public static final MapCodec<Mesa> CODEC = simpleCodec(Mesa::new);

    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public Mesa(BlockBehaviour.Properties properties) {
        super(properties);
        // All sides start unjoined; placement then sets the real values.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(NORTH, false)
                .setValue(SOUTH, false)
                .setValue(EAST, false)
                .setValue(WEST, false));
    }

    @Override
    public MapCodec<Mesa> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockGetter level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = this.defaultBlockState();
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Example: a table placed with another table to its east gets EAST true and the rest
            // false. The neighbour's WEST is set by its own updateShape when this block appears.
            state = state.setValue(sideProperty(direction), isTable(level.getBlockState(pos.relative(direction))));
        }
        return state;
    }

    /**
     * Called when a neighbour changes; only the four horizontal sides carry a connection.
     */
    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Above and below carry no flag, so vertical changes go to the default handling.
        if (direction.getAxis().isHorizontal()) {
            // Breaking an adjoining table makes neighborState air, which turns that side back to
            // false.
            return state.setValue(sideProperty(direction), isTable(neighborState));
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    private static boolean isTable(BlockState state) {
        // Any wood joins any other: the connection only asks whether the neighbour is a table.
        return state.getBlock() instanceof Mesa;
    }

    private static BooleanProperty sideProperty(Direction direction) {
        return switch (direction) {
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
            // Only horizontal directions reach this switch, so default stands for NORTH alone.
            default -> NORTH;
        };
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The table has no static block model; everything seen comes from the block entity
        // renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MesaBlockEntity(pos, state);
    }
}
