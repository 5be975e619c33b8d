/*
 * Picks the block that replaces default terrain in the mod's biomes, by biome, height and position
 * relative to a floor or ceiling. Block states are built once as static fields through
 * makeStateRule. makeRules assembles per-biome sequences from them and joins them into one ordered
 * sequence, where the first rule that yields a block decides each position.
 */
package cl.Obrivio.The_Fallen_God.worldgen.biome.surface;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class ModSurfaceRules {

    // === REGLAS CORROMPIDAS ===
    private static final SurfaceRules.RuleSource CESPED_C = makeStateRule(Blocks.GRASS_BLOCK);
    private static final SurfaceRules.RuleSource TIERRA = makeStateRule(Blocks.DIRT);
    /**
     * These fields call get() on ModBlocks entries when the class is initialised, so each block is
     * resolved once and every makeRules call reuses the same states.
     */
    private static final SurfaceRules.RuleSource ARENA_C = makeStateRule(ModBlocks.ARENA_CORRUPTA.get());
    private static final SurfaceRules.RuleSource ARENISCA_C = makeStateRule(ModBlocks.ARENISCA_CORRUPTA.get());
    private static final SurfaceRules.RuleSource ARENISCA_LISA = makeStateRule(ModBlocks.ARENISCA_LISA_CORRUPTA.get());
    private static final SurfaceRules.RuleSource NIEVE = makeStateRule(Blocks.SNOW_BLOCK);
    private static final SurfaceRules.RuleSource HIELO_C = makeStateRule(ModBlocks.HIELO_CORRUPTO.get());
    private static final SurfaceRules.RuleSource HIELO_COMPACTO_C = makeStateRule(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get());

    /**
     * Purple ice is the corrupted tundra's fallback: it fills the surface below the under-floor
     * layer, and cave positions at Y 0 or above that are not ceilings.
     */
    private static final SurfaceRules.RuleSource HIELO_PURPURA = makeStateRule(ModBlocks.HIELO_PURPURA.get());
    private static final SurfaceRules.RuleSource PIEDRA_C = makeStateRule(ModBlocks.PIEDRA_CORROMPIDA.get());
    private static final SurfaceRules.RuleSource PIEDRA_PROFUNDA_C = makeStateRule(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get());

    // === REGLAS VANILLA - BASE ===
    private static final SurfaceRules.RuleSource CESPED_VANILLA = makeStateRule(Blocks.GRASS_BLOCK);
    /**
     * Only the plains tundra uses TIERRA_VANILLA; bosquePlano takes TIERRA, which also builds
     * plain dirt, so both give the same block.
     */
    private static final SurfaceRules.RuleSource TIERRA_VANILLA = makeStateRule(Blocks.DIRT);
    private static final SurfaceRules.RuleSource ARENA_VANILLA = makeStateRule(Blocks.SAND);
    private static final SurfaceRules.RuleSource BARRO_VANILLA = makeStateRule(Blocks.MUD);
    private static final SurfaceRules.RuleSource ARENISCA_VANILLA = makeStateRule(Blocks.SANDSTONE);
    private static final SurfaceRules.RuleSource ARENISCA_LISA_VANILLA = makeStateRule(Blocks.SMOOTH_SANDSTONE);
    private static final SurfaceRules.RuleSource HIELO_COMPACTO_VANILLA = makeStateRule(Blocks.PACKED_ICE);
    private static final SurfaceRules.RuleSource HIELO_AZUL_VANILLA = makeStateRule(Blocks.BLUE_ICE);
    private static final SurfaceRules.RuleSource BLOQUE_NIEVE_VANILLA = makeStateRule(Blocks.SNOW_BLOCK);
    private static final SurfaceRules.RuleSource PIEDRA_VANILLA = makeStateRule(Blocks.STONE);
    private static final SurfaceRules.RuleSource MUSGO_VANILLA = makeStateRule(Blocks.MOSS_BLOCK);
    private static final SurfaceRules.RuleSource DEEPSLATE_VANILLA = makeStateRule(Blocks.DEEPSLATE);


    /**
     * The gravel rule for the seven surface biomes comes first and overrides their own rules below
     * Y 62. For example, in the corrupted forest Y 61 becomes gravel, while a floor block at Y 70
     * falls through to bosqueSuperficie and becomes grass. Plains jungle reuses the plains forest
     * rules. In a biome not listed, no branch yields a block, so this rule leaves the position
     * unchanged.
     */
    public static SurfaceRules.RuleSource makeRules() {
        // With a surface-depth multiplier of 0, yBlockCheck passes when Y is at least the anchor,
        // so the negation matches Y 61 and below but not Y 62.
        SurfaceRules.ConditionSource bajoAgua = SurfaceRules.not(
                SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0)
        );

        // Same test anchored at 0: Y -1 and lower count as deep, so cave rules use deep stone
        // there.
        SurfaceRules.ConditionSource esProfundo = SurfaceRules.not(
                SurfaceRules.yBlockCheck(VerticalAnchor.absolute(0), 0)
        );

        // === REGLAS CORROMPIDAS ===
        SurfaceRules.RuleSource bosqueSuperficie = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, CESPED_C),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, TIERRA),
                PIEDRA_C
        );

        // There are no floor or ceiling checks, so every cave position becomes corrupted stone or
        // its deep variant.
        SurfaceRules.RuleSource bosqueCuevas = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, PIEDRA_PROFUNDA_C),
                PIEDRA_C
        );

        // The ice noise range 0.0 to 0.1 scatters corrupted ice among the snow on the floor.
        // Compacted ice fills the surface depth beneath, and purple ice fills everything deeper.
        SurfaceRules.RuleSource tundraSuperficie = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
                        SurfaceRules.sequence(
                                SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.ICE, 0.0, 0.1), HIELO_C),
                                NIEVE
                        )
                ),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, HIELO_COMPACTO_C),
                HIELO_PURPURA
        );


        // esProfundo is tested first, so below Y 0 even ceilings become deep stone rather than
        // compacted ice.
        SurfaceRules.RuleSource tundraCuevas = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, PIEDRA_PROFUNDA_C),
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, HIELO_COMPACTO_C),
                HIELO_PURPURA
        );

        // The under-floor branch and the default give the same corrupted sandstone, so every block
        // under the sand is sandstone at any depth.
        SurfaceRules.RuleSource desiertoSuperficie = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, ARENA_C),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, ARENISCA_C),
                ARENISCA_C
        );

        // Cave floors get no rule of their own, so they fall through to smooth corrupted
        // sandstone.
        SurfaceRules.RuleSource desiertoCuevas = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, PIEDRA_PROFUNDA_C),
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, ARENISCA_C),
                ARENISCA_LISA
        );

        // === REGLAS VANILLA PLAINS ===
        SurfaceRules.RuleSource bosquePlano = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, CESPED_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, TIERRA),
                PIEDRA_VANILLA
        );

        SurfaceRules.RuleSource desiertoPlanoSurface = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, ARENA_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, ARENISCA_VANILLA),
                ARENISCA_VANILLA
        );

        // Unlike the corrupted tundra, there is no ice noise: snow always caps the floor, with
        // stone below the dirt layer.
        SurfaceRules.RuleSource tundraPlanaSurface = SurfaceRules.sequence(
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, BLOQUE_NIEVE_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.UNDER_FLOOR, TIERRA_VANILLA),
                PIEDRA_VANILLA
        );

        // === REGLAS VANILLA CAVES ===
        SurfaceRules.RuleSource bosqueCuevasVanilla = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, DEEPSLATE_VANILLA),
                PIEDRA_VANILLA
        );

        // Ceiling is tested before floor, so a block with open space both above and below it gets
        // packed ice, not snow.
        SurfaceRules.RuleSource tundraCuevasVanilla = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, DEEPSLATE_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, HIELO_COMPACTO_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, BLOQUE_NIEVE_VANILLA),
                HIELO_AZUL_VANILLA
        );

        SurfaceRules.RuleSource desiertoCuevasVanilla = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, DEEPSLATE_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, ARENISCA_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, ARENA_VANILLA),
                ARENISCA_LISA_VANILLA
        );

        // === CUEVAS DE JUNGLA ===
        SurfaceRules.RuleSource junglaCuevasVanilla = SurfaceRules.sequence(
                SurfaceRules.ifTrue(esProfundo, DEEPSLATE_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, MUSGO_VANILLA),
                SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, BARRO_VANILLA),
                PIEDRA_VANILLA
        );

        // === COMBINACIÓN FINAL - ORDEN IMPORTANTE: GANA LA PRIMERA REGLA QUE COINCIDE ===
        return SurfaceRules.sequence(
                // === PRIMERO: GRAVA BAJO Y=62 EN LOS BIOMAS DE SUPERFICIE DEL MOD ===
                SurfaceRules.ifTrue(
                        SurfaceRules.isBiome(ModBiomes.CORRUPT_FOREST, ModBiomes.CORRUPT_TUNDRA, ModBiomes.CORRUPT_DESERT, ModBiomes.PLAINS_FOREST, ModBiomes.PLAINS_DESERT, ModBiomes.PLAINS_TUNDRA, ModBiomes.PLAINS_JUNGLE),
                        SurfaceRules.ifTrue(bajoAgua, makeStateRule(Blocks.GRAVEL))
                ),

                // === LUEGO: REGLAS ESPECÍFICAS CORRUPTAS ===
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_FOREST), bosqueSuperficie),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_FOREST_CAVES), bosqueCuevas),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_TUNDRA), tundraSuperficie),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_TUNDRA_CAVES), tundraCuevas),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_DESERT), desiertoSuperficie),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.CORRUPT_DESERT_CAVES), desiertoCuevas),

                // === VANILLA PLAINS ===
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.PLAINS_DESERT), desiertoPlanoSurface),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.PLAINS_TUNDRA), tundraPlanaSurface),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.PLAINS_FOREST), bosquePlano),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.PLAINS_JUNGLE), bosquePlano),

                // === CUEVAS VANILLA ESPECÍFICAS POR BIOMA ===
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.TUNDRA_CAVES), tundraCuevasVanilla),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.DESERT_CAVES), desiertoCuevasVanilla),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.FOREST_CAVES), bosqueCuevasVanilla),
                SurfaceRules.ifTrue(SurfaceRules.isBiome(ModBiomes.JUNGLE_CAVES), junglaCuevasVanilla)
        );
    }

    /**
     * Every state rule here comes from the block's default state, so placed blocks always carry
     * default property values.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block pBlock) {
        return SurfaceRules.state(pBlock.defaultBlockState());
    }

}
