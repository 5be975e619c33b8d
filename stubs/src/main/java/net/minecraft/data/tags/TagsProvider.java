// Stand-in for Minecraft 1.21 net.minecraft.data.tags.TagsProvider: keeps, per tag, what the mod's addTags adds, and writes each tag file.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    public final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        // existingFileHelper is not kept; the NeoForge provider uses it to check that referenced
        // tags exist.
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, t -> new TagAppender<>());
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        // Completes at once with whatever addTags has built so far; the real getter completes only
        // after run has filled the tags.
        return CompletableFuture.completedFuture(tag -> Optional.ofNullable(builders.get(tag)));
    }

    /** Runs addTags, then writes data/<ns>/tags/<registry>/<path>.json per tag: its elements by id, its tags as #id. */
    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<?> run(CachedOutput cache) {
        return lookupProvider.thenCompose(provider -> {
            addTags(provider);
            Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey.location());
            PackOutput.PathProvider paths = output.createRegistryTagsPathProvider(registryKey);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((tag, appender) -> {
                JsonArray values = new JsonArray();
                for (T value : appender.values) {
                    ResourceLocation id = registry.getKey(value);
                    // Fails on the first unknown value and never checks #tag references; the real
                    // provider lists all missing references, tags included, in one error.
                    if (id == null) throw new IllegalArgumentException("Couldn't define tag " + tag.location() + " as it is missing following references: " + value);
                    values.add(id.toString());
                }
                appender.tags.forEach(t -> values.add("#" + t.location()));
                JsonObject json = new JsonObject();
                json.add("values", values);
                if (!appender.removedTags.isEmpty()) {
                    JsonArray remove = new JsonArray();
                    appender.removedTags.forEach(t -> remove.add("#" + t.location()));
                    json.add("remove", remove);
                }
                writes.add(DataProvider.saveStable(cache, json, paths.json(tag.location())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    public static class TagAppender<T> {
        public final List<T> values = new ArrayList<>();
        public final List<TagKey<T>> tags = new ArrayList<>();
        public final List<TagKey<T>> removedTags = new ArrayList<>();

        @SafeVarargs
        public final TagAppender<T> add(T... values) {
            this.values.addAll(List.of(values));
            return this;
        }

        @SafeVarargs
        public final TagAppender<T> addTags(TagKey<T>... tags) {
            this.tags.addAll(List.of(tags));
            return this;
        }

        public TagAppender<T> remove(TagKey<T> tag) {
            removedTags.add(tag);
            return this;
        }
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagAppender<T>>> {
    }
}
