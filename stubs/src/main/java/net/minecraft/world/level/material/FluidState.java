// Stand-in for Minecraft 1.21 net.minecraft.world.level.material.FluidState: the fluid held at a position.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean isEmpty() { return fluid.isEmpty(); }
    public boolean is(TagKey<Fluid> tag) { return fluid.is(tag); }
    /** Block state left behind when the block at a position is removed: air for an empty fluid. */
    public BlockState createLegacyBlock() { return Blocks.AIR.defaultBlockState(); }
}
