// Stand-in for Minecraft 1.21 net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect: only what the mod calls, plain state.
package net.minecraft.world.item.enchantment.effects;


public interface EnchantmentEntityEffect {
}
