/*
 * Defines the mod's biome modifier keys and, in bootstrap, the modifier each key resolves to:
 * extra placed features for one decoration step in chosen biomes, or extra mob spawns. bootstrap
 * looks up biomes and placed features by key through the context, so each referenced key must
 * exist in the data being built, or getOrThrow fails. Each of the thirteen keys declared here is
 * registered exactly once in bootstrap. Several cave biomes are covered by more than one modifier,
 * so their final feature list is the union of all matching entries.
 */
package cl.Obrivio.The_Fallen_God.worldgen;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {
    public static final ResourceKey<BiomeModifier> ADD_CORRUPT_TREES = registerKey("add_corrupt_trees");
    public static final ResourceKey<BiomeModifier> ADD_CORRUPT_CACTUS = registerKey("add_corrupt_cactus");

    public static final ResourceKey<BiomeModifier> ADD_ENDEMONIADO_ORE = registerKey("add_endemoniado_ore");
    public static final ResourceKey<BiomeModifier> ADD_ENDEMONIADO_PROFUNDO_ORE = registerKey("add_endemoniado_profundo_ore");
    public static final ResourceKey<BiomeModifier> ADD_DESERT_CAVE_ORES = registerKey("add_desert_cave_ores");
    public static final ResourceKey<BiomeModifier> ADD_TUNDRA_CAVE_ORES = registerKey("add_tundra_cave_ores");
    public static final ResourceKey<BiomeModifier> ADD_CORRUPT_DEEP_CAVE_ORES = registerKey("add_corrupt_deep_cave_ores");

    public static final ResourceKey<BiomeModifier> ADD_CHAMACO_SPAWN = registerKey("add_chamaco_spawn");
    public static final ResourceKey<BiomeModifier> ADD_MR_CARLOS_PONY_SPAWN = registerKey("add_mr_carlos_pony_spawn");

    public static final ResourceKey<BiomeModifier> ADD_SPARSE_TREES = registerKey("add_sparse_trees");
    public static final ResourceKey<BiomeModifier> ADD_CACTUS_RODANTE_TO_VANILLA_DESERT = registerKey("add_cactus_rodante_to_vanilla_desert");

    public static final ResourceKey<BiomeModifier> ADD_ICE_SPIKES = registerKey("add_ice_spikes");
    public static final ResourceKey<BiomeModifier> ADD_CORRUPT_ICE_SPIKES = registerKey("add_corrupt_ice_spikes");

    /**
     * Everything is resolved through the two lookups below rather than through static holders, so
     * the modifiers refer to biomes and placed features by key within the registries being
     * generated.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // VEGETAL_DECORATION places these trees in the same stage as a biome's own plants, and
        // only in the corrupt forest.
        context.register(ADD_CORRUPT_TREES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(ModBiomes.CORRUPT_FOREST)),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_TREE_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        context.register(ADD_CORRUPT_CACTUS, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(ModBiomes.CORRUPT_DESERT)),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CACTUS_CORRUPTO_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // Shared by the two endemoniado ore modifiers, so all five cave biomes, corrupt and plain,
        // get both ore features.
        HolderSet.Direct<Biome> allCaveBiomes = HolderSet.direct(
                biomes.getOrThrow(ModBiomes.CORRUPT_FOREST_CAVES),
                biomes.getOrThrow(ModBiomes.CORRUPT_TUNDRA_CAVES),
                biomes.getOrThrow(ModBiomes.CORRUPT_DESERT_CAVES),
                biomes.getOrThrow(ModBiomes.TUNDRA_CAVES),
                biomes.getOrThrow(ModBiomes.DESERT_CAVES)
        );

        // Desert and tundra caves also receive their own ore sets below. A desert cave therefore
        // ends up with these endemoniado ores plus the five desert ores.
        context.register(ADD_ENDEMONIADO_ORE, new BiomeModifiers.AddFeaturesBiomeModifier(
                allCaveBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ENDEMONIADO_CUEVA_PLACED)),
                GenerationStep.Decoration.UNDERGROUND_ORES));
        // Uses the same biome set as the previous modifier, so both endemoniado placements apply
        // together. Narrowing one does not narrow the other.
        context.register(ADD_ENDEMONIADO_PROFUNDO_ORE, new BiomeModifiers.AddFeaturesBiomeModifier(
                allCaveBiomes,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ENDEMONIADO_PROFUNDO_PLACED)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Spawn de Chamaco - SOLO en Plains, Sunflower Plains y Meadow
        context.register(ADD_CHAMACO_SPAWN, new BiomeModifiers.AddSpawnsBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(Biomes.PLAINS),
                        biomes.getOrThrow(Biomes.SUNFLOWER_PLAINS),
                        biomes.getOrThrow(Biomes.MEADOW)
                ),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.CHAMACO.get(), 1, 1, 1))));

        // Uses the same three vanilla biomes as the Chamaco spawn above. SpawnerData(type, 1, 1,
        // 1) gives weight 1 and groups of exactly one, filed under the entity type's own mob
        // category. ModEntities.MR_CARLOS_PUNY.get() runs during bootstrap, so the entity type
        // must already be registered by then.
        context.register(ADD_MR_CARLOS_PONY_SPAWN, new BiomeModifiers.AddSpawnsBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(Biomes.PLAINS),
                        biomes.getOrThrow(Biomes.SUNFLOWER_PLAINS),
                        biomes.getOrThrow(Biomes.MEADOW)
                ),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.MR_CARLOS_PUNY.get(), 1, 1, 1))));

        // These three mod plains biomes get sparse trees. PLAINS_DESERT is not among them; it gets
        // CACTUS_RODANTE_VANILLA_PLACED below.
        HolderSet.Direct<Biome> plainsBiomesWithTrees = HolderSet.direct(
                biomes.getOrThrow(ModBiomes.PLAINS_FOREST),
                biomes.getOrThrow(ModBiomes.PLAINS_TUNDRA),
                biomes.getOrThrow(ModBiomes.PLAINS_JUNGLE)
        );

        context.register(ADD_SPARSE_TREES, new BiomeModifiers.AddFeaturesBiomeModifier(
                plainsBiomesWithTrees,
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.SPARSE_TREES_PLACED)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // Mixes a vanilla biome and a mod biome in one direct set, so the feature lands in vanilla
        // deserts as well as PLAINS_DESERT.
        context.register(ADD_CACTUS_RODANTE_TO_VANILLA_DESERT, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(Biomes.DESERT),
                        biomes.getOrThrow(ModBiomes.PLAINS_DESERT)
                ),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CACTUS_RODANTE_VANILLA_PLACED)),
                GenerationStep.Decoration.VEGETAL_DECORATION));

        // Both desert cave biomes, corrupt or not, get the same five ore features. With
        // allCaveBiomes above, each also carries the two endemoniado ores, for seven ore
        // placements in total.
        context.register(ADD_DESERT_CAVE_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(ModBiomes.DESERT_CAVES),
                        biomes.getOrThrow(ModBiomes.CORRUPT_DESERT_CAVES)
                ),
                HolderSet.direct(
                        placedFeatures.getOrThrow(ModPlacedFeatures.DESERT_RAW_COPPER_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.DESERT_RAW_GOLD_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.DESERT_REDSTONE_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.DESERT_COAL_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.DESERT_DIAMOND_PLACED)
                ),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Tundra mirror of the desert set. TUNDRA_CAVES and CORRUPT_TUNDRA_CAVES each get these
        // five ores plus the two endemoniado ores, and each also gets one of the ice spike
        // modifiers at the end.
        context.register(ADD_TUNDRA_CAVE_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(ModBiomes.TUNDRA_CAVES),
                        biomes.getOrThrow(ModBiomes.CORRUPT_TUNDRA_CAVES)
                ),
                HolderSet.direct(
                        placedFeatures.getOrThrow(ModPlacedFeatures.TUNDRA_RAW_IRON_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.TUNDRA_COAL_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.TUNDRA_EMERALD_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.TUNDRA_LAPIS_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.TUNDRA_DIAMOND_PLACED)
                ),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Only CORRUPT_FOREST_CAVES receives these six deep ores, so it ends with eight ore
        // placements counting the endemoniado pair.
        context.register(ADD_CORRUPT_DEEP_CAVE_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(ModBiomes.CORRUPT_FOREST_CAVES)),
                HolderSet.direct(
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_RAW_IRON_BLOCK_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_COAL_BLOCK_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_RAW_GOLD_BLOCK_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_EMERALD_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_LAPIS_PLACED),
                        placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_DEEP_DIAMOND_PLACED)
                ),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // UNDERGROUND_DECORATION runs after UNDERGROUND_ORES, so spikes are placed after the ores.
        // Plain tundra caves get the normal spike here, and the corrupt tundra caves get the
        // corrupt spike in the next modifier; neither biome gets both.
        context.register(ADD_ICE_SPIKES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(ModBiomes.TUNDRA_CAVES)),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.ICE_SPIKE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_DECORATION));

        context.register(ADD_CORRUPT_ICE_SPIKES, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(ModBiomes.CORRUPT_TUNDRA_CAVES)),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.CORRUPT_ICE_SPIKE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_DECORATION));
    }

    /**
     * Every key is placed in NeoForge's biome modifier registry under "the_fallen_god", so
     * add_corrupt_trees becomes the_fallen_god:add_corrupt_trees. This method reads no static
     * field, so the key constants can be declared in any order.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
    }
}
