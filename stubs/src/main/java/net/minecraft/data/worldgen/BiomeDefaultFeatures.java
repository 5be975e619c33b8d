// Stand-in for Minecraft 1.21 net.minecraft.data.worldgen.BiomeDefaultFeatures: the vanilla default sets are not modelled, so these add nothing.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Every method here leaves the builder unchanged, unlike Minecraft, where each adds its vanilla
 * features or spawns.
 */
public class BiomeDefaultFeatures {
    public static void addDefaultCarversAndLakes(BiomeGenerationSettings.Builder builder) {
    }

    public static void addDefaultCrystalFormations(BiomeGenerationSettings.Builder builder) {
    }

    public static void addDefaultMonsterRoom(BiomeGenerationSettings.Builder builder) {
    }

    public static void addDefaultUndergroundVariety(BiomeGenerationSettings.Builder builder) {
    }

    public static void addDefaultSprings(BiomeGenerationSettings.Builder builder) {
    }

    public static void addDefaultOres(BiomeGenerationSettings.Builder builder) {
    }

    public static void farmAnimals(MobSpawnSettings.Builder builder) {
    }

    public static void caveSpawns(MobSpawnSettings.Builder builder) {
    }

    public static void commonSpawns(MobSpawnSettings.Builder builder) {
    }
}
