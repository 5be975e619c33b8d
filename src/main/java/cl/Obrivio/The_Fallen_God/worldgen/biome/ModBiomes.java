/*
 * Declares the mod's biome keys, groups them into lists, and builds one biome per key when the
 * biome registry is bootstrapped. bootstrap pairs every key with one of three factories. Corrupt
 * biomes share fixed colours and features and differ in climate and spawns. Flat surface biomes
 * take per-biome grass and foliage colours. Cave biomes add underground features without carvers
 * or lakes. The factories read the key they receive only to choose extra spawns, checking it
 * against the key constants and CORRUPT_CAVE_BIOMES.
 */
package cl.Obrivio.The_Fallen_God.worldgen.biome;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModBiomes {
    // --- DEFINICIONES DE BIOMAS ---
    public static final ResourceKey<Biome> CORRUPT_FOREST = registerKey("corrupt_forest");
    /**
     * Each corrupt surface key has a caves twin; bootstrap gives both the same temperature and
     * downfall, and ModOverworldRegion gives both the same climate ranges, differing only in
     * depth.
     */
    public static final ResourceKey<Biome> CORRUPT_FOREST_CAVES = registerKey("corrupt_forest_caves");
    public static final ResourceKey<Biome> CORRUPT_TUNDRA = registerKey("corrupt_tundra");
    public static final ResourceKey<Biome> CORRUPT_TUNDRA_CAVES = registerKey("corrupt_tundra_caves");
    public static final ResourceKey<Biome> CORRUPT_DESERT = registerKey("corrupt_desert");
    public static final ResourceKey<Biome> CORRUPT_DESERT_CAVES = registerKey("corrupt_desert_caves");

    // Listas de Biomas (las de cueva distinguen los spawns subterráneos)
    public static final List<ResourceKey<Biome>> ALL_CORRUPT_BIOMES = List.of(
            CORRUPT_FOREST, CORRUPT_FOREST_CAVES,
            CORRUPT_TUNDRA, CORRUPT_TUNDRA_CAVES,
            CORRUPT_DESERT, CORRUPT_DESERT_CAVES
    );
    /**
     * The lists come after the keys because static fields initialise in textual order; List.of
     * rejects null elements, so moving a list above its keys would make class initialisation fail.
     */
    public static final List<ResourceKey<Biome>> CORRUPT_SURFACE_BIOMES = List.of(
            CORRUPT_FOREST, CORRUPT_TUNDRA, CORRUPT_DESERT
    );
    /**
     * createCorruptBiome uses membership in this list to pick the cave spawn branch, so a new
     * corrupt cave key must be added here or it gets the surface animals.
     */
    public static final List<ResourceKey<Biome>> CORRUPT_CAVE_BIOMES = List.of(
            CORRUPT_FOREST_CAVES, CORRUPT_TUNDRA_CAVES, CORRUPT_DESERT_CAVES
    );

    // --- DEFINICIONES BIOMAS VANILLA EXTENDIDOS ---
    public static final ResourceKey<Biome> PLAINS_FOREST = registerKey("plains_forest");
    /**
     * These flat keys reuse climates close to the corrupt ones but are built by createFlatBiome,
     * so they get vanilla spawns and their own grass and foliage colours.
     */
    public static final ResourceKey<Biome> PLAINS_TUNDRA = registerKey("plains_tundra");
    public static final ResourceKey<Biome> PLAINS_DESERT = registerKey("plains_desert");
    public static final ResourceKey<Biome> PLAINS_JUNGLE = registerKey("plains_jungle");

    /**
     * Each of these cave keys repeats only the temperature and downfall of its plains counterpart;
     * unlike the corrupt pairs, surface and cave use different factories.
     */
    public static final ResourceKey<Biome> TUNDRA_CAVES = registerKey("tundra_caves");
    public static final ResourceKey<Biome> DESERT_CAVES = registerKey("desert_caves");
    public static final ResourceKey<Biome> FOREST_CAVES = registerKey("forest_caves");
    public static final ResourceKey<Biome> JUNGLE_CAVES = registerKey("jungle_caves");

    // --- LISTAS DE BIOMAS VANILLA NUEVOS ---
    public static final List<ResourceKey<Biome>> VANILLA_SURFACE_MOD_BIOMES = List.of(
            PLAINS_FOREST, PLAINS_TUNDRA, PLAINS_DESERT, PLAINS_JUNGLE
    );

    public static final List<ResourceKey<Biome>> VANILLA_CAVE_MOD_BIOMES = List.of(
            TUNDRA_CAVES, DESERT_CAVES, FOREST_CAVES, JUNGLE_CAVES
    );

    /**
     * Each call passes the key twice, once as the registration target and once so the factory can
     * pick spawns; both must be the same key or the registered biome gets another biome's mobs.
     */
    public static void bootstrap(BootstrapContext<Biome> context) {
        // Biomas Corruptos
        context.register(CORRUPT_FOREST, createCorruptBiome(context, 0.7f, 0.8f, CORRUPT_FOREST));
        // The caves variant reuses the surface temperature and downfall; only the key differs, and
        // that alone switches createCorruptBiome to its cave spawn branch.
        context.register(CORRUPT_FOREST_CAVES, createCorruptBiome(context, 0.7f, 0.8f, CORRUPT_FOREST_CAVES));
        context.register(CORRUPT_TUNDRA, createCorruptBiome(context, -0.2f, 0.5f, CORRUPT_TUNDRA));
        context.register(CORRUPT_TUNDRA_CAVES, createCorruptBiome(context, -0.2f, 0.5f, CORRUPT_TUNDRA_CAVES));
        // A downfall of 0.0 makes hasPrecipitation false in the factory, so the corrupt desert and
        // its caves get no precipitation, while the tundra's 0.5 keeps it on.
        context.register(CORRUPT_DESERT, createCorruptBiome(context, 1.2f, 0.0f, CORRUPT_DESERT));
        context.register(CORRUPT_DESERT_CAVES, createCorruptBiome(context, 1.2f, 0.0f, CORRUPT_DESERT_CAVES));

        // Biomas Vanilla Nuevos (Bioma, Temp, Downfall, GrassCol, FoliageCol)
        context.register(PLAINS_FOREST, createFlatBiome(context, 0.7f, 0.8f, 0x55C93F, 0x2EB115, PLAINS_FOREST));
        context.register(PLAINS_TUNDRA, createFlatBiome(context, -0.2f, 0.5f, 0x80B0A0, 0x60A090, PLAINS_TUNDRA));
        context.register(PLAINS_DESERT, createFlatBiome(context, 2.0f, 0.0f, 0xBFB755, 0xAEA42A, PLAINS_DESERT));
        context.register(PLAINS_JUNGLE, createFlatBiome(context, 0.95f, 0.9f, 0x30AC02, 0x289C00, PLAINS_JUNGLE));

        // DESERT_CAVES, for example, uses 2.0 and 0.0 like PLAINS_DESERT, so it also has no
        // precipitation.
        context.register(TUNDRA_CAVES, createCaveBiome(context, -0.2f, 0.5f, TUNDRA_CAVES));
        context.register(DESERT_CAVES, createCaveBiome(context, 2.0f, 0.0f, DESERT_CAVES));
        context.register(FOREST_CAVES, createCaveBiome(context, 0.7f, 0.8f, FOREST_CAVES));
        context.register(JUNGLE_CAVES, createCaveBiome(context, 0.95f, 0.9f, JUNGLE_CAVES));
    }

    // --- MÉTODO BIOMAS CORRUPTOS ---
    public static Biome createCorruptBiome(BootstrapContext<Biome> context, float temperature, float downfall, ResourceKey<Biome> biomeKey) {
        // One template serves all six corrupt keys: spawns depend on the key, while generation
        // features and special effects are identical for every one of them.
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // Cave membership comes from the list, not from the key's name; any key outside
        // CORRUPT_CAVE_BIOMES, even an unrelated one, takes the surface branch.
        boolean isCorruptCave = CORRUPT_CAVE_BIOMES.contains(biomeKey);

        // --- Mobs ---
        if (!isCorruptCave) {
            // SpawnerData takes weight, minimum group and maximum group: the corrupt chicken is
            // chosen with weight 15 and spawns in groups of 1 to 5.
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_CHICKEN.get(), 15, 1, 5));
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_COW.get(), 15, 1, 3));
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_PIG.get(), 15, 1, 3));
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_RABBIT.get(), 15, 1, 5));
            // The fish go into WATER_CREATURE, a separate category from the land animals above, so
            // they are weighted only against other water creatures.
            spawnBuilder.addSpawn(MobCategory.WATER_CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_FISH.get(), 15, 3, 6));

            // Only the desert and tundra surfaces get an extra mob; CORRUPT_FOREST fails both
            // checks and keeps just the shared list.
            if (biomeKey.equals(CORRUPT_DESERT)) {
                spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.TORTUGA_CORRUPTA.get(), 10, 1, 3));
            } else if (biomeKey.equals(CORRUPT_TUNDRA)) {
                // The wolf is added as MONSTER, so on the tundra surface it is weighted against
                // hostile mobs rather than the animals above.
                spawnBuilder.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_WOLF.get(), 10, 1, 3));
            }
        } else {
            // Every corrupt cave gets the abomination; tundra caves then add the wolf, while
            // forest and desert caves both reach the else branch and add the creeper instead.
            spawnBuilder.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPTED_ABOMINATION.get(), 15, 1, 3));
            if (biomeKey.equals(CORRUPT_TUNDRA_CAVES)) {
                spawnBuilder.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CORRUPT_WOLF.get(), 10, 1, 3));
            } else {
                spawnBuilder.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(ModEntities.CREEPER_CORROMPIDO.get(), 15, 1, 3));
            }
        }
        // These vanilla spawn sets are added after the custom ones for every corrupt biome,
        // surface or cave, so vanilla mobs share each category's weighted pool with the corrupt
        // ones.
        BiomeDefaultFeatures.commonSpawns(spawnBuilder);
        BiomeDefaultFeatures.caveSpawns(spawnBuilder);

        // --- Generación ---
        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        // All six corrupt keys get this same feature set, carvers and lakes plus underground
        // decoration; surface and cave variants are told apart only by spawns and by depth in
        // ModOverworldRegion.
        BiomeDefaultFeatures.addDefaultCarversAndLakes(biomeBuilder);
        BiomeDefaultFeatures.addDefaultCrystalFormations(biomeBuilder);
        BiomeDefaultFeatures.addDefaultMonsterRoom(biomeBuilder);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(biomeBuilder);
        BiomeDefaultFeatures.addDefaultSprings(biomeBuilder);
        BiomeDefaultFeatures.addDefaultOres(biomeBuilder);

        // --- Efectos ---
        return new Biome.BiomeBuilder()
                .hasPrecipitation(downfall > 0.0f)
                .temperature(temperature)
                .downfall(downfall)
                .generationSettings(biomeBuilder.build())
                .mobSpawnSettings(spawnBuilder.build())
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .waterColor(0x501BBF)
                        .waterFogColor(0xA195FF)
                        .skyColor(0x4F4269)
                        .fogColor(0xA195FF)
                        .grassColorOverride(0x885EE1)
                        .foliageColorOverride(0x6A638E)
                        .ambientMoodSound(AmbientMoodSettings.LEGACY_CAVE_SETTINGS)
                        .build())
                .build();
    }

    // --- MÉTODO NUEVOS BIOMAS VANILLA ---
    public static Biome createFlatBiome(BootstrapContext<Biome> context, float temp, float downfall, int grassColor, int foliageColor, ResourceKey<Biome> biomeKey) {
        // Flat biomes get vanilla hostile and farm animal spawns and only carvers, lakes and ores
        // as features; the key is read solely to add the crocodile to PLAINS_JUNGLE.
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();

        // Mobs hostiles comunes y animales de granja
        BiomeDefaultFeatures.commonSpawns(spawnBuilder);
        BiomeDefaultFeatures.farmAnimals(spawnBuilder);

        // With weight 15 and groups of 1 to 5, the crocodile joins the farm animals in the same
        // CREATURE pool.
        if (biomeKey.equals(PLAINS_JUNGLE)) {
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.COCODRILO_ENTITY.get(), 15, 1, 5));
        }

        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        // No crystal formations, monster rooms, springs or underground variety are added here,
        // unlike the other two factories.
        BiomeDefaultFeatures.addDefaultCarversAndLakes(biomeBuilder);
        BiomeDefaultFeatures.addDefaultOres(biomeBuilder);

        // No ambient mood sound is set here, unlike the corrupt and cave factories.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(downfall > 0.0f)
                .temperature(temp)
                .downfall(downfall)
                .generationSettings(biomeBuilder.build())
                .mobSpawnSettings(spawnBuilder.build())
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .waterColor(0x99BBFF)
                        .waterFogColor(0x050533)
                        .skyColor(0x78A7FF)
                        .fogColor(0xC0D8FF)
                        // Colores de pasto y follaje propios de cada bioma
                        .grassColorOverride(grassColor)
                        .foliageColorOverride(foliageColor)
                        .build())
                .build();
    }

    // --- MÉTODO CUEVA BIOMAS VANILLA ---
    public static Biome createCaveBiome(BootstrapContext<Biome> context, float temp, float downfall, ResourceKey<Biome> biomeKey) {
        // Cave biomes start from the vanilla cave spawns only, without commonSpawns, then add the
        // crocodile for JUNGLE_CAVES.
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        BiomeDefaultFeatures.caveSpawns(spawnBuilder);

        if (biomeKey.equals(JUNGLE_CAVES)) {
            // Same category, weight and group size as in PLAINS_JUNGLE: CREATURE, weight 15,
            // groups of 1 to 5.
            spawnBuilder.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(ModEntities.COCODRILO_ENTITY.get(), 15, 1, 5));
        }

        BiomeGenerationSettings.Builder biomeBuilder = new BiomeGenerationSettings.Builder(context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER));
        // Carvers and lakes are left out here, unlike the other factories; only underground
        // decoration, springs and ores are added.
        BiomeDefaultFeatures.addDefaultCrystalFormations(biomeBuilder);
        BiomeDefaultFeatures.addDefaultMonsterRoom(biomeBuilder);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(biomeBuilder);
        BiomeDefaultFeatures.addDefaultSprings(biomeBuilder);
        BiomeDefaultFeatures.addDefaultOres(biomeBuilder);

        // Water colour differs from the flat biomes while sky and fog match them; grass and
        // foliage keep their defaults because no override is set.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(downfall > 0.0f)
                .temperature(temp)
                .downfall(downfall)
                .generationSettings(biomeBuilder.build())
                .mobSpawnSettings(spawnBuilder.build())
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .waterColor(0x3F76E4)
                        .waterFogColor(0x050533)
                        .skyColor(0x78A7FF) // Mismo cielo que afuera
                        .fogColor(0xC0D8FF) // Misma niebla que afuera
                        .ambientMoodSound(AmbientMoodSettings.LEGACY_CAVE_SETTINGS)
                        .build())
                .build();
    }

    /**
     * Only names the biome and registers nothing, so every key made here still needs a matching
     * context.register call in bootstrap.
     */
    private static ResourceKey<Biome> registerKey(String name) {
        return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
    }
}
