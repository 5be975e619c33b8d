package cl.Obrivio.The_Fallen_God.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

/**
 * Shovel that digs a square around the block it breaks (the area itself is broken by
 * ModEvent.onBlockBreak).
 */
public class SuperPala extends ShovelItem {

    public SuperPala(Tier tier, Properties properties) {
        super(tier, properties);
    }

    /**
     * The same square as DrillItem: (2 * range + 1)^2 positions around the broken block on the
     * plane facing the player, centre included.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos initialBlockPos, ServerPlayer player) {
        return DrillItem.blocksOnFacingPlane(range, initialBlockPos, player);
    }
}
