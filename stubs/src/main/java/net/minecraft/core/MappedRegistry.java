// Stand-in for Minecraft 1.21 net.minecraft.core.MappedRegistry: the registry implementation, in insertion order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike the game's registry, this one never freezes, so register works at any time, and each
 * entry gets a new stand-alone holder, even blocks and items, which the game binds to intrusive
 * holders.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        if (byLocation.containsKey(key.location())) throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        Holder.Reference<T> holder = Holder.Reference.createStandAlone(key);
        holder.bindValue(value);
        byId.add(holder);
        byLocation.put(key.location(), holder);
        byKey.put(key, holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Nullable @Override public T get(@Nullable ResourceLocation location) {
        Holder.Reference<T> h = byLocation.get(location);
        return h == null ? null : h.value();
    }

    @Nullable @Override public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byKey.get(key)); }

    @Override public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    @Override public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
    @Override public Stream<T> stream() { return byId.stream().map(Holder.Reference::value); }
    /**
     * Copies the values first, so registering during iteration neither shows up nor throws, unlike
     * the game's live iterator.
     */
    @Override public Iterator<T> iterator() { return stream().toList().iterator(); }

    @Override public HolderLookup.RegistryLookup<T> asLookup() {
        return new HolderLookup.RegistryLookup<>() {
            @Override public ResourceKey<? extends Registry<? extends T>> key() { return key; }
            @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> resourceKey) { return getHolder(resourceKey); }
            @Override public Stream<Holder.Reference<T>> listElements() { return byId.stream(); }
        };
    }

    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
