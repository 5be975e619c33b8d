// Stand-in for NeoForge 21 net.neoforged.neoforge.registries.DeferredHolder: a holder bound to its registry entry once registered.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * NeoForge's DeferredHolder also has isBound and getKey, which this stub lacks.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    @Nullable private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
        bind(false);
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return create(ResourceKey.create(registryKey, valueName));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        bind(true);
        return (T) holder.value();
    }

    @Override
    public R value() { return get(); }

    @SuppressWarnings("unchecked")
    protected final void bind(boolean throwOnMissingRegistry) {
        if (holder != null) return;
        Registry<R> registry = (Registry<R>) ((Registry<Registry<?>>) BuiltInRegistries.REGISTRY).get(key.registry());
        if (registry != null) {
            holder = registry.getHolder(key).orElse(null);
        } else if (throwOnMissingRegistry) {
            throw new IllegalStateException("Registry not present for " + this + ": " + key.registry());
        }
        if (holder == null && throwOnMissingRegistry) {
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
    }

    public ResourceLocation getId() { return key.location(); }

    @Override public boolean is(ResourceLocation location) { return location.equals(key.location()); }
    @Override public boolean is(ResourceKey<R> resourceKey) { return resourceKey == key; }

    @Override public boolean is(TagKey<R> tagKey) {
        bind(false);
        return holder != null && holder.is(tagKey);
    }

    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Holder<?> h && h.unwrapKey().map(k -> k == key).orElse(false);
    }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
