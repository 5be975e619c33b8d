// Stand-in for Minecraft 1.21 net.minecraft.world.level.storage.loot.predicates.LootItemConditions: condition types by id (no registry).
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two types, kept in a plain map instead of Minecraft's loot condition type registry; getId
 * scans it by identity.
 */
public class LootItemConditions {
    private static final Map<ResourceLocation, LootItemConditionType> BY_ID = new LinkedHashMap<>();

    public static final LootItemConditionType RANDOM_CHANCE = register("random_chance", LootItemRandomChanceCondition.CODEC);
    public static final LootItemConditionType BLOCK_STATE_PROPERTY = register("block_state_property", LootItemBlockStatePropertyCondition.CODEC);

    public static LootItemConditionType register(String name, MapCodec<? extends LootItemCondition> codec) {
        LootItemConditionType type = new LootItemConditionType(codec);
        ResourceLocation id = ResourceLocation.parse(name);
        if (BY_ID.putIfAbsent(id, type) != null) {
            throw new IllegalStateException("Duplicate loot condition type " + id);
        }
        return type;
    }

    static ResourceLocation getId(LootItemConditionType type) {
        for (Map.Entry<ResourceLocation, LootItemConditionType> entry : BY_ID.entrySet()) {
            if (entry.getValue() == type) return entry.getKey();
        }
        throw new IllegalArgumentException("Unregistered loot condition type " + type);
    }

    static LootItemConditionType byId(ResourceLocation id) {
        LootItemConditionType type = BY_ID.get(id);
        if (type == null) throw new IllegalArgumentException("Unknown loot condition type " + id);
        return type;
    }
}
