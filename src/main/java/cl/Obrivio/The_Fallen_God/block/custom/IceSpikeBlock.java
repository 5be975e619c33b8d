package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * One segment of an ice spike, built like pointed dripstone: VERTICAL_DIRECTION says whether the
 * spike stands (UP) or hangs (DOWN), THICKNESS runs from BASE to TIP. Each segment rests on the
 * block behind it, solid ground or another segment, and breaks when that support goes. A standing
 * tip hurts what falls on it. The corrupt variant also corrupts whoever touches it.
 */
public class IceSpikeBlock extends Block {
    public static final DirectionProperty VERTICAL_DIRECTION = BlockStateProperties.VERTICAL_DIRECTION;
    public static final EnumProperty<DripstoneThickness> THICKNESS = BlockStateProperties.DRIPSTONE_THICKNESS;

    private static final VoxelShape BASE_SHAPE = Block.box(2, 0, 2, 14, 16, 14);
    private static final VoxelShape MIDDLE_SHAPE = Block.box(3, 0, 3, 13, 16, 13);
    private static final VoxelShape FRUSTUM_SHAPE = Block.box(4, 0, 4, 12, 16, 12);
    private static final VoxelShape TIP_UP_SHAPE = Block.box(5, 0, 5, 11, 11, 11);
    private static final VoxelShape TIP_DOWN_SHAPE = Block.box(5, 5, 5, 11, 16, 11);

    private final boolean corrupt;

    public IceSpikeBlock(BlockBehaviour.Properties properties, boolean corrupt) {
        super(properties);
        this.corrupt = corrupt;
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(VERTICAL_DIRECTION, Direction.UP)
                .setValue(THICKNESS, DripstoneThickness.TIP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(VERTICAL_DIRECTION, THICKNESS);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(THICKNESS)) {
            case BASE -> BASE_SHAPE;
            case MIDDLE -> MIDDLE_SHAPE;
            case FRUSTUM -> FRUSTUM_SHAPE;
            default -> state.getValue(VERTICAL_DIRECTION) == Direction.DOWN ? TIP_DOWN_SHAPE : TIP_UP_SHAPE;
        };
    }

    /**
     * The support is the block opposite the growth direction: below a standing spike, above a
     * hanging one. It must be a solid block or another segment of this spike.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos supportPos = pos.relative(state.getValue(VERTICAL_DIRECTION).getOpposite());
        BlockState support = level.getBlockState(supportPos);
        return support.is(this) || support.isSolidRender(level, supportPos);
    }

    /**
     * Losing the support removes the segment, which in turn removes the segments resting on it.
     */
    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == state.getValue(VERTICAL_DIRECTION).getOpposite() && !state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * Landing on a standing tip adds 2 to the fall distance and doubles the damage, like a
     * stalagmite.
     */
    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        if (state.getValue(VERTICAL_DIRECTION) == Direction.UP && state.getValue(THICKNESS) == DripstoneThickness.TIP) {
            entity.causeFallDamage(fallDistance + 2.0F, 2.0F, level.damageSources().stalagmite());
            if (this.corrupt) {
                corruptEntity(level, entity);
            }
        } else {
            super.fallOn(level, state, pos, entity, fallDistance);
        }
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (this.corrupt) {
            corruptEntity(level, entity);
        }
    }

    private static void corruptEntity(Level level, Entity entity) {
        if (!level.isClientSide() && entity instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
        }
    }
}
