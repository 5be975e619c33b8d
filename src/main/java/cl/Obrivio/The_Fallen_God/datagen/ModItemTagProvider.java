/*
 * Generates the mod's item tag data: addTags fills vanilla item tags and the mod's own
 * ModTags.Items tags with mod items, mod block items and vanilla items. The base provider awaits
 * the registry lookup, then calls addTags and writes one tag file for each builder opened with
 * tag(...). Each builder gets its entries from the chained add call, and a bare tag(...) call
 * produces a file with no entries from this provider. Mod items are read through .get(), so their
 * registrations must already be in place when addTags runs.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.util.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                              CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // Passes the mod id the_fallen_god to the base provider; the lookup and block tag futures
        // are handed over unchanged for the base class to resolve before tags are built.
        super(output, lookupProvider, blockTags, "the_fallen_god", existingFileHelper);
    }

    /**
     * Nothing here asks a builder to replace its tag, so entries added to vanilla tags join
     * whatever other data packs put in the same tags instead of overriding them.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Aquí puedes agregar los ítems de tus armaduras
        tag(ItemTags.ARMOR_ENCHANTABLE)
                .add(
                        ModItems.CASCO_CORRUPTO.get(),
                        ModItems.CASCO_BENDITO.get(),
                        ModItems.CASCO_COPPER.get(),
                        ModItems.CASCO_AMETHYST.get(),

                        ModItems.PETO_CORRUPTO.get(),
                        ModItems.PETO_BENDITO.get(),
                        ModItems.PETO_COPPER.get(),
                        ModItems.PETO_AMETHYST.get(),

                        ModItems.PANTALON_CORRUPTO.get(),
                        ModItems.PANTALON_BENDITO.get(),
                        ModItems.PANTALON_COPPER.get(),
                        ModItems.PANTALON_AMETHYST.get(),

                        ModItems.BOTAS_CORRUPTAS.get(),
                        ModItems.BOTAS_BENDITAS.get(),
                        ModItems.BOTAS_COPPER.get(),
                        ModItems.BOTAS_AMETHYST.get()
                );

        // Listing these three items here makes any game logic or enchantment that checks the
        // swords tag treat them as swords.
        tag(ItemTags.SWORDS)
                .add(
                        ModItems.CORRUPT_SWORD.get(),
                        ModItems.ARCANGELS_SWORD.get(),
                        ModItems.COPPER_SWORD.get()
                );

        // The tool tags that follow work the same way: each item is treated as that tool type
        // wherever the tag is read.
        tag(ItemTags.AXES)
                .add(
                        ModItems.CORRUPT_AXE.get(),
                        ModItems.COPPER_AXE.get()
                );

        // EVIL_DRILL joins the pickaxes tag, so checks against that tag treat it the same as the
        // two pickaxes.
        tag(ItemTags.PICKAXES)
                .add(
                        ModItems.CORRUPT_PICKAXE.get(),
                        ModItems.COPPER_PICKAXE.get(),
                        ModItems.EVIL_DRILL.get()
                );

        tag(ItemTags.SHOVELS)
                .add(
                        ModItems.CORRUPT_SHOVEL.get(),
                        ModItems.COPPER_SHOVEL.get()
                );

        tag(ItemTags.HOES)
                .add(
                        ModItems.CORRUPT_HOE.get(),
                        ModItems.COPPER_HOE.get()
                );

        // This builder is opened with no add call, so the tag's generated file carries no entries
        // of its own.
        tag(ItemTags.TRIMMABLE_ARMOR);

        // The ingot becomes accepted wherever the trim material tag is checked, and the template
        // item below wherever the trim template tag is checked.
        tag(ItemTags.TRIM_MATERIALS)
                .add(
                        ModItems.LINGOTE_ENDEMONIADO.get()
                );

        tag(ItemTags.TRIM_TEMPLATES)
                .add(
                        ModItems.PLANTILLA_MALVADA.get()
                );

        // This tag belongs to the mod, and the inline comments group its list into vanilla foods,
        // vanilla flowers and plant-based mod items. The tag itself only groups these items; what
        // it does depends on the code that checks it.
        tag(ModTags.Items.FLORA_CORROMPIBLE)
                .add(
                        // Comida vanilla
                        Items.APPLE,
                        Items.BAKED_POTATO,
                        Items.BEETROOT,
                        Items.BEETROOT_SOUP,
                        Items.BEETROOT_SEEDS,
                        Items.BREAD,
                        Items.CAKE,
                        Items.CACTUS,
                        Items.CARROT,
                        Items.CHORUS_FRUIT,
                        Items.COOKIE,
                        Items.DRIED_KELP,
                        Items.GOLDEN_APPLE,
                        Items.GOLDEN_CARROT,
                        Items.GLOW_BERRIES,
                        Items.MELON,
                        Items.MELON_SLICE,
                        Items.MUSHROOM_STEW,
                        Items.POISONOUS_POTATO,
                        Items.POTATO,
                        Items.PUMPKIN,
                        Items.PUMPKIN_PIE,
                        Items.PUMPKIN_SEEDS,
                        Items.SUSPICIOUS_STEW,
                        Items.SWEET_BERRIES,
                        Items.WHEAT,
                        Items.WHEAT_SEEDS,
                        Items.SUGAR,
                        // Flores vanilla
                        Items.DANDELION,
                        Items.POPPY,
                        Items.BLUE_ORCHID,
                        Items.ALLIUM,
                        Items.AZURE_BLUET,
                        Items.RED_TULIP,
                        Items.ORANGE_TULIP,
                        Items.WHITE_TULIP,
                        Items.PINK_TULIP,
                        Items.OXEYE_DAISY,
                        Items.CORNFLOWER,
                        Items.LILY_OF_THE_VALLEY,
                        Items.LILY_PAD,
                        Items.WITHER_ROSE,
                        Items.SUNFLOWER,
                        Items.LILAC,
                        Items.ROSE_BUSH,
                        Items.PEONY,
                        Items.COCOA_BEANS,
                        Items.MELON_SEEDS,
                        //custom items
                        ModItems.T_ZAPALLO.get(),
                        ModItems.TOMATE.get(),
                        ModItems.PALTA.get(),
                        ModItems.LEMON.get(),
                        ModItems.LIMONADA.get(),
                        ModItems.ACEITE_DE_GIRASOL.get(),
                        ModItems.SEMILLAS_DE_GIRASOL.get(),
                        ModItems.KETCHUP.get(),
                        ModItems.MAYO.get()
                );

        // The inline note says to leave it empty. Opening the builder still writes the file, so
        // the tag exists with no entries.
        tag(ModTags.Items.ITEM_CORROMPIBLE); // dejar vacio

        // Meat, fish and meat-based mod dishes. Raw and cooked forms are both listed, so each
        // animal food counts in either state.
        tag(ModTags.Items.FAUNA_CORROMPIBLE)
                .add(
                        Items.COOKED_CHICKEN,
                        Items.CHICKEN,
                        Items.COOKED_COD,
                        Items.COD,
                        Items.COOKED_MUTTON,
                        Items.MUTTON,
                        Items.COOKED_PORKCHOP,
                        Items.PORKCHOP,
                        Items.COOKED_RABBIT,
                        Items.RABBIT,
                        Items.RABBIT_FOOT,
                        Items.RABBIT_STEW,
                        Items.COOKED_SALMON,
                        Items.SALMON,
                        Items.COOKED_BEEF,
                        Items.BEEF,
                        Items.SPIDER_EYE,
                        Items.FERMENTED_SPIDER_EYE,
                        Items.TROPICAL_FISH,
                        //custom items
                        ModItems.CAZUELA.get(),
                        ModItems.COMPLETO.get(),
                        ModItems.CHORIPAN.get(),
                        ModItems.CHORIZO.get(),
                        ModItems.CHORIZO_ASADO.get(),
                        ModItems.VIENESA.get(),
                        ModItems.VIENESA_COCIDA.get(),
                        ModItems.ULTIMATE_COMPLETO.get()
                );


        // ====== MADERA ======
        // Logs que arden

        tag(ItemTags.LOGS_THAT_BURN)
                .add(
                        ModBlocks.CORRUPT_LOG.get().asItem(),
                        ModBlocks.CORRUPT_WOOD.get().asItem(),
                        ModBlocks.STRIPPED_CORRUPT_LOG.get().asItem(),
                        ModBlocks.STRIPPED_CORRUPT_WOOD.get().asItem(),
                        ModBlocks.PERSEA_LOG.get().asItem(),
                        ModBlocks.PERSEA_WOOD.get().asItem(),
                        ModBlocks.STRIPPED_PERSEA_LOG.get().asItem(),
                        ModBlocks.STRIPPED_PERSEA_WOOD.get().asItem()
                );

        // Each block is turned into its block item with asItem, as in the burnable-log list above,
        // which vanilla nests inside its logs tag. Planks listed here count for recipes and checks
        // that use the planks tag.
        tag(ItemTags.PLANKS)
                .add(
                        ModBlocks.CORRUPT_PLANKS.get().asItem(),
                        ModBlocks.PERSEA_PLANKS.get().asItem()
                );
    }


}
