/*
 * Defines a block with a boolean ACTIVE state that draws as an ordinary model and owns a
 * VillagerSpawnerBlockEntity. getTicker hands that block entity's serverTick to the level only on
 * the server, so all of its per-tick logic runs server side.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;
import cl.Obrivio.The_Fallen_God.block.entity.VillagerSpawnerBlockEntity;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Spawns one villager and removes itself (VillagerSpawnerBlockEntity.serverTick) while ACTIVE and
 * no creative player is near. ACTIVE is true by default.
 */
public class VillagerSpawnerBlock extends BaseEntityBlock {
    public static final MapCodec<VillagerSpawnerBlock> CODEC = simpleCodec(VillagerSpawnerBlock::new);

    /**
     * Stored in the block state under the name active, so it is saved with the block and can be
     * given in block state strings such as active=false.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public VillagerSpawnerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(ACTIVE, true));
    }

    @Override
    public MapCodec<VillagerSpawnerBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    /**
     * Datagen gives this block a plain cube model, which BaseEntityBlock would otherwise not draw.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own VillagerSpawnerBlockEntity, which serverTick later
        // receives.
        return new VillagerSpawnerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client means no ticker is attached there.
        if (level.isClientSide()) return null;
        // createTickerHelper returns the ticker only when the requested type is
        // VILLAGER_SPAWNER_BE, and null for any other type.
        return createTickerHelper(type, ModBlockEntities.VILLAGER_SPAWNER_BE.get(), VillagerSpawnerBlockEntity::serverTick);
    }
}
