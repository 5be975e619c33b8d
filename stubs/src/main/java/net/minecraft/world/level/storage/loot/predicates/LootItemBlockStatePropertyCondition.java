// Stand-in for Minecraft 1.21 net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition: keeps its block.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/**
 * Keeps only the block, with no state properties or test, unlike Minecraft's condition.
 */
public record LootItemBlockStatePropertyCondition(Block block) implements LootItemCondition {
    public static final MapCodec<LootItemBlockStatePropertyCondition> CODEC =
            BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").xmap(LootItemBlockStatePropertyCondition::new, LootItemBlockStatePropertyCondition::block);

    @Override
    public LootItemConditionType getType() {
        return LootItemConditions.BLOCK_STATE_PROPERTY;
    }

    public static Builder hasBlockStateProperties(Block block) {
        return new Builder(block);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;

        public Builder(Block block) {
            this.block = block;
        }

        @Override
        public LootItemCondition build() {
            return new LootItemBlockStatePropertyCondition(block);
        }
    }
}
