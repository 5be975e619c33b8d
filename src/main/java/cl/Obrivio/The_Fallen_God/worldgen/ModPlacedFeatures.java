/*
 * Decides where and how often each of the mod's world-generation features appears, by pairing a
 * configured feature with an ordered list of placement modifiers under a placed-feature registry
 * key. The keys are built once as static constants by registerKey, so other code can refer to them
 * before any registry exists. bootstrap later resolves each matching configured feature through
 * the context's lookup and stores the pair through register. Every configured-feature key that
 * bootstrap names must already be registered in that lookup, because getOrThrow fails on a missing
 * one. The placements cover ores, trees, surface plants and ice spikes.
 */
package cl.Obrivio.The_Fallen_God.worldgen;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

/**
 * Holds only static keys and static setup methods; none of its members needs an instance.
 */
public class ModPlacedFeatures {

    /**
     * Each constant only names an entry. It has no effect on a world until bootstrap registers a
     * PlacedFeature under the same key, so a new key here also needs its own register call below.
     */
    public static final ResourceKey<PlacedFeature> ENDEMONIADO_CUEVA_PLACED = registerKey("endemoniado_cueva_placed");
    public static final ResourceKey<PlacedFeature> ENDEMONIADO_PROFUNDO_PLACED = registerKey("endemoniado_profundo_placed");
    /**
     * Tree and plant keys; bootstrap places them with tree-count or rarity modifiers rather than
     * the ore helper.
     */
    public static final ResourceKey<PlacedFeature> CORRUPT_TREE_PLACED_KEY =
            registerKey("corrupt_tree_placed");
    public static final ResourceKey<PlacedFeature> PERSEA_TREE_PLACED_KEY =
            registerKey("persea_tree_placed");
    public static final ResourceKey<PlacedFeature> CACTUS_CORRUPTO_PLACED_KEY =
            registerKey("cactus_corrupto_placed");
    public static final ResourceKey<PlacedFeature> LEMON_TREE_PLACED_KEY =
            registerKey("lemon_tree_placed");

    /**
     * Despite the generic name, this entry places the vanilla oak tree and not a mod tree.
     */
    public static final ResourceKey<PlacedFeature> SPARSE_TREES_PLACED =
            registerKey("sparse_trees_placed");

    public static final ResourceKey<PlacedFeature> CACTUS_RODANTE_VANILLA_PLACED =
            registerKey("cactus_rodante_vanilla_placed");

    /**
     * Desert ore placements; each points at the desert configured feature with the same stem in
     * ModConfiguredFeatures.
     */
    public static final ResourceKey<PlacedFeature> DESERT_RAW_COPPER_PLACED = registerKey("desert_raw_copper_placed");
    public static final ResourceKey<PlacedFeature> DESERT_RAW_GOLD_PLACED = registerKey("desert_raw_gold_placed");
    public static final ResourceKey<PlacedFeature> DESERT_REDSTONE_PLACED = registerKey("desert_redstone_placed");
    public static final ResourceKey<PlacedFeature> DESERT_COAL_PLACED = registerKey("desert_coal_placed");
    public static final ResourceKey<PlacedFeature> DESERT_DIAMOND_PLACED = registerKey("desert_diamond_placed");

    /**
     * Tundra ore placements, matching the desert set except that iron, emerald and lapis take the
     * place of copper, gold and redstone.
     */
    public static final ResourceKey<PlacedFeature> TUNDRA_RAW_IRON_PLACED = registerKey("tundra_raw_iron_placed");
    public static final ResourceKey<PlacedFeature> TUNDRA_COAL_PLACED = registerKey("tundra_coal_placed");
    public static final ResourceKey<PlacedFeature> TUNDRA_EMERALD_PLACED = registerKey("tundra_emerald_placed");
    public static final ResourceKey<PlacedFeature> TUNDRA_LAPIS_PLACED = registerKey("tundra_lapis_placed");
    public static final ResourceKey<PlacedFeature> TUNDRA_DIAMOND_PLACED = registerKey("tundra_diamond_placed");

    // Corrupt Forest normal voxel generation
    public static final ResourceKey<PlacedFeature> CORRUPT_NORMAL_DEEPSLATE_COAL_PLACED = registerKey("corrupt_normal_deepslate_coal_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_NORMAL_AMETHYST_PLACED = registerKey("corrupt_normal_amethyst_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_NORMAL_EMERALD_PLACED = registerKey("corrupt_normal_emerald_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_NORMAL_LAPIS_PLACED = registerKey("corrupt_normal_lapis_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_NORMAL_DIAMOND_PLACED = registerKey("corrupt_normal_diamond_placed");

    // Corrupt Forest deep voxel generation
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_RAW_IRON_BLOCK_PLACED = registerKey("corrupt_deep_raw_iron_block_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_COAL_BLOCK_PLACED = registerKey("corrupt_deep_coal_block_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_RAW_GOLD_BLOCK_PLACED = registerKey("corrupt_deep_raw_gold_block_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_EMERALD_PLACED = registerKey("corrupt_deep_emerald_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_LAPIS_PLACED = registerKey("corrupt_deep_lapis_placed");
    public static final ResourceKey<PlacedFeature> CORRUPT_DEEP_DIAMOND_PLACED = registerKey("corrupt_deep_diamond_placed");

    // Formas de Hielo
    public static final ResourceKey<PlacedFeature> ICE_SPIKE_PLACED_KEY =
            registerKey("ice_spike_placed");
    /**
     * Uses the same modifiers as the plain ice spike and differs only in the configured feature it
     * points at.
     */
    public static final ResourceKey<PlacedFeature> CORRUPT_ICE_SPIKE_PLACED_KEY =
            registerKey("corrupt_ice_spike_placed");

    /**
     * Runs with the placed-feature context while registries are being built. Each register call
     * below adds one entry under one of the keys above.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // getOrThrow on this lookup throws when a key has no configured feature. A misspelled or
        // missing entry in ModConfiguredFeatures therefore stops the bootstrap instead of quietly
        // producing an empty placement.
        var configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // The two corrupt-ore placements overlap. The cave one spans y -64 to 72 with the number
        // 10, the deep one spans -64 to 0 with 12, so the band below y 0 receives both.
        register(context, ENDEMONIADO_CUEVA_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_CORRUPT_ORE_KEY),
                ModOrePlacement.commonOrePlacement(10,
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(72))));
        register(context, ENDEMONIADO_PROFUNDO_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_ORE_KEY),
                ModOrePlacement.commonOrePlacement(12,
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));

        // countExtra(3, 0.1F, 2) yields 3 trees per chunk, or 3 + 2 = 5 with a 10% chance. 1 / 0.1
        // = 10 is a whole number, as countExtra requires of its chance. treePlacement then keeps
        // only spots where the given sapling could survive, so the tree follows that sapling's
        // soil rules.
        register(context, CORRUPT_TREE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPTWOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(3, 0.1F, 2),
                        ModBlocks.CORRUPT_SAPLING_TREE.get()));

        // Same pattern with a base of 1 and an extra of 1: one tree per chunk, or two about one
        // time in ten.
        register(context, PERSEA_TREE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.PERSEAWOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.1F, 1),
                        ModBlocks.PERSEA_SAPLING.get()));

        // RarityFilter runs first, so on average only one chunk in 24 goes on. spread then picks a
        // random x and z inside that chunk, and the top-solid heightmap, which ignores water,
        // moves y onto the highest solid surface. Last, the biome filter drops the position unless
        // the biome at that final spot lists this feature.
        register(context, CACTUS_CORRUPTO_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.CACTUS_CORRUPTO_FEATURE),
                List.of(
                        RarityFilter.onAverageOnceEvery(24),
                        InSquarePlacement.spread(),
                        PlacementUtils.HEIGHTMAP_TOP_SOLID,
                        BiomeFilter.biome()
                )
        );

        // Unlike the cactus above, this uses the world-surface heightmap, which counts any non-air
        // block, water included, so the chosen y can sit above water or plants. On average one
        // chunk in 32 reaches it.
        register(context, LEMON_TREE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.LEMON_TREE_KEY),
                List.of(
                        RarityFilter.onAverageOnceEvery(32),
                        InSquarePlacement.spread(),
                        PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                        BiomeFilter.biome()
                )
        );

        // countExtra(0, 0.05F, 1) places no tree in most chunks and one tree in about one chunk
        // out of twenty. Here 1 / 0.05 = 20 is whole, as countExtra requires.
        register(context, SPARSE_TREES_PLACED, configuredFeatures.getOrThrow(TreeFeatures.OAK),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.05F, 1),
                        Blocks.OAK_SAPLING));

        // allOf passes only if the target position is air and the block directly below it, at
        // offset (0, -1, 0), is sand, red sand or cactus. Because cactus is in that list, a
        // position on top of an existing cactus also passes.
        BlockPredicate sobreSueloOCactus = BlockPredicate.allOf(
                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                BlockPredicate.matchesBlocks(
                        new Vec3i(0, -1, 0),
                        Blocks.SAND,
                        Blocks.RED_SAND,
                        Blocks.CACTUS
                )
        );

        // The predicate filter sits after the world-surface heightmap, so it tests the block the
        // heightmap has picked and the block beneath it. The biome filter stays last. On average
        // one chunk in 12 gets past the rarity step to these checks.
        register(context, CACTUS_RODANTE_VANILLA_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CACTUS_RODANTE_VANILLA_FEATURE),
                List.of(
                        RarityFilter.onAverageOnceEvery(12),
                        InSquarePlacement.spread(),
                        PlacementUtils.HEIGHTMAP_WORLD_SURFACE,
                        BlockPredicateFilter.forPredicate(sobreSueloOCactus),
                        BiomeFilter.biome()
                )
        );

        // A uniform height range picks any y between its two anchors with equal chance, here -16
        // to 64 for copper.
        register(context, DESERT_RAW_COPPER_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.DESERT_RAW_COPPER_KEY),
                ModOrePlacement.commonOrePlacement(3, HeightRangePlacement.uniform(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(64))));

        register(context, DESERT_RAW_GOLD_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.DESERT_RAW_GOLD_KEY),
                ModOrePlacement.commonOrePlacement(2, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));

        // Redstone keeps to y -64 to 15, so it only appears below the other desert ores' lower
        // bounds of -16 and 0.
        register(context, DESERT_REDSTONE_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.DESERT_REDSTONE_ORE_KEY),
                ModOrePlacement.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(15))));

        register(context, DESERT_COAL_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.DESERT_COAL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(128))));

        // triangle, instead of uniform, makes placements most frequent at the midpoint of -64 and
        // 16, which is -24, and thins them toward both ends.
        register(context, DESERT_DIAMOND_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.DESERT_DIAMOND_ORE_KEY),
                ModOrePlacement.commonOrePlacement(3, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));

        register(context, TUNDRA_RAW_IRON_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.TUNDRA_RAW_IRON_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(-24), VerticalAnchor.absolute(56))));

        register(context, TUNDRA_COAL_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.TUNDRA_COAL_ORE_KEY),
                ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(128))));

        register(context, TUNDRA_EMERALD_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.TUNDRA_EMERALD_ORE_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(-16), VerticalAnchor.absolute(480))));

        // The lapis triangle from -32 to 32 peaks at y 0.
        register(context, TUNDRA_LAPIS_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.TUNDRA_LAPIS_ORE_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.triangle(VerticalAnchor.absolute(-32), VerticalAnchor.absolute(32))));

        register(context, TUNDRA_DIAMOND_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.TUNDRA_DIAMOND_ORE_KEY),
                ModOrePlacement.commonOrePlacement(3, HeightRangePlacement.triangle(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(16))));

        // Corrupt Forest normal voxel generation (y: 0-64)
        register(context, CORRUPT_NORMAL_DEEPSLATE_COAL_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_NORMAL_DEEPSLATE_COAL_KEY),
                ModOrePlacement.commonOrePlacement(8, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));
        // This entry and the three after it share the 0 to 64 band with deepslate coal and differ
        // only in the number passed to commonOrePlacement.
        register(context, CORRUPT_NORMAL_AMETHYST_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_NORMAL_AMETHYST_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));
        register(context, CORRUPT_NORMAL_EMERALD_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_NORMAL_EMERALD_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));
        register(context, CORRUPT_NORMAL_LAPIS_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_NORMAL_LAPIS_KEY),
                ModOrePlacement.commonOrePlacement(5, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));
        register(context, CORRUPT_NORMAL_DIAMOND_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_NORMAL_DIAMOND_KEY),
                ModOrePlacement.commonOrePlacement(4, HeightRangePlacement.uniform(VerticalAnchor.absolute(0), VerticalAnchor.absolute(64))));

        // Corrupt Forest deep voxel generation (y: -64 to 0)
        register(context, CORRUPT_DEEP_RAW_IRON_BLOCK_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_RAW_IRON_BLOCK_KEY),
                ModOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));
        register(context, CORRUPT_DEEP_COAL_BLOCK_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_COAL_BLOCK_KEY),
                ModOrePlacement.commonOrePlacement(12, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));
        // Raw gold stops at -16 instead of 0, so unlike the rest of the deep band it never lands
        // in the 15 layers from -15 to -1.
        register(context, CORRUPT_DEEP_RAW_GOLD_BLOCK_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_RAW_GOLD_BLOCK_KEY),
                ModOrePlacement.commonOrePlacement(8, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(-16))));
        register(context, CORRUPT_DEEP_EMERALD_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_EMERALD_KEY),
                ModOrePlacement.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));
        register(context, CORRUPT_DEEP_LAPIS_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_LAPIS_KEY),
                ModOrePlacement.commonOrePlacement(8, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));
        register(context, CORRUPT_DEEP_DIAMOND_PLACED, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_DEEP_DIAMOND_KEY),
                ModOrePlacement.commonOrePlacement(6, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(0))));

        // Formas de Hielo
        register(context, ICE_SPIKE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.ICE_SPIKE_KEY),
                List.of(
                        CountPlacement.of(30),
                        InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(84)),
                        BiomeFilter.biome()
                )
        );

        // Thirty tries per chunk with random x and z and a uniform y from -64 to 84. No heightmap
        // step runs, so positions can fall inside terrain and caves as well as above ground. No
        // rarity filter runs either, so each chunk makes all 30 tries, each kept only where the
        // biome lists the feature.
        register(context, CORRUPT_ICE_SPIKE_PLACED_KEY, configuredFeatures.getOrThrow(ModConfiguredFeatures.CORRUPT_ICE_SPIKE_KEY),
                List.of(
                        CountPlacement.of(30),
                        InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(84)),
                        BiomeFilter.biome()
                )
        );
    }

    /**
     * Every key goes in the placed-feature registry under the namespace the_fallen_god, with name
     * as the path. name must be a valid resource path, such as lowercase letters, digits and
     * underscores, or fromNamespaceAndPath throws.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
    }

    /**
     * Pairs a configured-feature holder with its modifiers. PlacedFeature applies the modifiers in
     * list order, each turning every incoming position into zero or more positions for the next
     * one, so reordering a list changes the result.
     */
    private static void register(BootstrapContext<PlacedFeature> context,
                                 ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        // List.copyOf gives an unmodifiable list, so the caller's list can't change the registered
        // feature afterwards. It also throws NullPointerException if any modifier is null.
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
