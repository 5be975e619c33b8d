/*
 * Checks the mod's world generation from three sides. The first is the JSON files written by one
 * data-generator run. The second is the built-in worldgen registries that run builds. The third is
 * the TerraBlender region and surface rules, which are read directly. The data run is shared by
 * all tests through static fields and started lazily by data(); json and worldgen both read from
 * it. Feature tests place configured features into the host overworld on prepared columns around x
 * 7000, then read the resulting ice spikes back block by block.
 */
package cl.Obrivio.The_Fallen_God.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.custom.IceSpikeBlock;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;
import cl.Obrivio.The_Fallen_God.worldgen.feature.ModFeatures;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import host.Host;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/** The data run, the overworld region and its surface rules, the features. World area x 7000-7999. */
class WorldgenTest {
    /**
     * Output folder of the shared data run; it stays null until data() runs, so json needs that
     * call first.
     */
    private static Path out;
    private static DataGenerator data;
    private final Host host = Host.boot();

    /**
     * Runs the data generator once per JVM on a fresh host into a temp folder and afterwards hands
     * back the same generator. It is synchronized so tests running in parallel cannot start two
     * runs.
     */
    private static synchronized DataGenerator data() throws IOException {
        if (data == null) {
            out = Files.createTempDirectory("data-run");
            data = Host.boot().runData(out);
        }
        return data;
    }

    private static JsonObject json(String path) throws IOException {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    private static HolderLookup.Provider worldgen() throws IOException {
        // The provider registered under the name Registries builds the worldgen registries; join
        // waits for that lookup to finish.
        return ((DatapackBuiltinEntriesProvider) data().providersToRun.get("Registries")).getRegistryProvider().join();
    }

    @Test
    void dataRunWritesStatesTagsDataMapsLootModifiersAndWorldgen() throws IOException {
        // Started up front because every json read below resolves against the folder this call
        // sets.
        data();
        // The x-axis variant of the log uses the horizontal model, and the block model's end
        // texture is the log's top.
        assertEquals("the_fallen_god:block/corrupt_log_horizontal",
                json("assets/the_fallen_god/blockstates/corrupt_log.json").getAsJsonObject("variants").getAsJsonObject("axis=x").get("model").getAsString());
        JsonObject logModel = json("assets/the_fallen_god/models/block/corrupt_log.json");
        assertEquals("minecraft:block/cube_column", logModel.get("parent").getAsString());
        assertEquals("the_fallen_god:block/corrupt_log_top", logModel.getAsJsonObject("textures").get("end").getAsString());
        assertEquals("the_fallen_god:block/corrupt_log", json("assets/the_fallen_god/models/item/corrupt_log.json").get("parent").getAsString());
        assertTrue(json("data/minecraft/tags/item/swords.json").get("values").toString().contains("\"the_fallen_god:corrupt_sword\""));
        assertTrue(json("data/the_fallen_god/tags/block/bloque_corrompible.json").get("values").toString().contains("\"the_fallen_god:piedra_corrompida\""));
        assertEquals(0.45f, json("data/neoforge/data_maps/item/compostables.json").getAsJsonObject("values")
                .getAsJsonObject("the_fallen_god:tomate").get("chance").getAsFloat());
        JsonObject vienesa = json("data/the_fallen_god/loot_modifiers/vienesa_from_vacas.json");
        assertEquals("the_fallen_god:add_item", vienesa.get("type").getAsString());
        assertEquals("the_fallen_god:vienesa", vienesa.get("item").getAsString());
        // The modifier's first condition limits it to the cow loot table.
        assertEquals("minecraft:entities/cow", vienesa.getAsJsonArray("conditions").get(0).getAsJsonObject().get("loot_table_id").getAsString());
        assertTrue(json("data/neoforge/loot_modifiers/global_loot_modifiers.json").get("entries").toString().contains("\"the_fallen_god:vienesa_from_vacas\""));
        JsonObject ore = json("data/the_fallen_god/worldgen/configured_feature/corrupt_ore.json");
        assertEquals("minecraft:ore", ore.get("feature").getAsString());
        assertEquals(12, ore.getAsJsonObject("config").get("size").getAsInt());
        assertEquals("the_fallen_god:corrupt_ore", json("data/the_fallen_god/worldgen/placed_feature/endemoniado_cueva_placed.json").get("feature").getAsString());
        assertEquals(1.2f, json("data/the_fallen_god/worldgen/biome/corrupt_desert.json").get("temperature").getAsFloat());
        JsonObject chamaco = json("data/the_fallen_god/neoforge/biome_modifier/add_chamaco_spawn.json");
        // Compares the whole array as a string, so both the order and the exact entries matter.
        assertEquals("[\"minecraft:plains\",\"minecraft:sunflower_plains\",\"minecraft:meadow\"]", chamaco.get("biomes").toString());
        assertEquals("the_fallen_god:chamaco", chamaco.getAsJsonArray("spawners").get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    void overworldRegionMapsClimatePointsToTheModsBiomes() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        // Collects every climate point the mod's first overworld region registers; findValue below
        // then returns the biome of the nearest point.
        Regions.get(RegionType.OVERWORLD).get(0).addBiomes(new MappedRegistry<>(Registries.BIOME), points::add);
        Climate.ParameterList<ResourceKey<Biome>> overworld = new Climate.ParameterList<>(points);
        // hot and arid, far inland, flat: corrupt on the variant weirdness slices, plains on the normal ones; caves underground
        assertEquals(ModBiomes.CORRUPT_DESERT, overworld.findValue(Climate.target(0.7f, -0.5f, 0.5f, 0.5f, 0.0f, 0.3f)));
        assertEquals(ModBiomes.CORRUPT_DESERT_CAVES, overworld.findValue(Climate.target(0.7f, -0.5f, 0.5f, 0.5f, 0.5f, 0.3f)));
        assertEquals(ModBiomes.PLAINS_DESERT, overworld.findValue(Climate.target(0.7f, -0.5f, 0.5f, 0.5f, 0.0f, -0.1f)));
        assertEquals(ModBiomes.DESERT_CAVES, overworld.findValue(Climate.target(0.7f, -0.5f, 0.5f, 0.5f, 0.5f, -0.1f)));
        // A cold temperature of -0.6 gives the corrupt tundra at depth 1.0 with weirdness 0.1.
        assertEquals(ModBiomes.CORRUPT_TUNDRA, overworld.findValue(Climate.target(-0.6f, 0.0f, 0.5f, 0.5f, 1.0f, 0.1f)));
        assertEquals(ModBiomes.CORRUPT_FOREST, overworld.findValue(Climate.target(0.0f, 0.5f, 0.1f, 0.7f, 0.0f, 0.1f)));
        // Weirdness -0.95 with hot, humid values gives the plain jungle variant.
        assertEquals(ModBiomes.PLAINS_JUNGLE, overworld.findValue(Climate.target(0.7f, 0.5f, 0.5f, 0.5f, 0.0f, -0.95f)));
    }

    private static Block surface(ResourceKey<Biome> biome, int y, int depthAbove, int depthBelow, double ice) {
        // Only the rules registered under the mod's namespace are asked, and the ice noise is
        // fixed to the given value so tests can land on either side of the tundra's threshold.
        BlockState state = SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "the_fallen_god")
                .tryApply(new SurfaceRules.Context(biome, y, depthAbove, depthBelow, 3, Map.of(Noises.ICE, ice)));
        // tryApply gives null when no rule matches, as for vanilla plains below.
        return state == null ? null : state.getBlock();
    }

    @Test
    void surfaceRulesGiveEachBiomeItsBlocksBelowAndAboveTheirHeights() {
        // Corrupt forest: y 62 gives grass and one lower, at 61, gravel; at y 70, depth 3 gives
        // dirt and depth 8 the corrupted stone.
        assertEquals(Blocks.GRASS_BLOCK, surface(ModBiomes.CORRUPT_FOREST, 62, 1, 30, 0));
        assertEquals(Blocks.GRAVEL, surface(ModBiomes.CORRUPT_FOREST, 61, 1, 30, 0));
        assertEquals(Blocks.DIRT, surface(ModBiomes.CORRUPT_FOREST, 70, 3, 30, 0));
        assertEquals(ModBlocks.PIEDRA_CORROMPIDA.get(), surface(ModBiomes.CORRUPT_FOREST, 70, 8, 30, 0));
        // Cave layers switch at y 0: y 0 gives corrupted stone and -1 corrupted deepslate.
        assertEquals(ModBlocks.PIEDRA_CORROMPIDA.get(), surface(ModBiomes.CORRUPT_FOREST_CAVES, 0, 1, 1, 0));
        assertEquals(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get(), surface(ModBiomes.CORRUPT_FOREST_CAVES, -1, 1, 1, 0));
        // Ice noise 0.05 gives corrupted ice and 0.5 gives snow, so the threshold lies between
        // them.
        assertEquals(ModBlocks.HIELO_CORRUPTO.get(), surface(ModBiomes.CORRUPT_TUNDRA, 80, 1, 30, 0.05));
        assertEquals(Blocks.SNOW_BLOCK, surface(ModBiomes.CORRUPT_TUNDRA, 80, 1, 30, 0.5));
        // Tundra caves: packed ice at y 20 and deepslate at -20.
        assertEquals(Blocks.PACKED_ICE, surface(ModBiomes.TUNDRA_CAVES, 20, 5, 1, 0));
        assertEquals(Blocks.DEEPSLATE, surface(ModBiomes.TUNDRA_CAVES, -20, 5, 1, 0));
        assertNull(surface(Biomes.PLAINS, 70, 1, 30, 0));
    }

    @SuppressWarnings("unchecked")
    private static boolean place(ServerLevel level, ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos origin, long seed) throws IOException {
        // The unchecked cast lets place pass the stored config on without knowing its type.
        ConfiguredFeature<FeatureConfiguration, ?> feature = (ConfiguredFeature<FeatureConfiguration, ?>) worldgen()
                .lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(key).value();
        // A seeded random makes each placement repeatable; the boolean is the feature's own report
        // of success.
        return feature.feature().place(new FeaturePlaceContext<>(level, RandomSource.create(seed), origin, feature.config()));
    }

    /** The spike's segments from the support outwards. */
    private static List<BlockState> spike(ServerLevel level, BlockPos first, Direction growth) {
        List<BlockState> segments = new ArrayList<>();
        // Stops at the first block that is not an ice spike, so if the first position holds none
        // the list is empty.
        for (BlockPos p = first; level.getBlockState(p).getBlock() instanceof IceSpikeBlock; p = p.relative(growth)) segments.add(level.getBlockState(p));
        return segments;
    }

    private static void column(ServerLevel level, int x, int z, Block floor, Block ceiling) {
        // y 100 gets the floor, 110 the ceiling and 101-109 air, which clears anything left from
        // earlier placements; flag 3 notifies neighbours and sends the change to clients.
        for (int y = 100; y <= 110; y++) level.setBlock(new BlockPos(x, y, z), (y == 100 ? floor : y == 110 ? ceiling : Blocks.AIR).defaultBlockState(), 3);
    }

    @Test
    void iceSpikeFeaturePlacesASpikeFromBaseToTip() throws IOException {
        ServerLevel level = host.overworld;
        column(level, 7000, 0, Blocks.STONE, Blocks.AIR);
        // The origin is the stone floor; segments are read from the air block above it, growing
        // upward.
        assertTrue(place(level, ModConfiguredFeatures.ICE_SPIKE_KEY, new BlockPos(7000, 100, 0), 1));
        List<BlockState> segments = spike(level, new BlockPos(7000, 101, 0), Direction.UP);
        // Length is drawn from the seed; anything from 1 to 4 segments is accepted.
        assertTrue(segments.size() >= 1 && segments.size() <= 4);
        assertTrue(segments.stream().allMatch(s -> s.is(ModBlocks.ICE_SPIKE.get()) && s.getValue(IceSpikeBlock.VERTICAL_DIRECTION) == Direction.UP));
        assertEquals(DripstoneThickness.TIP, segments.get(segments.size() - 1).getValue(IceSpikeBlock.THICKNESS));
        // A single segment is itself the tip, so the base is checked only on longer spikes.
        if (segments.size() > 1) assertEquals(DripstoneThickness.BASE, segments.get(0).getValue(IceSpikeBlock.THICKNESS));
    }

    @Test
    void iceSpikeHangsFromACeilingEndsInATipWhenBlockedAndNeedsSupport() throws IOException {
        ServerLevel level = host.overworld;
        column(level, 7002, 0, Blocks.AIR, Blocks.STONE);
        // The origin is the air just under the stone ceiling, and the spike hangs downward from
        // it.
        assertTrue(place(level, ModConfiguredFeatures.CORRUPT_ICE_SPIKE_KEY, new BlockPos(7002, 109, 0), 2));
        List<BlockState> hanging = spike(level, new BlockPos(7002, 109, 0), Direction.DOWN);
        assertTrue(hanging.stream().allMatch(s -> s.is(ModBlocks.CORRUPT_ICE_SPIKE.get()) && s.getValue(IceSpikeBlock.VERTICAL_DIRECTION) == Direction.DOWN));
        assertEquals(DripstoneThickness.TIP, hanging.get(hanging.size() - 1).getValue(IceSpikeBlock.THICKNESS));

        // one free block between floor and ceiling: whatever length was drawn, that block is a tip
        for (int seed = 0; seed < 8; seed++) {
            int x = 7010 + seed;
            column(level, x, 0, Blocks.STONE, Blocks.STONE);
            // Stone at y 102 leaves only y 101 free between the floor at 100 and this block.
            level.setBlock(new BlockPos(x, 102, 0), Blocks.STONE.defaultBlockState(), 3);
            assertTrue(place(level, ModConfiguredFeatures.ICE_SPIKE_KEY, new BlockPos(x, 100, 0), seed));
            // Eight seeds at x 7010-7017 cover different drawn lengths; in each case the one free
            // block must be a tip.
            assertEquals(DripstoneThickness.TIP, level.getBlockState(new BlockPos(x, 101, 0)).getValue(IceSpikeBlock.THICKNESS));
        }

        column(level, 7004, 0, Blocks.AIR, Blocks.AIR);
        // Floor and ceiling are both air, so there is no support: placement fails and the origin
        // stays air.
        assertFalse(place(level, ModConfiguredFeatures.ICE_SPIKE_KEY, new BlockPos(7004, 105, 0), 3));
        assertTrue(level.getBlockState(new BlockPos(7004, 105, 0)).isAir());
    }

    @Test
    void biomeModifiersAddTheFeaturesAndSpawnsToTheirBiomes() throws IOException {
        HolderLookup.Provider worldgen = worldgen();
        var modifiers = worldgen.lookupOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS);
        var spikes = (BiomeModifiers.AddFeaturesBiomeModifier) modifiers.getOrThrow(ModBiomeModifiers.ADD_ICE_SPIKES).value();
        // The spike modifier's first biome is the tundra caves, and its placed feature uses the
        // mod's ice spike feature with four placement modifiers.
        assertTrue(spikes.biomes().get(0).is(ModBiomes.TUNDRA_CAVES));
        PlacedFeature placed = spikes.features().get(0).value();
        assertEquals(ModFeatures.ICE_SPIKE_FEATURE.get(), placed.feature().value().feature());
        assertEquals(4, placed.placement().size());

        var ores = (BiomeModifiers.AddFeaturesBiomeModifier) modifiers.getOrThrow(ModBiomeModifiers.ADD_ENDEMONIADO_ORE).value();
        // Five biomes get the ore, and its first feature is the cave-placed ore.
        assertEquals(5, ores.biomes().size());
        assertTrue(ores.features().get(0).is(ModPlacedFeatures.ENDEMONIADO_CUEVA_PLACED));
        assertTrue(((BiomeModifiers.AddFeaturesBiomeModifier) modifiers.getOrThrow(ModBiomeModifiers.ADD_CORRUPT_TREES).value())
                .features().get(0).value().feature().is(ModConfiguredFeatures.CORRUPTWOOD_KEY));
        assertTrue(((BiomeModifiers.AddFeaturesBiomeModifier) modifiers.getOrThrow(ModBiomeModifiers.ADD_CORRUPT_CACTUS).value())
                .biomes().get(0).is(ModBiomes.CORRUPT_DESERT));

        var chamaco = (BiomeModifiers.AddSpawnsBiomeModifier) modifiers.getOrThrow(ModBiomeModifiers.ADD_CHAMACO_SPAWN).value();
        assertTrue(chamaco.biomes().get(0).is(Biomes.PLAINS));
        // Chamaco spawn: the first biome is plains and the first spawner is the chamaco entity.
        assertEquals(ModEntities.CHAMACO.get(), chamaco.spawners().get(0).type);

        // the corrupt tundra caves swap the creeper for the wolf
        List<MobSpawnSettings.SpawnerData> caveMonsters = worldgen.lookupOrThrow(Registries.BIOME).getOrThrow(ModBiomes.CORRUPT_TUNDRA_CAVES)
                .value().mobSettings.spawners.get(MobCategory.MONSTER);
        // This is read from the built biome rather than from JSON, so the registry's monster
        // spawner list itself is checked.
        assertTrue(caveMonsters.stream().anyMatch(s -> s.type == ModEntities.CORRUPT_WOLF.get()));
        assertTrue(caveMonsters.stream().noneMatch(s -> s.type == ModEntities.CREEPER_CORROMPIDO.get()));
    }
}
