// Stand-in for NeoForge 21 net.neoforged.neoforge.common.data.DataMapProvider: keeps the entries gathered per data map and writes each map's file.
package net.neoforged.neoforge.common.data;

import com.google.gson.Gson;
import host.PlainJson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider implements DataProvider {
    protected final PackOutput packOutput;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    public final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.packOutput = packOutput;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather();

    /** Runs gather, then writes data/<ns>/data_maps/<registry>/<path>.json per map: {"values": {id: value or {"replace": true, "value": value}}}. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookupProvider.thenCompose(provider -> {
            gather();
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((type, builder) -> {
                Map<String, Object> values = new LinkedHashMap<>();
                builder.values.forEach((id, entry) -> {
                    Map<String, Object> replacing = new LinkedHashMap<>();
                    replacing.put("replace", true);
                    replacing.put("value", PlainJson.of(entry.value()));
                    values.put(id.toString(), entry.replace() ? replacing : PlainJson.of(entry.value()));
                });
                writes.add(DataProvider.saveStable(cache, new Gson().toJsonTree(Map.of("values", values)), packOutput.getOutputFolder(PackOutput.Target.DATA_PACK)
                        .resolve(type.id().getNamespace()).resolve("data_maps").resolve(Registries.elementsDirPath(type.registryKey())).resolve(type.id().getPath() + ".json")));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Data Maps";
    }

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
    }

    public static class Builder<T, R> {
        public final Map<ResourceLocation, Entry<T>> values = new LinkedHashMap<>();

        /**
         * The type is not kept here, while NeoForge's builder uses it to encode the values with
         * the data map's codec.
         */
        public Builder(DataMapType<R, T> type) {
        }

        public Builder<T, R> add(ResourceLocation id, T value, boolean replace) {
            values.put(id, new Entry<>(value, replace));
            return this;
        }
    }

    public record Entry<T>(T value, boolean replace) {
    }
}
