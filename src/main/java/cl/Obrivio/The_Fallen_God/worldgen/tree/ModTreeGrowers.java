/*
 * Defines two tree growers that, when a sapling grows, place the mod's configured tree features by
 * key.
 */
package cl.Obrivio.The_Fallen_God.worldgen.tree;

import cl.Obrivio.The_Fallen_God.worldgen.ModConfiguredFeatures;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;

public class ModTreeGrowers {
    /**
     * Only the second optional, the regular tree, is filled; the other two optional slots are left
     * empty.
     */
    public static final TreeGrower CORRUPTWOOD = new TreeGrower("the_fallen_god:corruptwood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.CORRUPTWOOD_KEY), Optional.empty());

    public static final TreeGrower PERSEAWOOD = new TreeGrower("the_fallen_god:perseawood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.PERSEAWOOD_KEY), Optional.empty());
}
