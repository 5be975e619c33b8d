/*
 * Registers the mod's data providers for a data-generation run. gatherData adds the block state
 * provider to the client output and the tag, data map, loot modifier and worldgen-registry
 * providers to the server output; the last one writes out the entries built by BUILDER's bootstrap
 * methods. The item tag provider receives the block tag provider's contents getter, so it must be
 * created after it.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.worldgen.ModBiomeModifiers;
import cl.Obrivio.The_Fallen_God.worldgen.ModConfiguredFeatures;
import cl.Obrivio.The_Fallen_God.worldgen.ModPlacedFeatures;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Hands the mod's providers and worldgen bootstraps to the data run. The bootstraps run in the
 * order added here, so each one can look up the keys registered by those before it.
 */
@EventBusSubscriber(modid = "the_fallen_god", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * Each add pairs a registry key with the bootstrap method that fills that registry for the
     * data run.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(Registries.BIOME, ModBiomes::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The lookup resolves registry contents asynchronously, so tag and data providers take the
        // future rather than a finished lookup.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // includeClient and includeServer decide whether each provider runs, according to the side
        // requested for this run.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(packOutput, existingFileHelper));

        BlockTagsProvider blockTagsProvider = new ModBlockTagProvider(packOutput, lookupProvider, existingFileHelper);
        generator.addProvider(event.includeServer(), blockTagsProvider);
        // The contents getter lets item tags be built from the block tags created just above.
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, lookupProvider, blockTagsProvider.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModDataMapProvider(packOutput, lookupProvider));
        generator.addProvider(event.includeServer(), new ModGlobalLootModifierProvider(packOutput, lookupProvider));
        // Only entries in the the_fallen_god namespace are written from BUILDER.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(packOutput, lookupProvider, BUILDER, Set.of("the_fallen_god")));
    }
}
