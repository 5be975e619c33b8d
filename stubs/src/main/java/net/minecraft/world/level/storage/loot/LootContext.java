// Stand-in for Minecraft 1.21 net.minecraft.world.level.storage.loot.LootContext: type only; loot rolling is not modelled.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
