// Stand-in for Minecraft 1.21 net.minecraft.world.level.block.Blocks: the vanilla blocks the mod names, registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.piston.PistonHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.PushReaction;

/**
 * Registers a subset of vanilla's blocks under their vanilla ids when the class loads. Several are
 * plain Block here where vanilla uses a dedicated subclass, so they lack that class's state and
 * behaviour.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().air()));
    public static final Block STONE = register("stone", new Block(stone(1.5F, 6.0F)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F).randomTicks().sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(wood(2.0F, 3.0F)));
    public static final Block JUNGLE_PLANKS = register("jungle_planks", new Block(wood(2.0F, 3.0F)));
    /**
     * Vanilla saplings are SaplingBlock, with a STAGE property and a tree grower. These are plain
     * blocks with no STAGE.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(plant().randomTicks()));
    public static final Block JUNGLE_SAPLING = register("jungle_sapling", new Block(plant().randomTicks()));
    /**
     * Vanilla sand, red sand and gravel are falling blocks. These are plain Block instead.
     */
    public static final Block SAND = register("sand", new Block(Properties.of().strength(0.5F).sound(SoundType.SAND)));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.of().strength(0.5F).sound(SoundType.SAND)));
    public static final Block GRAVEL = register("gravel", new Block(Properties.of().strength(0.6F).sound(SoundType.GRAVEL)));
    /**
     * Vanilla ores are DropExperienceBlock, or RedStoneOreBlock for redstone, and drop experience
     * when mined. All ores here are plain Block.
     */
    public static final Block COAL_ORE = register("coal_ore", new Block(stone(3.0F, 3.0F)));
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", new Block(deepslate(4.5F, 3.0F)));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block JUNGLE_LOG = register("jungle_log", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block STRIPPED_JUNGLE_LOG = register("stripped_jungle_log", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block OAK_WOOD = register("oak_wood", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block JUNGLE_WOOD = register("jungle_wood", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block STRIPPED_OAK_WOOD = register("stripped_oak_wood", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block STRIPPED_JUNGLE_WOOD = register("stripped_jungle_wood", new RotatedPillarBlock(wood(2.0F, 2.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(leaves()));
    public static final Block JUNGLE_LEAVES = register("jungle_leaves", new LeavesBlock(leaves()));
    public static final Block LAPIS_ORE = register("lapis_ore", new Block(stone(3.0F, 3.0F)));
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", new Block(deepslate(4.5F, 3.0F)));
    public static final Block SANDSTONE = register("sandstone", new Block(stone(0.8F, 0.8F)));
    public static final Block SHORT_GRASS = register("short_grass", new Block(plant()));
    public static final Block STICKY_PISTON = register("sticky_piston", new PistonBaseBlock(true, Properties.of().strength(1.5F).pushReaction(PushReaction.BLOCK)));
    public static final Block PISTON_HEAD = register("piston_head", new PistonHeadBlock(Properties.of().strength(1.5F).pushReaction(PushReaction.BLOCK)));
    public static final Block TNT = register("tnt", new TntBlock(Properties.of().instabreak().sound(SoundType.GRASS)));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(stone(3.0F, 3.0F)));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", new Block(deepslate(4.5F, 3.0F)));
    /**
     * Vanilla beetroots are a BeetrootBlock with ages 0 to 3. This CropBlock gives them ages 0 to
     * 7.
     */
    public static final Block BEETROOTS = register("beetroots", new CropBlock(plant().randomTicks().pushReaction(PushReaction.DESTROY)));
    public static final Block REDSTONE_ORE = register("redstone_ore", new Block(stone(3.0F, 3.0F).randomTicks()));
    public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5F).randomTicks().noOcclusion().sound(SoundType.GLASS)));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of().strength(0.2F).requiresCorrectToolForDrops().sound(SoundType.SNOW)));
    public static final Block CACTUS = register("cactus", new CactusBlock(Properties.of().strength(0.4F).randomTicks().sound(SoundType.WOOL).pushReaction(PushReaction.DESTROY)));
    public static final Block CLAY = register("clay", new Block(Properties.of().strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block NETHERRACK = register("netherrack", new Block(Properties.of().strength(0.4F).requiresCorrectToolForDrops().sound(SoundType.NETHERRACK)));
    public static final Block NETHER_WART = register("nether_wart", new Block(plant().randomTicks()));
    public static final Block END_STONE = register("end_stone", new Block(stone(3.0F, 9.0F)));
    public static final Block EMERALD_ORE = register("emerald_ore", new Block(stone(3.0F, 3.0F)));
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", new Block(deepslate(4.5F, 3.0F)));
    public static final Block COAL_BLOCK = register("coal_block", new Block(stone(5.0F, 6.0F)));
    public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().strength(0.5F).sound(SoundType.GLASS)));
    /**
     * In vanilla, sunflower and tall grass are two-block-tall plants. Here each is a single plain
     * block.
     */
    public static final Block SUNFLOWER = register("sunflower", new Block(plant()));
    public static final Block TALL_GRASS = register("tall_grass", new Block(plant()));
    public static final Block SMOOTH_SANDSTONE = register("smooth_sandstone", new Block(stone(2.0F, 6.0F)));
    public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of().strength(2.8F).sound(SoundType.GLASS)));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(plant().randomTicks().pushReaction(PushReaction.DESTROY)));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block(stone(1.5F, 1.5F)));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(deepslate(3.0F, 6.0F)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().strength(0.1F).sound(SoundType.MOSS).pushReaction(PushReaction.DESTROY)));
    public static final Block MUD = register("mud", new Block(Properties.of().strength(0.5F).sound(SoundType.MUD_BRICKS)));
    public static final Block RAW_IRON_BLOCK = register("raw_iron_block", new Block(stone(5.0F, 6.0F)));
    public static final Block RAW_COPPER_BLOCK = register("raw_copper_block", new Block(stone(5.0F, 6.0F)));
    public static final Block WATER = register("water", new LiquidBlock(net.minecraft.world.level.material.Fluids.WATER, Properties.of().noCollission().strength(100.0F)));
    public static final Block RED_BED = register("red_bed", new BedBlock(Properties.of().strength(0.2F)));
    public static final Block RAW_GOLD_BLOCK = register("raw_gold_block", new Block(stone(5.0F, 6.0F)));

    // Vanilla's data/minecraft/tags/block/mineable/pickaxe.json, for the blocks above that it lists.
    static {
        // Vanilla binds tags from data packs when they load. Here the pickaxe tag is bound to each
        // listed holder once, at class initialisation.
        for (Block block : java.util.List.of(STONE, COAL_ORE, DEEPSLATE_COAL_ORE, LAPIS_ORE, DEEPSLATE_LAPIS_ORE, SANDSTONE, DIAMOND_ORE,
                DEEPSLATE_DIAMOND_ORE, REDSTONE_ORE, END_STONE, EMERALD_ORE, DEEPSLATE_EMERALD_ORE, COAL_BLOCK, SMOOTH_SANDSTONE,
                AMETHYST_BLOCK, DEEPSLATE, RAW_IRON_BLOCK, RAW_COPPER_BLOCK, RAW_GOLD_BLOCK)) {
            ((net.minecraft.core.Holder.Reference<Block>) BuiltInRegistries.BLOCK.wrapAsHolder(block)).bindTags(java.util.List.of(net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE));
        }
    }

    private static Properties stone(float hardness, float resistance) {
        return Properties.of().strength(hardness, resistance).requiresCorrectToolForDrops().sound(SoundType.STONE);
    }
    private static Properties deepslate(float hardness, float resistance) {
        return Properties.of().strength(hardness, resistance).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE);
    }
    private static Properties wood(float hardness, float resistance) {
        return Properties.of().strength(hardness, resistance).sound(SoundType.WOOD);
    }
    private static Properties leaves() {
        return Properties.of().strength(0.2F).randomTicks().noOcclusion().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY);
    }
    private static Properties plant() {
        return Properties.of().noCollission().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY);
    }

    private static Block register(String id, Block block) {
        ((MappedRegistry<Block>) BuiltInRegistries.BLOCK).register(ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(id)), block);
        return block;
    }
}
