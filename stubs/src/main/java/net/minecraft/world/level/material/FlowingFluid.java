// Stand-in for Minecraft 1.21 net.minecraft.world.level.material.FlowingFluid: a fluid that a LiquidBlock holds (no flowing here).
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
}
