// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.grower.TreeGrower: keeps its name and configured-feature keys.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    /**
     * Every argument is ignored here, unlike Minecraft, whose grower keeps the name and the three
     * feature keys.
     */
    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
    }
}
