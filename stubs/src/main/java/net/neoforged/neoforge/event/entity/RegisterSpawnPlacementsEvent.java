// Stand-in for NeoForge 21 net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent: only what the mod calls, plain state.
package net.neoforged.neoforge.event.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public record Entry(SpawnPlacementType placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}

    private final Map<EntityType<?>, Entry> entries = new HashMap<>();

    public RegisterSpawnPlacementsEvent() {}

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacementType placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Here a later call replaces an earlier entry, while NeoForge combines predicates by the
        // operation.
        entries.put(entityType, new Entry(placementType, heightmap, predicate, operation));
    }

    public Map<EntityType<?>, Entry> getEntries() { return entries; }

    /**
     * Only OR exists in this stub, while NeoForge also defines AND and REPLACE.
     */
    public enum Operation { OR }
}
