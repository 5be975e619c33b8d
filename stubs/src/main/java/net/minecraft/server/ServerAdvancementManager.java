// Stand-in for Minecraft 1.21 net.minecraft.server.ServerAdvancementManager: the advancements read from data/<ns>/advancement/*.json on the class path.
package net.minecraft.server;

import com.google.gson.JsonObject;
import host.DataPack;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    /** Loads every data/<namespace>/advancement/<path>.json of the class path, as the server's data pack reload does. */
    public ServerAdvancementManager() {
        DataPack.read("advancement").forEach(this::load);
    }

    private void load(ResourceLocation id, JsonObject json) {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        // Only the parent and each criterion's trigger name are read, while Minecraft also parses
        // display, rewards, requirements and trigger conditions.
        json.getAsJsonObject("criteria").entrySet().forEach(c -> criteria.put(c.getKey(), new Criterion<>(c.getValue().getAsJsonObject().get("trigger").getAsString())));
        Optional<ResourceLocation> parent = json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty();
        advancements.put(id, new AdvancementHolder(id, new Advancement(parent, criteria)));
    }

    @Nullable
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
