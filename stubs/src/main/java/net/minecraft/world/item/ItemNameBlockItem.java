// Stand-in for Minecraft 1.21 net.minecraft.world.item.ItemNameBlockItem: only what the mod calls, plain state.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
