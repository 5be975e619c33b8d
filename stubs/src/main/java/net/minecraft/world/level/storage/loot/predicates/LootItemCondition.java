// Stand-in for Minecraft 1.21 net.minecraft.world.level.storage.loot.predicates.LootItemCondition: typed condition values with a dispatching codec.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * Nothing here tests against a loot context; Minecraft's conditions are predicates over it.
 */
public interface LootItemCondition {
    Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public Object write(LootItemCondition value) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("condition", LootItemConditions.getId(value.getType()).toString());
            ((MapCodec<LootItemCondition>) value.getType().codec()).write(value, map);
            return map;
        }

        @Override
        @SuppressWarnings("unchecked")
        public LootItemCondition read(Object data) {
            Map<String, Object> map = (Map<String, Object>) data;
            return LootItemConditions.byId(ResourceLocation.parse((String) map.get("condition"))).codec().read(map);
        }
    };

    LootItemConditionType getType();

    interface Builder {
        LootItemCondition build();
    }
}
