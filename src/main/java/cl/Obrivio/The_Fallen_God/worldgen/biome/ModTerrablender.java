/*
 * Registers ModOverworldRegion with TerraBlender under the_fallen_god:overworld, making its biome
 * placements part of overworld generation.
 */
package cl.Obrivio.The_Fallen_God.worldgen.biome;

import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

public class ModTerrablender {
    public static void registerBiomes() {
        // Registra la región del overworld con peso 20.
        Regions.register(new ModOverworldRegion(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "overworld"), 20));
    }
}
