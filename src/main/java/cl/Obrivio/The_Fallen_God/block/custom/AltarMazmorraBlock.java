package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.block.entity.AltarMazmorraEntity;
import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Dungeon trial altar. AltarMazmorraEntity runs the waves and writes ALTAR_STATE so the block's
 * look follows the trial: INACTIVE until a player comes near, ACTIVE while waves are fought,
 * EJECTING_REWARD after the last wave. Creative players do not count as near, so one of them
 * starts the trial by using the altar instead.
 */
public class AltarMazmorraBlock extends BaseEntityBlock {
    public static final MapCodec<AltarMazmorraBlock> CODEC = simpleCodec(AltarMazmorraBlock::new);

    public enum State implements StringRepresentable {
        INACTIVE("inactive"),
        ACTIVE("active"),
        EJECTING_REWARD("ejecting_reward");

        private final String name;

        State(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    public static final EnumProperty<State> ALTAR_STATE = EnumProperty.create("altar_state", State.class);

    public AltarMazmorraBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(ALTAR_STATE, State.INACTIVE));
    }

    @Override
    public MapCodec<AltarMazmorraBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ALTAR_STATE);
    }

    /**
     * BaseEntityBlock draws nothing by default; the altar has an ordinary block model.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AltarMazmorraEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide()) return null;
        return createTickerHelper(type, ModBlockEntities.ALTAR_MAZMORRA_ENTITY.get(), AltarMazmorraEntity::tick);
    }

    /**
     * A creative player's use starts the trial at once (AltarMazmorraEntity.triggerFromCreative);
     * it does nothing while a trial is running. Anyone else gets the default interaction.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!player.isCreative()) {
            return super.useWithoutItem(state, level, pos, player, hitResult);
        }
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof AltarMazmorraEntity altar) {
            altar.triggerFromCreative();
        }
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
