/*
 * Holds tag keys for blocks, items and biomes, all in the "the_fallen_god" namespace, for other
 * code to test membership against. Creating a key only names a tag; which blocks, items or biomes
 * belong to it comes from tag data loaded with the game. Each nested holder has its own createTag
 * because the three tag types are bound to different registries. Each holder class initializes
 * only when it is first touched.
 */
package cl.Obrivio.The_Fallen_God.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_CORRUPT_TOOL = createTag("needs_corrupt_tool");
        public static final TagKey<Block> INCORRECT_FOR_CORRUPT_TOOL = createTag("incorrect_for_corrupt_tool");

        public static final TagKey<Block> BLOQUE_CORROMPIBLE = createTag("bloque_corrompible");
        public static final TagKey<Block> BLOQUE_CORROMPIBLE_PROFUNDO = createTag("bloque_corrompible_profundo");
        public static final TagKey<Block> BLOQUES_CORROMPIBLES = createTag("bloques_corrompibles");
        public static final TagKey<Block> REEMPLAZABLE_DESIERTO_CUEVA = createTag("reemplazable_desierto_cueva");
        public static final TagKey<Block> REEMPLAZABLE_TUNDRA_CUEVA = createTag("reemplazable_tundra_cueva");

        /**
         * Builds a block-registry key, so the_fallen_god:bloque_corrompible here is a different
         * tag from any item tag with the same path.
         */
        private static TagKey<Block> createTag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> ITEM_CORROMPIBLE = createTag("item_corrompible");
        public static final TagKey<Item> FLORA_CORROMPIBLE = createTag("flora_corrompible");
        public static final TagKey<Item> FAUNA_CORROMPIBLE = createTag("fauna_corrompible");

        /**
         * Item-registry counterpart of Blocks.createTag. The same path under Blocks would name a
         * separate tag.
         */
        private static TagKey<Item> createTag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
        }
    }

    public static class Biomes {
        public static final TagKey<Biome> IS_JUNGLE = createTag("is_jungle");
        public static final TagKey<Biome> IS_SNOWY = createTag("is_snowy");
        public static final TagKey<Biome> IS_DESERT = createTag("is_desert");
        public static final TagKey<Biome> IS_SAVANNA = createTag("is_savanna");
        public static final TagKey<Biome> IS_TAIGA = createTag("is_taiga");
        public static final TagKey<Biome> IS_SWAMP = createTag("is_swamp");

        /**
         * Biome keys are built with TagKey.create against Registries.BIOME. For example, is_desert
         * resolves to the_fallen_god:is_desert, which is distinct from any tag with the same path
         * in another namespace.
         */
        private static TagKey<Biome> createTag(String name) {
            return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("the_fallen_god", name));
        }
    }
}
