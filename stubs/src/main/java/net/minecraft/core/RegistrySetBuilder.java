// Stand-in for Minecraft 1.21 net.minecraft.core.RegistrySetBuilder: runs registry bootstraps in order on top of a base lookup provider.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    /**
     * Records no Lifecycle; the game's add also takes one, stable by default.
     */
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    public List<? extends ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return List.copyOf(entries.keySet());
    }

    /**
     * Runs each bootstrap in the order added. A lookup finds the entries of this set and of the base provider; a key found in
     * neither gets a holder that a bootstrap of this set must register before the end, or the build fails, as in the game.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        // The game's build takes a RegistryAccess, not any lookup provider as here.
        Map<ResourceKey<?>, Holder.Reference<?>> holders = new HashMap<>();
        Map<ResourceKey<? extends Registry<?>>, List<Holder.Reference<?>>> registered = new LinkedHashMap<>();
        entries.forEach((registryKey, bootstrap) -> {
            List<Holder.Reference<?>> list = registered.computeIfAbsent(registryKey, k -> new ArrayList<>());
            ((RegistryBootstrap) bootstrap).run(new BootstrapContext<Object>() {
                @Override public Holder.Reference<Object> register(ResourceKey<Object> key, Object value) {
                    Holder.Reference<Object> holder = (Holder.Reference<Object>) holders.computeIfAbsent(key, Holder.Reference::createStandAlone);
                    if (list.contains(holder)) throw new IllegalStateException("Duplicate registration for " + key);
                    holder.bindValue(value);
                    list.add(holder);
                    return holder;
                }

                @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> lookupKey) {
                    return key -> Optional.of((Holder.Reference<S>) (holders.containsKey(key) ? holders.get(key)
                            : base.lookup(lookupKey).flatMap(l -> ((HolderLookup<S>) l).get(key))
                                    .orElseGet(() -> (Holder.Reference<S>) holders.computeIfAbsent(key, Holder.Reference::createStandAlone))));
                }
            });
        });
        List<ResourceKey<?>> unbound = holders.entrySet().stream()
                .filter(e -> registered.values().stream().noneMatch(l -> l.contains(e.getValue()))).map(Map.Entry::getKey).toList();
        if (!unbound.isEmpty()) throw new IllegalStateException("Unbound values in registry: " + unbound);
        return new HolderLookup.Provider() {
            @Override public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                List<Holder.Reference<T>> own = (List) registered.getOrDefault(registryKey, List.of());
                Optional<HolderLookup.RegistryLookup<T>> inBase = base.lookup(registryKey);
                if (own.isEmpty()) return inBase;
                return Optional.of(new HolderLookup.RegistryLookup<T>() {
                    @Override public ResourceKey<? extends Registry<? extends T>> key() { return registryKey; }
                    @Override public Stream<Holder.Reference<T>> listElements() {
                        return Stream.concat(own.stream(), inBase.stream().flatMap(HolderLookup::listElements));
                    }
                    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                        return listElements().filter(h -> h.key().equals(key)).findFirst();
                    }
                });
            }
        };
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
