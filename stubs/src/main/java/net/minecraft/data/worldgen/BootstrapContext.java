// Stand-in for Minecraft 1.21 net.minecraft.data.worldgen.BootstrapContext: keeps registered entries in a map; lookups hand out holders by key.
package net.minecraft.data.worldgen;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class BootstrapContext<T> {
    public final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();
    private final Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (entries.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration for " + key);
        }
        entries.put(key, value);
        Holder.Reference<T> holder = holder(key);
        holder.bindValue(value);
        return holder;
    }

    public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
        return key -> Optional.of(holder(key));
    }

    @SuppressWarnings("unchecked")
    private <S> Holder.Reference<S> holder(ResourceKey<S> key) {
        return (Holder.Reference<S>) holders.computeIfAbsent(key, k -> Holder.Reference.createStandAlone(key));
    }
}
