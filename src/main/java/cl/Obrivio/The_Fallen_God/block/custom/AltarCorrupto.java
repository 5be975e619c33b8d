package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.block.entity.AltarCorruptoBlockEntity;
import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds an AltarCorruptoBlockEntity, which every 200 ticks curses nearby players with mining
 * curse. Like the end gateway it reuses, the block itself has no model: the gateway renderer
 * draws it.
 */
public class AltarCorrupto extends BaseEntityBlock {
    public static final MapCodec<AltarCorrupto> CODEC = simpleCodec(AltarCorrupto::new);

    public AltarCorrupto(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<AltarCorrupto> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AltarCorruptoBlockEntity(pos, state);
    }

    /**
     * Only the server ticks the altar; serverTick itself also returns early on the client.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide()) return null;
        return createTickerHelper(type, ModBlockEntities.ALTAR_CORRUPTO_BE.get(), AltarCorruptoBlockEntity::serverTick);
    }
}
