// Stand-in for Minecraft 1.21 net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition: keeps its chance.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/**
 * Stores the chance but rolls nothing, unlike Minecraft, which passes with that probability.
 */
public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    public static final MapCodec<LootItemRandomChanceCondition> CODEC =
            Codec.FLOAT.fieldOf("chance").xmap(LootItemRandomChanceCondition::new, LootItemRandomChanceCondition::probability);

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.RANDOM_CHANCE;
    }

    public static LootItemCondition.Builder randomChance(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }
}
