// Stand-in for NeoForge 21 net.neoforged.neoforge.registries.datamaps.builtin.Compostable.
package net.neoforged.neoforge.registries.datamaps.builtin;

public record Compostable(float chance) {
}
