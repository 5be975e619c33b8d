// Stand-in for Minecraft 1.21 net.minecraft.world.item.enchantment.Enchantment: only what the mod calls, plain state.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {
}
