package cl.Obrivio.The_Fallen_God.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

/**
 * Pickaxe that mines a square around the block it breaks (the area itself is broken by
 * ModEvent.onBlockBreak).
 */
public class DrillItem extends PickaxeItem {

    public DrillItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    /**
     * The (2 * range + 1)^2 positions centred on the broken block, on the plane facing the
     * player: the player's view axis picks the plane (looking up or down gives a horizontal
     * layer, looking along Z an X/Y wall, looking along X a Z/Y wall). The centre is included.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos initialBlockPos, ServerPlayer player) {
        return blocksOnFacingPlane(range, initialBlockPos, player);
    }

    static List<BlockPos> blocksOnFacingPlane(int range, BlockPos center, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();
        Direction.Axis axis = Direction.orderedByNearest(player)[0].getAxis();

        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                switch (axis) {
                    case Y -> positions.add(center.offset(a, 0, b));
                    case Z -> positions.add(center.offset(a, b, 0));
                    default -> positions.add(center.offset(0, b, a));
                }
            }
        }
        return positions;
    }
}
