// Stand-in for Minecraft 1.21 net.minecraft.tags.BlockTags: only the vanilla tag keys the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only the block tag keys listed are declared, a small part of Minecraft's set.
 */
public final class BlockTags {
    public static final TagKey<Block> BUTTONS = bind("buttons");
    public static final TagKey<Block> DIRT = bind("dirt");
    public static final TagKey<Block> DOORS = bind("doors");
    public static final TagKey<Block> FENCES = bind("fences");
    public static final TagKey<Block> FENCE_GATES = bind("fence_gates");
    public static final TagKey<Block> ICE = bind("ice");
    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = bind("incorrect_for_netherite_tool");
    public static final TagKey<Block> LEAVES = bind("leaves");
    public static final TagKey<Block> LOGS_THAT_BURN = bind("logs_that_burn");
    public static final TagKey<Block> MINEABLE_WITH_AXE = bind("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = bind("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = bind("mineable/shovel");
    public static final TagKey<Block> NEEDS_DIAMOND_TOOL = bind("needs_diamond_tool");
    public static final TagKey<Block> NEEDS_IRON_TOOL = bind("needs_iron_tool");
    public static final TagKey<Block> NEEDS_STONE_TOOL = bind("needs_stone_tool");
    public static final TagKey<Block> PRESSURE_PLATES = bind("pressure_plates");
    public static final TagKey<Block> SAND = bind("sand");
    public static final TagKey<Block> SLABS = bind("slabs");
    public static final TagKey<Block> STAIRS = bind("stairs");
    public static final TagKey<Block> TRAPDOORS = bind("trapdoors");
    public static final TagKey<Block> WALLS = bind("walls");

    private BlockTags() {
    }

    private static TagKey<Block> bind(String name) {
        return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
    }

    public static TagKey<Block> create(ResourceLocation name) {
        return TagKey.create(Registries.BLOCK, name);
    }
}
