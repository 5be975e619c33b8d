// Stand-in for NeoForge 21 net.neoforged.neoforge.common.loot.IGlobalLootModifier: a loot modifier with its codec.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Unlike NeoForge's interface, this stub has no apply method.
 */
public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC =
            LootItemCondition.DIRECT_CODEC.listOf().xmap(list -> list.toArray(LootItemCondition[]::new), List::of);

    MapCodec<? extends IGlobalLootModifier> codec();
}
