/*
 * Declares the mod's configured world-generation features: ore veins, two trees, a berry-bush
 * patch, cactus columns and ice spikes. Each feature first gets a registry key built by
 * registerKey under the "the_fallen_god" namespace; bootstrap later pairs each key with a Feature
 * and its configuration through the private register helper. Keys are static fields, so they exist
 * as soon as the class loads, but nothing is registered until bootstrap is called with a context.
 * Because bootstrap calls get() on mod blocks and features eagerly, those must already be
 * registered when it runs.
 */
package cl.Obrivio.The_Fallen_God.worldgen;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.util.ModTags;
import cl.Obrivio.The_Fallen_God.worldgen.feature.ModFeatures;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockColumnConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.AlterGroundDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.ForkingTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {

    /**
     * Each key only names a configured feature; it stays empty until bootstrap registers a value
     * under it, and each key here receives exactly one value there.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_CORRUPT_ORE_KEY = registerKey("corrupt_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_CORRUPT_ORE_KEY = registerKey("nether_corrupt_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_CORRUPT_ORE_KEY = registerKey("end_corrupt_ore");
    /**
     * The path is "re_corrupt_ore", not "corrupt_ore", so it does not collide with
     * OVERWORLD_CORRUPT_ORE_KEY; bootstrap fills it with the deep corrupt ore vein.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_ORE_KEY = registerKey("re_corrupt_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPTWOOD_KEY = registerKey("corruptwood");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PERSEAWOOD_KEY = registerKey("perseawood");

    public static final ResourceKey<ConfiguredFeature<?, ?>> LEMON_TREE_KEY = registerKey("lemon_tree");


    public static final ResourceKey<ConfiguredFeature<?, ?>> CACTUS_CORRUPTO_FEATURE = registerKey("cactus_corrupto");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CACTUS_RODANTE_VANILLA_FEATURE = registerKey("cactus_rodante_vanilla");

    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_RAW_COPPER_KEY = registerKey("desert_raw_copper_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_RAW_GOLD_KEY = registerKey("desert_raw_gold_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_REDSTONE_ORE_KEY = registerKey("desert_redstone_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_COAL_ORE_KEY = registerKey("desert_coal_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DESERT_DIAMOND_ORE_KEY = registerKey("desert_diamond_ore_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> TUNDRA_RAW_IRON_KEY = registerKey("tundra_raw_iron_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TUNDRA_COAL_ORE_KEY = registerKey("tundra_coal_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TUNDRA_EMERALD_ORE_KEY = registerKey("tundra_emerald_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TUNDRA_LAPIS_ORE_KEY = registerKey("tundra_lapis_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TUNDRA_DIAMOND_ORE_KEY = registerKey("tundra_diamond_ore_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_NORMAL_DEEPSLATE_COAL_KEY = registerKey("corrupt_normal_deepslate_coal_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_NORMAL_AMETHYST_KEY = registerKey("corrupt_normal_amethyst_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_NORMAL_EMERALD_KEY = registerKey("corrupt_normal_emerald_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_NORMAL_LAPIS_KEY = registerKey("corrupt_normal_lapis_ore_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_NORMAL_DIAMOND_KEY = registerKey("corrupt_normal_diamond_ore_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_RAW_IRON_BLOCK_KEY = registerKey("corrupt_deep_raw_iron_block_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_COAL_BLOCK_KEY = registerKey("corrupt_deep_coal_block_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_RAW_GOLD_BLOCK_KEY = registerKey("corrupt_deep_raw_gold_block_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_EMERALD_KEY = registerKey("corrupt_deep_emerald_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_LAPIS_KEY = registerKey("corrupt_deep_lapis_key");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_DEEP_DIAMOND_KEY = registerKey("corrupt_deep_diamond_key");

    public static final ResourceKey<ConfiguredFeature<?, ?>> ICE_SPIKE_KEY = registerKey("ice_spike_feature");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CORRUPT_ICE_SPIKE_KEY = registerKey("corrupt_ice_spike_feature");

    /**
     * Builds the replacement tests once and reuses them across many registrations. An ore vein
     * only overwrites blocks that pass its RuleTest, so the test chosen decides where each ore can
     * appear, for example netherrack only or end stone only.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {

        // Tag tests match any block in a block tag, so the set of replaceable blocks can change
        // through tag data without touching this code. Block tests match one exact block.
        RuleTest corruptReplaceables = new TagMatchTest(ModTags.Blocks.BLOQUE_CORROMPIBLE);
        RuleTest deepCorruptReplaceables = new TagMatchTest(ModTags.Blocks.BLOQUE_CORROMPIBLE_PROFUNDO);

        RuleTest netherrackReplaceables = new BlockMatchTest(Blocks.NETHERRACK);
        RuleTest endReplaceables = new BlockMatchTest(Blocks.END_STONE);

        RuleTest desertCaveReplaceables = new TagMatchTest(ModTags.Blocks.REEMPLAZABLE_DESIERTO_CUEVA);
        RuleTest tundraIceReplaceables = new TagMatchTest(ModTags.Blocks.REEMPLAZABLE_TUNDRA_CUEVA);

        RuleTest corruptStoneReplaceables = new BlockMatchTest(ModBlocks.PIEDRA_CORROMPIDA.get());
        RuleTest corruptDeepslateReplaceables = new BlockMatchTest(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get());

        // A target list can hold several (test, state) pairs. Each of these holds one, so each
        // vein converts only its own tagged blocks.
        List<OreConfiguration.TargetBlockState> overworldCorruptOres = List.of(OreConfiguration.target(corruptReplaceables, ModBlocks.MINERAL_ENDEMONIADO.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> deepCorruptOres = List.of(OreConfiguration.target(deepCorruptReplaceables, ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO.get().defaultBlockState()));

        // The integer is the vein size. The overworld vein (12) is larger than the deep corrupt
        // vein registered next (8).
        register(context, OVERWORLD_CORRUPT_ORE_KEY, Feature.ORE, new OreConfiguration(overworldCorruptOres, 12));
        register(context, CORRUPT_ORE_KEY, Feature.ORE, new OreConfiguration(deepCorruptOres, 8));

        // This constructor takes a single test and state instead of a list; the same ore block is
        // placed in netherrack and end stone veins of size 12.
        register(context, NETHER_CORRUPT_ORE_KEY, Feature.ORE, new OreConfiguration(netherrackReplaceables, ModBlocks.MINERAL_ENDEMONIADO.get().defaultBlockState(), 12));
        register(context, END_CORRUPT_ORE_KEY, Feature.ORE, new OreConfiguration(endReplaceables, ModBlocks.MINERAL_ENDEMONIADO.get().defaultBlockState(), 12));

        // The trunk height is the base plus a random extra from 0 to the first random range and
        // from 0 to the second, so 6 + 0..12 + 0..0 gives trunks of 6 to 18 blocks. The blob
        // foliage has radius 2, offset 4 and height 4.
        register(context, CORRUPTWOOD_KEY, Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(ModBlocks.CORRUPT_LOG.get()),
                        new ForkingTrunkPlacer(6, 12, 0),
                        BlockStateProvider.simple(ModBlocks.CORRUPT_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(4), 4),
                        new TwoLayersFeatureSize(0, 0, 0))
                        .decorators(ImmutableList.of(
                                new AlterGroundDecorator(BlockStateProvider.simple(ModBlocks.BLOQUE_DE_CESPED_CORRUPTO.get()))
                        ))
                        .build());

        // Uses the same foliage and size settings as the corrupt tree but a shorter trunk of 3 +
        // 0..11, so 3 to 14 blocks. It has no ground decorator, so the soil under it stays
        // unchanged.
        register(context, PERSEAWOOD_KEY, Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(
                        BlockStateProvider.simple(ModBlocks.PERSEA_LOG.get()),
                        new ForkingTrunkPlacer(3, 11, 0),
                        BlockStateProvider.simple(ModBlocks.PERSEA_LEAVES.get()),
                        new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(4), 4),
                        new TwoLayersFeatureSize(0, 0,0))
                        .build());

        // A random patch makes many placement attempts near the origin and puts a single block at
        // each position that passes the patch's filter, which here needs grass block underneath.
        register(context, LEMON_TREE_KEY, Feature.RANDOM_PATCH, FeatureUtils.simplePatchConfiguration(
                Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.ARBUSTO_DE_LIMON.get().defaultBlockState().setValue(SweetBerryBushBlock.AGE, 3))),
                List.of(Blocks.GRASS_BLOCK)
        ));

        // Every block of the cactus column is checked against this predicate: the position must be
        // air, and a corrupt cactus placed at that exact spot (zero offset) must survive there.
        // The tip block is checked with the corrupt cactus's survival rule as well, not its own.
        BlockPredicate validGroundPredicate = BlockPredicate.allOf(
                BlockPredicate.ONLY_IN_AIR_PREDICATE,
                BlockPredicate.wouldSurvive(ModBlocks.CACTUS_CORRUPTO.get().defaultBlockState(), Vec3i.ZERO)
        );

        // The column grows upward from its origin as 1 to 2 corrupt cactus blocks with one rolling
        // cactus on top, so 2 or 3 blocks in total.
        register(context, CACTUS_CORRUPTO_FEATURE, Feature.BLOCK_COLUMN,
                new BlockColumnConfiguration(
                        List.of(
                                BlockColumnConfiguration.layer(UniformInt.of(1, 2), BlockStateProvider.simple(ModBlocks.CACTUS_CORRUPTO.get())),
                                BlockColumnConfiguration.layer(ConstantInt.of(1), BlockStateProvider.simple(ModBlocks.CACTUS_RODANTE.get()))
                        ),
                        Direction.UP,
                        validGroundPredicate,
                        true
                )
        );

        // Places one rolling cactus block. This configuration has no predicate, so any check on
        // where it may go must come from its placement.
        register(context, CACTUS_RODANTE_VANILLA_FEATURE, Feature.SIMPLE_BLOCK,
                new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.CACTUS_RODANTE.get()))
        );

        // Desert veins replace only blocks in the desert-cave tag. Sizes range from 3 for raw gold
        // blocks to 12 for coal ore.
        register(context, DESERT_RAW_COPPER_KEY, Feature.ORE, new OreConfiguration(desertCaveReplaceables, Blocks.RAW_COPPER_BLOCK.defaultBlockState(), 4));
        register(context, DESERT_RAW_GOLD_KEY, Feature.ORE, new OreConfiguration(desertCaveReplaceables, Blocks.RAW_GOLD_BLOCK.defaultBlockState(), 3));
        register(context, DESERT_REDSTONE_ORE_KEY, Feature.ORE, new OreConfiguration(desertCaveReplaceables, Blocks.REDSTONE_ORE.defaultBlockState(), 8));
        register(context, DESERT_COAL_ORE_KEY, Feature.ORE, new OreConfiguration(desertCaveReplaceables, Blocks.COAL_ORE.defaultBlockState(), 12));
        register(context, DESERT_DIAMOND_ORE_KEY, Feature.ORE, new OreConfiguration(desertCaveReplaceables, Blocks.DIAMOND_ORE.defaultBlockState(), 4));


        // Tundra veins use the tundra-cave tag. Raw iron and emerald use small veins (4 and 3),
        // and coal uses a larger one (10).
        register(context, TUNDRA_RAW_IRON_KEY, Feature.ORE, new OreConfiguration(tundraIceReplaceables, Blocks.RAW_IRON_BLOCK.defaultBlockState(), 4));
        register(context, TUNDRA_COAL_ORE_KEY, Feature.ORE, new OreConfiguration(tundraIceReplaceables, Blocks.COAL_ORE.defaultBlockState(), 10));
        register(context, TUNDRA_EMERALD_ORE_KEY, Feature.ORE, new OreConfiguration(tundraIceReplaceables, Blocks.EMERALD_ORE.defaultBlockState(), 3));
        register(context, TUNDRA_LAPIS_ORE_KEY, Feature.ORE, new OreConfiguration(tundraIceReplaceables, Blocks.LAPIS_ORE.defaultBlockState(), 6));
        register(context, TUNDRA_DIAMOND_ORE_KEY, Feature.ORE, new OreConfiguration(tundraIceReplaceables, Blocks.DIAMOND_ORE.defaultBlockState(), 4));

        // These replace only the exact corrupted stone block, so they appear only where that stone
        // was already generated.
        register(context, CORRUPT_NORMAL_DEEPSLATE_COAL_KEY, Feature.ORE, new OreConfiguration(corruptStoneReplaceables, Blocks.DEEPSLATE_COAL_ORE.defaultBlockState(), 10));
        register(context, CORRUPT_NORMAL_AMETHYST_KEY, Feature.ORE, new OreConfiguration(corruptStoneReplaceables, Blocks.AMETHYST_BLOCK.defaultBlockState(), 6));
        register(context, CORRUPT_NORMAL_EMERALD_KEY, Feature.ORE, new OreConfiguration(corruptStoneReplaceables, Blocks.EMERALD_ORE.defaultBlockState(), 4));
        register(context, CORRUPT_NORMAL_LAPIS_KEY, Feature.ORE, new OreConfiguration(corruptStoneReplaceables, Blocks.LAPIS_ORE.defaultBlockState(), 6));
        register(context, CORRUPT_NORMAL_DIAMOND_KEY, Feature.ORE, new OreConfiguration(corruptStoneReplaceables, Blocks.DIAMOND_ORE.defaultBlockState(), 4));

        // These replace only corrupted deepslate and mostly place deepslate ore variants or raw
        // resource blocks, with vein sizes from 6 to 12.
        register(context, CORRUPT_DEEP_RAW_IRON_BLOCK_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.RAW_IRON_BLOCK.defaultBlockState(), 10));
        register(context, CORRUPT_DEEP_COAL_BLOCK_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.COAL_BLOCK.defaultBlockState(), 12));
        register(context, CORRUPT_DEEP_RAW_GOLD_BLOCK_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.RAW_GOLD_BLOCK.defaultBlockState(), 8));
        register(context, CORRUPT_DEEP_EMERALD_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.DEEPSLATE_EMERALD_ORE.defaultBlockState(), 6));
        register(context, CORRUPT_DEEP_LAPIS_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.DEEPSLATE_LAPIS_ORE.defaultBlockState(), 8));
        register(context, CORRUPT_DEEP_DIAMOND_KEY, Feature.ORE, new OreConfiguration(corruptDeepslateReplaceables, Blocks.DEEPSLATE_DIAMOND_ORE.defaultBlockState(), 6));

        // Both spike features use the same custom feature and differ only in the block handed to
        // it through the simple block configuration.
        register(context, ICE_SPIKE_KEY, ModFeatures.ICE_SPIKE_FEATURE.get(), new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.ICE_SPIKE.get())));
        register(context, CORRUPT_ICE_SPIKE_KEY, ModFeatures.ICE_SPIKE_FEATURE.get(), new SimpleBlockConfiguration(BlockStateProvider.simple(ModBlocks.CORRUPT_ICE_SPIKE.get())));
    }

    /**
     * Only builds an identifier under the "the_fallen_god" namespace and registers nothing; it is
     * public, so keys can also be made outside this class.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
    }

    /**
     * The bound F extends Feature<FC> makes the compiler reject a configuration type that the
     * given feature does not accept, such as passing an ore configuration to a tree feature.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstrapContext<ConfiguredFeature<?, ?>> context,
                                                                                          ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // Registering the same key twice in one context would be rejected by the registry, so each
        // key must appear in exactly one call.
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
