// Stand-in for NeoForge 21 net.neoforged.neoforge.common.data.DataMapProvider: keeps the entries gathered per data map.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public abstract class DataMapProvider {
    protected final PackOutput packOutput;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    public final Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();

    protected DataMapProvider(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.packOutput = packOutput;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void gather();

    @SuppressWarnings("unchecked")
    public <T, R> Builder<T, R> builder(DataMapType<R, T> type) {
        return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type));
    }

    public static class Builder<T, R> {
        public final DataMapType<R, T> type;
        public final Map<ResourceLocation, Entry<T>> values = new LinkedHashMap<>();

        public Builder(DataMapType<R, T> type) {
            this.type = type;
        }

        public Builder<T, R> add(ResourceLocation id, T value, boolean replace) {
            values.put(id, new Entry<>(value, replace));
            return this;
        }
    }

    public record Entry<T>(T value, boolean replace) {
    }
}
