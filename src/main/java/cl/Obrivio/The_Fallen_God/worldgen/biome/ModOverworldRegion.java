/*
 * Places the mod's biomes in the overworld as a TerraBlender region by mapping climate parameter
 * ranges to biome keys. addBiomes defines shared weirdness, erosion and continentalness filters,
 * then calls addSurface or addCaves once per biome with that biome's temperature and humidity
 * ranges. Both helpers expand their arrays into parameter points and add them to one overlay
 * builder. The builder's result goes to the mapper only after every biome is added, so a new biome
 * must be added before that final call.
 */
package cl.Obrivio.The_Fallen_God.worldgen.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.ParameterUtils;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.VanillaParameterOverlayBuilder;

public class ModOverworldRegion extends Region {

    /**
     * The overworld type and weight go straight to the TerraBlender region; the weight sets how
     * often this region is chosen relative to other overworld regions.
     */
    public ModOverworldRegion(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // This one builder collects every point from the calls below; nothing reaches TerraBlender
        // until its build result is forwarded at the end.
        VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();

        // --- FILTROS DE RELIEVE (WEIRDNESS) ---
        ParameterUtils.Weirdness[] weirdnessCorrupta = {
                ParameterUtils.Weirdness.MID_SLICE_VARIANT_ASCENDING,
                ParameterUtils.Weirdness.LOW_SLICE_VARIANT_ASCENDING,
        };

        // Corrupt biomes use the variant slices and flat biomes the normal ones, so a corrupt and
        // a flat biome with the same climate, such as CORRUPT_DESERT and PLAINS_DESERT, are told
        // apart by weirdness alone.
        ParameterUtils.Weirdness[] weirdnessPlana = {
                ParameterUtils.Weirdness.MID_SLICE_NORMAL_ASCENDING,
                ParameterUtils.Weirdness.LOW_SLICE_NORMAL_DESCENDING,
        };

        // Franjas de relieve para las cuevas de los biomas vanilla extendidos
        ParameterUtils.Weirdness[] weirdnessCuevasVanilla = {
                ParameterUtils.Weirdness.MID_SLICE_NORMAL_ASCENDING,
                ParameterUtils.Weirdness.MID_SLICE_NORMAL_DESCENDING,
                ParameterUtils.Weirdness.LOW_SLICE_NORMAL_DESCENDING,
                ParameterUtils.Weirdness.HIGH_SLICE_NORMAL_ASCENDING,
                ParameterUtils.Weirdness.HIGH_SLICE_NORMAL_DESCENDING,
                ParameterUtils.Weirdness.VALLEY
        };

        // --- FILTROS GEOGRÁFICOS ---
        ParameterUtils.Erosion[] erosionPlana = {
                ParameterUtils.Erosion.EROSION_4, ParameterUtils.Erosion.EROSION_5, ParameterUtils.Erosion.EROSION_6,
        };

        // Every biome in this region shares these two inland bands and erosion levels 4 to 6, so
        // this region places none of them outside those bands.
        ParameterUtils.Continentalness[] continental = {
                ParameterUtils.Continentalness.MID_INLAND,
                ParameterUtils.Continentalness.FAR_INLAND
        };

        // ================= 1. BIOMAS CORRUPTOS =================
        addSurface(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY}, ModBiomes.CORRUPT_DESERT);
        // Each corrupt cave call repeats its surface call's arrays and weirdness, so the cave sits
        // in the same climate column one depth band lower.
        addCaves(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY}, ModBiomes.CORRUPT_DESERT_CAVES);

        // The corrupt forest shares WARM with the corrupt desert, but their humidity ranges do not
        // overlap, so no point maps to both.
        addSurface(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.NEUTRAL, ParameterUtils.Temperature.WARM}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID, ParameterUtils.Humidity.WET}, ModBiomes.CORRUPT_FOREST);
        addCaves(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.NEUTRAL, ParameterUtils.Temperature.WARM}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID, ParameterUtils.Humidity.WET}, ModBiomes.CORRUPT_FOREST_CAVES);

        // Tundra alone among the corrupt biomes takes FROZEN and COOL; 2 temperatures × 4
        // humidities × 2 continentalness × 3 erosions × 2 depths × 2 weirdness slices gives 192
        // surface points.
        addSurface(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.FROZEN, ParameterUtils.Temperature.COOL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY, ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID}, ModBiomes.CORRUPT_TUNDRA);
        addCaves(builder, erosionPlana, continental, weirdnessCorrupta, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.FROZEN, ParameterUtils.Temperature.COOL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY, ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID}, ModBiomes.CORRUPT_TUNDRA_CAVES);

        // ================= 2. BIOMAS VANILLA EXTENDIDOS =================

        // Superficies
        addSurface(builder, erosionPlana, continental, weirdnessPlana, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.COOL, ParameterUtils.Temperature.NEUTRAL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID, ParameterUtils.Humidity.WET}, ModBiomes.PLAINS_FOREST);
        // PLAINS_TUNDRA and PLAINS_DESERT repeat the exact climate ranges of CORRUPT_TUNDRA and
        // CORRUPT_DESERT and differ from them only in weirdness slices.
        addSurface(builder, erosionPlana, continental, weirdnessPlana, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.FROZEN, ParameterUtils.Temperature.COOL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY, ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID}, ModBiomes.PLAINS_TUNDRA);
        addSurface(builder, erosionPlana, continental, weirdnessPlana, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY}, ModBiomes.PLAINS_DESERT);
        // PLAINS_JUNGLE shares WARM and HOT with PLAINS_DESERT and is kept apart from it by
        // humidity: HUMID and WET against ARID and DRY.
        addSurface(builder, erosionPlana, continental, weirdnessPlana, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.HUMID, ParameterUtils.Humidity.WET}, ModBiomes.PLAINS_JUNGLE);

        // --- CUEVAS ---
        addCaves(builder, erosionPlana, continental, weirdnessCuevasVanilla, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.COOL, ParameterUtils.Temperature.NEUTRAL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID}, ModBiomes.FOREST_CAVES);

        // These caves use only normal slices and VALLEY, none of the variant slices that the
        // corrupt caves use.
        addCaves(builder, erosionPlana, continental, weirdnessCuevasVanilla, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.FROZEN, ParameterUtils.Temperature.COOL}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY, ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID}, ModBiomes.TUNDRA_CAVES);
        // DESERT_CAVES takes the PLAINS_DESERT climate; 2 × 2 × 2 × 3 × 1 depth × 6 weirdness
        // slices gives 144 underground points.
        addCaves(builder, erosionPlana, continental, weirdnessCuevasVanilla, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY}, ModBiomes.DESERT_CAVES);
        addCaves(builder, erosionPlana, continental, weirdnessCuevasVanilla, new ParameterUtils.Temperature[]{ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT}, new ParameterUtils.Humidity[]{ParameterUtils.Humidity.HUMID, ParameterUtils.Humidity.WET}, ModBiomes.JUNGLE_CAVES);

        // Must stay last: it hands every collected point and biome pair to the mapper, so points
        // added after it would never be passed on.
        builder.build().forEach(mapper);
    }

    /**
     * Builds one parameter point per combination of the given arrays, fixed to the SURFACE and
     * FLOOR depths, and adds each point to the shared builder under the same biome.
     */
    private void addSurface(VanillaParameterOverlayBuilder builder, ParameterUtils.Erosion[] erosions, ParameterUtils.Continentalness[] continentalness, ParameterUtils.Weirdness[] weirdness, ParameterUtils.Temperature[] temps, ParameterUtils.Humidity[] humidities, ResourceKey<Biome> biome) {
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(temps)
                .humidity(humidities)
                .continentalness(continentalness)
                .erosion(erosions)
                .depth(new ParameterUtils.Depth[]{ ParameterUtils.Depth.SURFACE, ParameterUtils.Depth.FLOOR })
                .weirdness(weirdness)
                .build()
                .forEach(point -> builder.add(point, biome));
    }

    /**
     * Same expansion as addSurface but fixed to the UNDERGROUND depth alone, so a cave point
     * differs from the matching surface point only in depth.
     */
    private void addCaves(VanillaParameterOverlayBuilder builder, ParameterUtils.Erosion[] erosions, ParameterUtils.Continentalness[] continentalness, ParameterUtils.Weirdness[] weirdness, ParameterUtils.Temperature[] temps, ParameterUtils.Humidity[] humidities, ResourceKey<Biome> biome) {
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(temps)
                .humidity(humidities)
                .continentalness(continentalness)
                .erosion(erosions)
                .depth(new ParameterUtils.Depth[]{ ParameterUtils.Depth.UNDERGROUND })
                .weirdness(weirdness)
                .build()
                .forEach(point -> builder.add(point, biome));
    }
}
