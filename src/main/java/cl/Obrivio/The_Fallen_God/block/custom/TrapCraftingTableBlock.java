/*
 * Defines a block that keeps a horizontal FACING, is drawn only through its
 * TrapCraftingBlockEntity, and opens a crafting menu when used with no held item handling the
 * click. The menu is opened on the server alone: it builds a TrapCraftingMenu tied to the clicked
 * position, then asks the block entity at that position to play its use animation. The client side
 * only reports success.
 */
package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.block.entity.TrapCraftingBlockEntity;
import cl.Obrivio.The_Fallen_God.inventory.TrapCraftingMenu;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Trap crafting table. Using it opens TrapCraftingMenu bound to this position and plays the table's
 * use animation. The GeckoLib renderer draws it, turned by FACING.
 */
public class TrapCraftingTableBlock extends BaseEntityBlock {
    public static final MapCodec<TrapCraftingTableBlock> CODEC = simpleCodec(TrapCraftingTableBlock::new);

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public TrapCraftingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is the facing for any state not made through placement.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    public MapCodec<TrapCraftingTableBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Facing is the reverse of where the placer looks: a player looking north sets FACING to
        // SOUTH, so the front turns toward them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // The baked model is skipped; the block entity renderer draws the whole table.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrapCraftingBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Menus are opened by the server; the client just returns success below.
        if (!level.isClientSide()) {
            // The level access lets the menu check distance, play its sound and hand back the
            // inputs when closed.
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, p) -> new TrapCraftingMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)),
                    Component.translatable("container.the_fallen_god.mesa_de_trampas")));

            // The pattern check skips the animation if the block entity is missing or of another
            // type, while the menu stays open.
            if (level.getBlockEntity(pos) instanceof TrapCraftingBlockEntity table) {
                table.triggerUseAnimation();
            }
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
