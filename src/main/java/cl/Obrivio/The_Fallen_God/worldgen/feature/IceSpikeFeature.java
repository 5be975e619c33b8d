/*
 * Places one vertical icicle-like column of the configured block at world generation, either
 * hanging from a solid block above or standing on a solid block below. It climbs from the origin
 * to find an empty cell, picks a direction from the solid neighbours, then writes one to four
 * segments whose thickness runs from base to tip, as dripstone does. If something blocks growth
 * partway, the last segment placed is turned into a tip.
 */
package cl.Obrivio.The_Fallen_God.worldgen.feature;

import cl.Obrivio.The_Fallen_God.block.custom.IceSpikeBlock;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class IceSpikeFeature extends Feature<SimpleBlockConfiguration> {

    public IceSpikeFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        // The provider may pick a different state per call, so it is sampled once here and reused
        // for every segment.
        BlockState spikeBlock = context.config().toPlace().getState(random, origin);

        // Returns false if the state lacks either property, since setting a property the state
        // doesn't have would throw.
        if (!spikeBlock.hasProperty(IceSpikeBlock.VERTICAL_DIRECTION) || !spikeBlock.hasProperty(IceSpikeBlock.THICKNESS)) {
            return false;
        }

        // Try to find a position with air to grow into
        BlockPos.MutableBlockPos searchPos = origin.mutable();
        // Checks the origin and the five cells above it, stopping at the first empty one.
        for (int i = 0; i < 6; i++) {
            if (level.isEmptyBlock(searchPos)) {
                break;
            }
            searchPos.move(Direction.UP);
        }

        // If none of those were empty, the loop has stepped six cells up, so this checks one more
        // cell.
        if (!level.isEmptyBlock(searchPos)) {
            return false;
        }

        BlockState stateAbove = level.getBlockState(searchPos.above());
        BlockState stateBelow = level.getBlockState(searchPos.below());
        boolean canHang = stateAbove.isSolidRender(level, searchPos.above());
        boolean canStand = stateBelow.isSolidRender(level, searchPos.below());

        if (!canHang && !canStand) {
            return false;
        }

        // Anchors to the ceiling (grows down) only when the block above is solid, to the floor
        // (grows up) only when the block below is solid, and picks by coin flip when both are.
        Direction direction = canHang && (!canStand || random.nextBoolean()) ? Direction.DOWN : Direction.UP;

        // Length is 1 to 4. Thickness per index: length 4 gives BASE, MIDDLE, FRUSTUM, TIP; length
        // 3 gives BASE, FRUSTUM, TIP; length 2 gives BASE, TIP; length 1 gives only TIP.
        int length = random.nextInt(4) + 1;
        BlockPos.MutableBlockPos currentPos = searchPos.mutable();

        for (int i = 0; i < length; i++) {
            if (level.isEmptyBlock(currentPos)) {
                DripstoneThickness thickness;

                if (length == 1) {
                    thickness = DripstoneThickness.TIP;
                } else if (i == 0) {
                    thickness = DripstoneThickness.BASE;
                } else if (i == length - 1) {
                    thickness = DripstoneThickness.TIP;
                } else if (i == length - 2) {
                    thickness = DripstoneThickness.FRUSTUM;
                } else {
                    thickness = DripstoneThickness.MIDDLE;
                }

                BlockState stateToPlace = spikeBlock
                        .setValue(IceSpikeBlock.VERTICAL_DIRECTION, direction)
                        .setValue(IceSpikeBlock.THICKNESS, thickness);

                // Flag 2 sends the change to clients without neighbour updates.
                level.setBlock(currentPos, stateToPlace, 2);
                currentPos.move(direction);
            } else {
                // Blocked early: turn the last placed segment into a tip
                if (i > 0) {
                    // currentPos has already moved past the last placed segment, so one step back
                    // reaches it.
                    BlockPos lastPos = currentPos.relative(direction.getOpposite());
                    BlockState lastState = level.getBlockState(lastPos);
                    if (lastState.is(spikeBlock.getBlock())) {
                        level.setBlock(lastPos, lastState.setValue(IceSpikeBlock.THICKNESS, DripstoneThickness.TIP), 2);
                    }
                }
                break;
            }
        }

        // The start cell is known to be empty, so at least one segment has been placed by this
        // point.
        return true;
    }
}
