// Stand-in for Minecraft 1.21 net.minecraft.core.Holder: a value reference, registered (Reference) or direct.
package net.minecraft.core;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();
    boolean is(ResourceLocation location);
    boolean is(ResourceKey<T> resourceKey);
    boolean is(TagKey<T> tagKey);
    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override public boolean is(ResourceLocation location) { return false; }
        @Override public boolean is(ResourceKey<T> resourceKey) { return false; }
        @Override public boolean is(TagKey<T> tagKey) { return false; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        @Nullable private ResourceKey<T> key;
        @Nullable private T value;
        /**
         * Starts empty, so is(TagKey) gives false before bindTags is called; the game throws when
         * tags are read before they are bound.
         */
        private Set<TagKey<T>> tags = Set.of();

        protected Reference(@Nullable ResourceKey<T> key, @Nullable T value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Takes no owner here, unlike the game's version.
         */
        public static <T> Reference<T> createStandAlone(ResourceKey<T> key) {
            return new Reference<>(key, null);
        }

        public ResourceKey<T> key() {
            if (key == null) throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry");
            return key;
        }

        @Override public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry");
            return value;
        }

        @Override public boolean is(ResourceLocation location) { return key().location().equals(location); }
        @Override public boolean is(ResourceKey<T> resourceKey) { return key() == resourceKey; }
        @Override public boolean is(TagKey<T> tagKey) { return tags.contains(tagKey); }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key()); }

        public void bindValue(T value) { this.value = value; }
        public void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
