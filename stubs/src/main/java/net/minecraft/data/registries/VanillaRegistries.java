// Stand-in for Minecraft 1.21 net.minecraft.data.registries.VanillaRegistries: the vanilla worldgen entries mods refer to, by key (contents not modelled).
package net.minecraft.data.registries;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.TreeFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes;

public class VanillaRegistries {
    private static final List<ResourceKey<?>> ENTRIES = List.of(Biomes.PLAINS, Biomes.SUNFLOWER_PLAINS, Biomes.MEADOW, Biomes.DESERT, TreeFeatures.OAK);

    @SuppressWarnings("unchecked")
    public static HolderLookup.Provider createLookup() {
        List<Holder.Reference<?>> holders = ENTRIES.stream().<Holder.Reference<?>>map(Holder.Reference::createStandAlone).toList();
        return new HolderLookup.Provider() {
            // Gives a lookup for every registry key, listing whichever of the five entries belong
            // to it; vanilla gives an empty Optional for a registry it does not hold.
            @Override public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                return Optional.of(new HolderLookup.RegistryLookup<T>() {
                    @Override public ResourceKey<? extends Registry<? extends T>> key() { return registryKey; }
                    @Override public Stream<Holder.Reference<T>> listElements() {
                        return holders.stream().filter(h -> h.key().registry().equals(registryKey.location())).map(h -> (Holder.Reference<T>) h);
                    }
                    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                        return listElements().filter(h -> h.key() == key).findFirst();
                    }
                });
            }
        };
    }
}
