// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.placement.PlacementModifier: base of the placement steps.
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
}
