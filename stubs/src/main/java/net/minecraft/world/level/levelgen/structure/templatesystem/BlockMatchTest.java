// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest: matches one block in any state.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Block;

public class BlockMatchTest extends RuleTest {
    public final Block block;

    public BlockMatchTest(Block block) {
        this.block = block;
    }
}
