// Stand-in for NeoForge 21 net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel.
package net.neoforged.neoforge.registries.datamaps.builtin;

public record FurnaceFuel(int burnTime) {
}
