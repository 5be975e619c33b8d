// Stand-in for Minecraft 1.21 net.minecraft.advancements.Advancement: parent and named criteria.
package net.minecraft.advancements;

import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public record Advancement(Optional<ResourceLocation> parent, Map<String, Criterion<?>> criteria) {
}
