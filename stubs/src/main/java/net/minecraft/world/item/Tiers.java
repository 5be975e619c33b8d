// Stand-in for Minecraft 1.21 net.minecraft.world.item.Tiers: only what the mod calls, plain state.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * The enchantment value and repair ingredient are accepted but dropped, so, unlike vanilla, no
 * getter returns them. Only the iron tier exists.
 */
public enum Tiers implements Tier {
    IRON(BlockTags.create(ResourceLocation.withDefaultNamespace("incorrect_for_iron_tool")), 250, 6.0F, 2.0F, 14, () -> Ingredient.of(Items.IRON_INGOT));

    private final TagKey<Block> incorrectBlocksForDrops;
    private final int uses;
    private final float speed;
    private final float damage;

    Tiers(TagKey<Block> incorrectBlocksForDrops, int uses, float speed, float damage, int enchantmentValue, Supplier<Ingredient> repairIngredient) {
        this.incorrectBlocksForDrops = incorrectBlocksForDrops;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
    }

    @Override
    public int getUses() {
        return uses;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getAttackDamageBonus() {
        return damage;
    }

    @Override
    public TagKey<Block> getIncorrectBlocksForDrops() {
        return incorrectBlocksForDrops;
    }
}
