// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: type only, no carving.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
}
