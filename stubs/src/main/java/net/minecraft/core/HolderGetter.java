// Stand-in for Minecraft 1.21 net.minecraft.core.HolderGetter: looks up registered holders by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> resourceKey);

    default Holder.Reference<T> getOrThrow(ResourceKey<T> resourceKey) {
        return get(resourceKey).orElseThrow(() -> new IllegalStateException("Missing element " + resourceKey));
    }
}
