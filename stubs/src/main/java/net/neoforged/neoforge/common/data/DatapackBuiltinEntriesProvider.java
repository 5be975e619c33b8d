// Stand-in for NeoForge 21 net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider: builds the bootstraps' entries and writes the mods' ones as JSON.
package net.neoforged.neoforge.common.data;

import com.google.gson.Gson;
import host.PlainJson;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registryProvider;
    private final List<? extends ResourceKey<? extends Registry<?>>> registries;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registryProvider = registries.thenApply(datapackEntriesBuilder::build);
        this.registries = datapackEntriesBuilder.getEntryKeys();
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registryProvider.thenCompose(provider -> {
            List<CompletableFuture<?>> writes = new ArrayList<>();
            for (ResourceKey<? extends Registry<?>> registryKey : registries) {
                PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(registryKey);
                // Each element goes through PlainJson here, while NeoForge encodes it with its
                // registry's codec.
                provider.lookupOrThrow(registryKey).listElements()
                        .filter(holder -> modIds.contains(holder.key().location().getNamespace()))
                        .forEach(holder -> writes.add(DataProvider.saveStable(cache, new Gson().toJsonTree(PlainJson.of(((Holder<?>) holder).value())),
                                paths.json(holder.key().location()))));
            }
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
