// Stand-in for Minecraft 1.21 net.minecraft.server.level.ServerPlayerGameMode: the player's game type, item use and block breaking.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import javax.annotation.Nullable;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;
    @Nullable private BlockPos destroyPos;
    private long destroyProgressStart;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) return false;
        this.gameModeForPlayer = type;
        return true;
    }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }
    public boolean isCreative() { return gameModeForPlayer == GameType.CREATIVE; }

    /** The player uses the stack in the hand on nothing: the item's use runs, and what it hands back takes the stack's place. */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        ItemStack out = result.getObject();
        if (out != stack || out.isEmpty()) player.setItemInHand(hand, out.isEmpty() ? ItemStack.EMPTY : out);
        return result.getResult();
    }

    /** The player uses the stack in the hand on a block: the block's useItemOn, then (main hand) its useWithoutItem, then the item's useOn. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        if (gameModeForPlayer == GameType.SPECTATOR) return InteractionResult.PASS;
        BlockState state = level.getBlockState(hitResult.getBlockPos());
        boolean bypass = player.isShiftKeyDown() && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty());
        if (!bypass) {
            ItemInteractionResult used = state.useItemOn(stack, level, player, hand, hitResult);
            if (used.consumesAction()) return used.result();
            if (used == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult result = state.useWithoutItem(level, player, hitResult);
                if (result.consumesAction()) return result;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.useOn(new UseOnContext(player, hand, hitResult));
    }

    /** START_DESTROY_BLOCK: in creative, or for a block one tick of digging breaks, it goes at once; else the digging starts at this game time. */
    public void startDestroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        if (isCreative() || level.getBlockState(pos).getDestroyProgress(player, level, pos) >= 1.0F) {
            destroyBlock(pos);
        } else {
            destroyPos = pos.immutable();
            destroyProgressStart = level.getGameTime();
        }
    }

    /** STOP_DESTROY_BLOCK: the block breaks when the progress of the ticks dug since the start reaches 0.7. */
    public boolean stopDestroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        if (!pos.equals(destroyPos)) return false;
        destroyPos = null;
        long ticks = level.getGameTime() - destroyProgressStart;
        return level.getBlockState(pos).getDestroyProgress(player, level, pos) * (ticks + 1) >= 0.7F && destroyBlock(pos);
    }

    /** Breaks the block as the player: fires BreakEvent, removes the block and drops it when the held tool is right (not in creative). */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR) return false;
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return false;
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed && !isCreative()
                && (!destroyed.requiresCorrectToolForDrops() || player.getMainHandItem().isCorrectToolForDrops(destroyed))) {
            Block.dropResources(destroyed, level, pos);
        }
        return removed;
    }
}
