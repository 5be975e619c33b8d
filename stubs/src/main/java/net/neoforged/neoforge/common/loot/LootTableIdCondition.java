// Stand-in for NeoForge 21 net.neoforged.neoforge.common.loot.LootTableIdCondition: keeps the target loot table id.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;

/**
 * This stub has no test method, while NeoForge's condition passes only when the queried loot table
 * id equals the target.
 */
public class LootTableIdCondition implements LootItemCondition {
    public static final MapCodec<LootTableIdCondition> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString)
            .fieldOf("loot_table_id").xmap(LootTableIdCondition::new, condition -> condition.targetLootTableId);
    public static final LootItemConditionType LOOT_TABLE_ID = LootItemConditions.register("neoforge:loot_table_id", CODEC);

    public final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    @Override
    public LootItemConditionType getType() {
        return LOOT_TABLE_ID;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) {
            this.targetLootTableId = targetLootTableId;
        }

        @Override
        public LootItemCondition build() {
            return new LootTableIdCondition(targetLootTableId);
        }
    }
}
