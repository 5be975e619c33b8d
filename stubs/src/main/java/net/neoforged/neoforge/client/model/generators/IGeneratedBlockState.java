// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.IGeneratedBlockState: marker of a generated blockstate.
package net.neoforged.neoforge.client.model.generators;

public interface IGeneratedBlockState {
}
