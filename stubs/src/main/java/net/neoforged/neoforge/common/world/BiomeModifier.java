// Stand-in for NeoForge 21 net.neoforged.neoforge.common.world.BiomeModifier: marker for biome modifier values.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
