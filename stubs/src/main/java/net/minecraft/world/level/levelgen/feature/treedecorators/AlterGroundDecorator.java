// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.feature.treedecorators.AlterGroundDecorator: keeps its provider.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * Alters no ground, unlike Minecraft's decorator.
 */
public class AlterGroundDecorator extends TreeDecorator {
    public final BlockStateProvider provider;

    public AlterGroundDecorator(BlockStateProvider provider) {
        this.provider = provider;
    }
}
