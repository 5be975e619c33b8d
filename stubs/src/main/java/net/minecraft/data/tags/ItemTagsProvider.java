// Stand-in for Minecraft 1.21 net.minecraft.data.tags.ItemTagsProvider (NeoForge constructor): item tags kept by TagsProvider.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        // blockTags is dropped; the real class keeps it for copying block tags into item tags.
        super(output, Registries.ITEM, lookupProvider, modId, existingFileHelper);
    }
}
