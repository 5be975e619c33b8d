// Stand-in for Minecraft 1.21 net.minecraft.world.item.Items: only what the mod calls, plain state.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Blocks;

/** Vanilla items the mod names, each registered into BuiltInRegistries.ITEM under its vanilla id. */
public class Items {
    /**
     * Creates only these vanilla items, each when the class loads, and puts each into the built-in
     * item registry under its vanilla id. Many are plain Item here where vanilla uses a dedicated
     * item class, so they lack that class's use, placing or dispensing behaviour.
     */
    private static final FoodProperties FOOD_SWEET_BERRIES = new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build();

    /**
     * Plain Item here; vanilla makes air an AirItem tied to the air block.
     */
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    /**
     * Flowers, melon, pumpkin, lily pad, cocoa beans, redstone and the seeds are plain items here,
     * while vanilla makes them block items that place their block.
     */
    public static final Item ALLIUM = registerItem("allium", new Item(new Item.Properties()));
    public static final Item AMETHYST_SHARD = registerItem("amethyst_shard", new Item(new Item.Properties()));
    public static final Item ARROW = registerItem("arrow", new Item(new Item.Properties()));
    public static final Item AZURE_BLUET = registerItem("azure_bluet", new Item(new Item.Properties()));
    public static final Item BLAZE_ROD = registerItem("blaze_rod", new Item(new Item.Properties()));
    public static final Item BLUE_ORCHID = registerItem("blue_orchid", new Item(new Item.Properties()));
    public static final Item BONE = registerItem("bone", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = registerItem("bone_meal", new Item(new Item.Properties()));
    public static final Item BOOK = registerItem("book", new Item(new Item.Properties()));
    public static final Item BREEZE_ROD = registerItem("breeze_rod", new Item(new Item.Properties()));
    public static final Item CLAY_BALL = registerItem("clay_ball", new Item(new Item.Properties()));
    public static final Item COCOA_BEANS = registerItem("cocoa_beans", new Item(new Item.Properties()));
    /**
     * Flint and steel and, further down, elytra are plain items here; vanilla uses
     * FlintAndSteelItem and ElytraItem for them.
     */
    public static final Item FLINT_AND_STEEL = registerItem("flint_and_steel", new Item(new Item.Properties().durability(64)));
    public static final Item COPPER_INGOT = registerItem("copper_ingot", new Item(new Item.Properties()));
    public static final Item CORNFLOWER = registerItem("cornflower", new Item(new Item.Properties()));
    public static final Item DANDELION = registerItem("dandelion", new Item(new Item.Properties()));
    public static final Item DIAMOND = registerItem("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = registerItem("emerald", new Item(new Item.Properties()));
    public static final Item FEATHER = registerItem("feather", new Item(new Item.Properties()));
    public static final Item FERMENTED_SPIDER_EYE = registerItem("fermented_spider_eye", new Item(new Item.Properties()));
    public static final Item GHAST_TEAR = registerItem("ghast_tear", new Item(new Item.Properties()));
    public static final Item GLASS_BOTTLE = registerItem("glass_bottle", new Item(new Item.Properties()));
    public static final Item GUNPOWDER = registerItem("gunpowder", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));
    public static final Item LILAC = registerItem("lilac", new Item(new Item.Properties()));
    public static final Item LILY_OF_THE_VALLEY = registerItem("lily_of_the_valley", new Item(new Item.Properties()));
    public static final Item LILY_PAD = registerItem("lily_pad", new Item(new Item.Properties()));
    public static final Item MAGMA_CREAM = registerItem("magma_cream", new Item(new Item.Properties()));
    public static final Item MELON = registerItem("melon", new Item(new Item.Properties()));
    public static final Item MELON_SEEDS = registerItem("melon_seeds", new Item(new Item.Properties()));
    public static final Item ORANGE_TULIP = registerItem("orange_tulip", new Item(new Item.Properties()));
    public static final Item OXEYE_DAISY = registerItem("oxeye_daisy", new Item(new Item.Properties()));
    public static final Item PEONY = registerItem("peony", new Item(new Item.Properties()));
    public static final Item PINK_TULIP = registerItem("pink_tulip", new Item(new Item.Properties()));
    public static final Item POPPY = registerItem("poppy", new Item(new Item.Properties()));
    public static final Item PUMPKIN = registerItem("pumpkin", new Item(new Item.Properties()));
    public static final Item PUMPKIN_SEEDS = registerItem("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item RABBIT_FOOT = registerItem("rabbit_foot", new Item(new Item.Properties()));
    public static final Item REDSTONE = registerItem("redstone", new Item(new Item.Properties()));
    public static final Item RED_TULIP = registerItem("red_tulip", new Item(new Item.Properties()));
    public static final Item ROSE_BUSH = registerItem("rose_bush", new Item(new Item.Properties()));
    public static final Item SLIME_BALL = registerItem("slime_ball", new Item(new Item.Properties()));
    public static final Item SUGAR = registerItem("sugar", new Item(new Item.Properties()));
    public static final Item WHEAT = registerItem("wheat", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = registerItem("wheat_seeds", new Item(new Item.Properties()));
    public static final Item WHITE_TULIP = registerItem("white_tulip", new Item(new Item.Properties()));
    public static final Item WITHER_ROSE = registerItem("wither_rose", new Item(new Item.Properties()));
    /**
     * Food here keeps only nutrition, saturation and the always-edible and fast flags. Vanilla
     * also gives effects to raw chicken, poisonous potato, rotten flesh, spider eye and both
     * golden apples, and makes carrot, potato and glow berries place their crops.
     */
    public static final Item APPLE = registerItem("apple", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).build())));
    public static final Item BAKED_POTATO = registerItem("baked_potato", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    public static final Item BEEF = registerItem("beef", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build())));
    public static final Item BEETROOT = registerItem("beetroot", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.6F).build())));
    public static final Item BREAD = registerItem("bread", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    public static final Item CARROT = registerItem("carrot", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.6F).build())));
    public static final Item CHICKEN = registerItem("chicken", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).build())));
    public static final Item CHORUS_FRUIT = registerItem("chorus_fruit", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.3F).alwaysEdible().build())));
    public static final Item COD = registerItem("cod", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item COOKED_BEEF = registerItem("cooked_beef", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.8F).build())));
    public static final Item COOKED_CHICKEN = registerItem("cooked_chicken", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build())));
    public static final Item COOKED_COD = registerItem("cooked_cod", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    public static final Item COOKED_MUTTON = registerItem("cooked_mutton", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.8F).build())));
    public static final Item COOKED_PORKCHOP = registerItem("cooked_porkchop", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.8F).build())));
    public static final Item COOKED_RABBIT = registerItem("cooked_rabbit", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    public static final Item COOKED_SALMON = registerItem("cooked_salmon", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.8F).build())));
    public static final Item COOKIE = registerItem("cookie", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item DRIED_KELP = registerItem("dried_kelp", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.3F).fast().build())));
    public static final Item GLOW_BERRIES = registerItem("glow_berries", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item GOLDEN_CARROT = registerItem("golden_carrot", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(6).saturationModifier(1.2F).build())));
    public static final Item MELON_SLICE = registerItem("melon_slice", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).build())));
    public static final Item MUTTON = registerItem("mutton", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).build())));
    public static final Item POISONOUS_POTATO = registerItem("poisonous_potato", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).build())));
    public static final Item PORKCHOP = registerItem("porkchop", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build())));
    public static final Item POTATO = registerItem("potato", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.3F).build())));
    public static final Item PUMPKIN_PIE = registerItem("pumpkin_pie", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(8).saturationModifier(0.3F).build())));
    public static final Item RABBIT = registerItem("rabbit", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(3).saturationModifier(0.3F).build())));
    public static final Item ROTTEN_FLESH = registerItem("rotten_flesh", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.1F).build())));
    public static final Item SALMON = registerItem("salmon", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item SPIDER_EYE = registerItem("spider_eye", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.8F).build())));
    public static final Item TROPICAL_FISH = registerItem("tropical_fish", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(1).saturationModifier(0.1F).build())));
    public static final Item BEETROOT_SOUP = registerItem("beetroot_soup", new Item(new Item.Properties().stacksTo(1).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build())));
    public static final Item MUSHROOM_STEW = registerItem("mushroom_stew", new Item(new Item.Properties().stacksTo(1).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build())));
    public static final Item RABBIT_STEW = registerItem("rabbit_stew", new Item(new Item.Properties().stacksTo(1).food(new FoodProperties.Builder().nutrition(10).saturationModifier(0.6F).build())));
    /**
     * Has no stew effects component, unlike vanilla's suspicious stew.
     */
    public static final Item SUSPICIOUS_STEW = registerItem("suspicious_stew", new Item(new Item.Properties().stacksTo(1).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).alwaysEdible().build())));
    public static final Item GOLDEN_APPLE = registerItem("golden_apple", new Item(new Item.Properties().rarity(Rarity.RARE).food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build())));
    public static final Item ENCHANTED_GOLDEN_APPLE = registerItem("enchanted_golden_apple", new Item(new Item.Properties().rarity(Rarity.EPIC).food(new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build())));
    public static final Item CACTUS = registerItem("cactus", new BlockItem(Blocks.CACTUS, new Item.Properties()));
    public static final Item CLAY = registerItem("clay", new BlockItem(Blocks.CLAY, new Item.Properties()));
    public static final Item SUNFLOWER = registerItem("sunflower", new BlockItem(Blocks.SUNFLOWER, new Item.Properties()));
    public static final Item BEETROOT_SEEDS = registerItem("beetroot_seeds", new ItemNameBlockItem(Blocks.BEETROOTS, new Item.Properties()));
    public static final Item SWEET_BERRIES = registerItem("sweet_berries", new ItemNameBlockItem(Blocks.SWEET_BERRY_BUSH, new Item.Properties().food(FOOD_SWEET_BERRIES)));
    /**
     * Plain Item here; vanilla's cake is a block item for the cake block.
     */
    public static final Item CAKE = registerItem("cake", new Item(new Item.Properties().stacksTo(1)));
    /**
     * Bucket, water bucket, ender pearl, experience bottle, enchanted book, tipped arrow and
     * bundle are plain items here. Vanilla gives each its own item class for actions such as
     * pouring water or throwing, and these items do not have those classes.
     */
    public static final Item BUCKET = registerItem("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = registerItem("water_bucket", new Item(new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item ENDER_PEARL = registerItem("ender_pearl", new Item(new Item.Properties().stacksTo(16)));
    public static final Item EXPERIENCE_BOTTLE = registerItem("experience_bottle", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item ENCHANTED_BOOK = registerItem("enchanted_book", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)
            .component(DataComponents.STORED_ENCHANTMENTS, ItemEnchantments.EMPTY)));
    public static final Item POTION = registerItem("potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item TIPPED_ARROW = registerItem("tipped_arrow", new Item(new Item.Properties()
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item BUNDLE = registerItem("bundle", new Item(new Item.Properties().stacksTo(1)
            .component(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY)));
    public static final Item TOTEM_OF_UNDYING = registerItem("totem_of_undying", new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
    public static final Item ELYTRA = registerItem("elytra", new Item(new Item.Properties().durability(432).rarity(Rarity.EPIC)));
    public static final Item SHIELD = registerItem("shield", new ShieldItem(new Item.Properties().durability(336)));
    public static final Item CROSSBOW = registerItem("crossbow", new CrossbowItem(new Item.Properties().stacksTo(1).durability(465)
            .component(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY)));
    public static final Item IRON_SWORD = registerItem("iron_sword", new SwordItem(Tiers.IRON, new Item.Properties()
            .attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.4F))));
    public static final Item IRON_AXE = registerItem("iron_axe", new AxeItem(Tiers.IRON, new Item.Properties()
            .attributes(DiggerItem.createAttributes(Tiers.IRON, 6.0F, -3.1F))));

    /**
     * Adds the item to the item registry only. Vanilla's registration also maps a block item's
     * block back to the item, and that mapping is skipped here.
     */
    private static Item registerItem(String id, Item item) {
        Registry.registerForHolder(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
        return item;
    }
}
