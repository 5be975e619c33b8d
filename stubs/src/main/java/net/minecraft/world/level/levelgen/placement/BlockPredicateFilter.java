// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.placement.BlockPredicateFilter: keeps its predicate.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

/**
 * Stores the predicate but never tests positions, unlike Minecraft's filter.
 */
public class BlockPredicateFilter extends PlacementModifier {
    public final BlockPredicate predicate;

    private BlockPredicateFilter(BlockPredicate predicate) {
        this.predicate = predicate;
    }

    public static BlockPredicateFilter forPredicate(BlockPredicate predicate) {
        return new BlockPredicateFilter(predicate);
    }
}
