// Stand-in for Minecraft 1.21 net.minecraft.world.level.ItemLike: only what the mod calls, plain state.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
