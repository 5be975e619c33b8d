// Stand-in for Minecraft 1.21 net.minecraft.server.ServerAdvancementManager: the loaded advancements by id.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    @Nullable
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
