// Stand-in for NeoForge 21 net.neoforged.neoforge.common.data.GlobalLootModifierProvider: keeps modifier name -> modifier and writes them with their codecs.
package net.neoforged.neoforge.common.data;

import com.google.gson.Gson;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class GlobalLootModifierProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    protected final String modid;
    public final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();

    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.output = output;
        this.registries = registries;
        this.modid = modid;
    }

    protected abstract void start();

    /** Runs start, then writes data/<modid>/loot_modifiers/<name>.json per modifier ("type": its serializer) and the neoforge list naming them. */
    @Override
    @SuppressWarnings("unchecked")
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenCompose(provider -> {
            start();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
            List<CompletableFuture<?>> writes = new ArrayList<>();
            List<String> entries = new ArrayList<>();
            toSerialize.forEach((name, modifier) -> {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("type", String.valueOf(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(modifier.codec())));
                ((MapCodec<IGlobalLootModifier>) modifier.codec()).write(modifier, json);
                writes.add(DataProvider.saveStable(cache, new Gson().toJsonTree(json), paths.json(id)));
                entries.add(id.toString());
            });
            Map<String, Object> list = new LinkedHashMap<>();
            // This stub always writes replace as false, while NeoForge's provider can set it to
            // true through replacing().
            list.put("replace", false);
            list.put("entries", entries);
            writes.add(DataProvider.saveStable(cache, new Gson().toJsonTree(list), paths.json(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String getName() {
        return "Global Loot Modifiers : " + modid;
    }

    protected <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        toSerialize.put(modifier, instance);
    }
}
