/*
 * Declares every item of the mod as a static DeferredItem in one DeferredRegister, so each
 * supplier runs during item registration rather than when the class loads. Plain materials, seeds
 * that place crop blocks, foods built by the food helper, copper and corrupt tool sets, four armor
 * sets plus two single pieces, wings and spawn eggs all go through the same ITEMS.register call.
 * Because the suppliers are lazy, they can call get() on ModBlocks holders and read ModToolsTier
 * and ModArmorMaterials at that point. register(eventBus) attaches the register to the mod bus.
 */
package cl.Obrivio.The_Fallen_God.item;

import cl.Obrivio.The_Fallen_God.The_Fallen_God;
import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.item.custom.AmethystSet;
import cl.Obrivio.The_Fallen_God.item.custom.ArcangelsSword;
import cl.Obrivio.The_Fallen_God.item.custom.CopperSet;
import cl.Obrivio.The_Fallen_God.item.custom.CorruptedSword;
import cl.Obrivio.The_Fallen_God.item.custom.DrillItem;
import cl.Obrivio.The_Fallen_God.item.custom.HallowSet;
import cl.Obrivio.The_Fallen_God.item.custom.LocalizadorAnomalo;
import cl.Obrivio.The_Fallen_God.item.custom.ModArmorItem;
import cl.Obrivio.The_Fallen_God.item.custom.PetoCocodrilo;
import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every item of the mod, under the the_fallen_god namespace. ModBlocks adds one BlockItem per
 * block to the same register. Each id is the field name in lower case; ids are what worlds save,
 * so renaming a field's string leaves existing stacks with no match.
 */
public class ModItems {
    /**
     * Each DeferredItem returned by this register resolves only after registration has run.
     * Calling get() before that has no item to return.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(The_Fallen_God.MOD_ID);

    // === Materiales y objetos ===
    public static final DeferredItem<Item> LOGO = ITEMS.register("logo", () -> new Item(new Item.Properties()));
    /**
     * A plain crafting material. Default properties give a stack of 64 and no use action.
     */
    public static final DeferredItem<Item> ROCA = ITEMS.register("roca", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> PEPITA_DE_MINERAL_ENDEMONIADO = ITEMS.register("pepita_de_mineral_endemoniado",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> LINGOTE_ENDEMONIADO = ITEMS.register("lingote_endemoniado",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> LINGOTE_BENDITO = ITEMS.register("lingote_bendito",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> MALAHIERBA = ITEMS.register("malahierba", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> T_PODRIDO = ITEMS.register("t_podrido", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> CUESCO = ITEMS.register("cuesco", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> CORONA_PROHIBIDA = ITEMS.register("corona_prohibida", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> NUCLEO_GELIDO = ITEMS.register("nucleo_gelido", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> OJO_DE_BRUJA = ITEMS.register("ojo_de_bruja", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> HUESO_CARBONIZADO = ITEMS.register("hueso_carbonizado", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> TRIDENTE_ROTO = ITEMS.register("tridente_roto", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> INSIGNIA_DEL_DESERTOR = ITEMS.register("insignia_del_desertor",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> TROZO_PODRIDO = ITEMS.register("trozo_podrido", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> COLMILLO_MUTANTE = ITEMS.register("colmillo_mutante", () -> new Item(new Item.Properties()));
    /**
     * The shell that TortugaCorrupta spawns on death, one per kill.
     */
    public static final DeferredItem<Item> CAPARAZON_MUTANTE = ITEMS.register("caparazon_mutante", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> ESCAMA_DE_COCODRILO = ITEMS.register("escama_de_cocodrilo",
            () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> LLAVE_MAZMORRA = ITEMS.register("llave_mazmorra", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> TOTEM_DEL_ARCANGEL = ITEMS.register("totem_del_arcangel", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> PLANTILLA_MALVADA = ITEMS.register("plantilla_malvada", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> GORRA_DE_MR_CARLOS = ITEMS.register("gorra_de_mr_carlos", () -> new Item(new Item.Properties()));

    // === Semillas: cada una planta su cultivo ===
    public static final DeferredItem<Item> SEMILLAS_DE_MALAHIERBA = ITEMS.register("semillas_de_malahierba",
            () -> new ItemNameBlockItem(ModBlocks.BROTE_DE_MALAHIERBA.get(), new Item.Properties()));
    /**
     * ItemNameBlockItem places BROTE_DE_TOMATE when used on a block and keeps this item's own
     * name. The food properties also make it edible, for 2 hunger and 2 × 0.3 × 2 = 1.2
     * saturation. ModBlocks get() works here because blocks are registered before items.
     */
    public static final DeferredItem<Item> TOMATE = ITEMS.register("tomate",
            () -> new ItemNameBlockItem(ModBlocks.BROTE_DE_TOMATE.get(), new Item.Properties().food(food(2, 0.3f))));
    /**
     * Places ARBUSTO_DE_LIMON and is also edible, for 2 hunger and 2 × 0.2 × 2 = 0.8 saturation.
     */
    public static final DeferredItem<Item> LEMON = ITEMS.register("lemon",
            () -> new ItemNameBlockItem(ModBlocks.ARBUSTO_DE_LIMON.get(), new Item.Properties().food(food(2, 0.2f))));

    // === Comida ===
    public static final DeferredItem<Item> VIENESA = ITEMS.register("vienesa", () -> new Item(new Item.Properties().food(food(2, 0.3f))));
    /**
     * The cooked form gives 5 hunger and 5 × 0.6 × 2 = 6.0 saturation, against 2 and 1.2 for the
     * raw vienesa above.
     */
    public static final DeferredItem<Item> VIENESA_COCIDA = ITEMS.register("vienesa_cocida",
            () -> new Item(new Item.Properties().food(food(5, 0.6f))));
    /**
     * The raw chorizo matches the raw vienesa: 2 hunger and 1.2 saturation.
     */
    public static final DeferredItem<Item> CHORIZO = ITEMS.register("chorizo", () -> new Item(new Item.Properties().food(food(2, 0.3f))));
    /**
     * Gives 6 hunger and 6 × 0.8 × 2 = 9.6 saturation.
     */
    public static final DeferredItem<Item> CHORIZO_ASADO = ITEMS.register("chorizo_asado",
            () -> new Item(new Item.Properties().food(food(6, 0.8f))));
    /**
     * Gives 8 hunger and 8 × 0.8 × 2 = 12.8 saturation.
     */
    public static final DeferredItem<Item> COMPLETO = ITEMS.register("completo", () -> new Item(new Item.Properties().food(food(8, 0.8f))));
    /**
     * Gives 7 hunger and 7 × 0.7 × 2 = 9.8 saturation.
     */
    public static final DeferredItem<Item> CHORIPAN = ITEMS.register("choripan", () -> new Item(new Item.Properties().food(food(7, 0.7f))));
    /**
     * The largest food here: 12 hunger (six drumsticks) and 12 × 1.0 × 2 = 24 saturation. Vanilla
     * caps saturation at the player's current food level, so not all of it sticks.
     */
    public static final DeferredItem<Item> ULTIMATE_COMPLETO = ITEMS.register("ultimate_completo",
            () -> new Item(new Item.Properties().food(food(12, 1.0f))));
    /**
     * Gives 4 hunger and 4 × 0.4 × 2 = 3.2 saturation.
     */
    public static final DeferredItem<Item> T_ZAPALLO = ITEMS.register("t_zapallo", () -> new Item(new Item.Properties().food(food(4, 0.4f))));
    /**
     * Gives 10 hunger and 10 × 0.9 × 2 = 18 saturation.
     */
    public static final DeferredItem<Item> CAZUELA = ITEMS.register("cazuela", () -> new Item(new Item.Properties().food(food(10, 0.9f))));
    /**
     * Gives 4 hunger and 4 × 0.5 × 2 = 4.0 saturation.
     */
    public static final DeferredItem<Item> PALTA = ITEMS.register("palta", () -> new Item(new Item.Properties().food(food(4, 0.5f))));
    /**
     * A plain food Item, so it uses the default eating animation.
     */
    public static final DeferredItem<Item> LIMONADA = ITEMS.register("limonada", () -> new Item(new Item.Properties().food(food(4, 0.4f))));
    /**
     * Unlike the seeds above, this is not a block item: it is eaten for 1 hunger and 1 × 0.1 × 2 =
     * 0.2 saturation and places nothing.
     */
    public static final DeferredItem<Item> SEMILLAS_DE_GIRASOL = ITEMS.register("semillas_de_girasol",
            () -> new Item(new Item.Properties().food(food(1, 0.1f))));
    /**
     * The raw form gives 3 hunger and 3 × 0.3 × 2 = 1.8 saturation. The cooked form below gives 8
     * hunger and 12.8 saturation.
     */
    public static final DeferredItem<Item> ANTICUCHO = ITEMS.register("anticucho", () -> new Item(new Item.Properties().food(food(3, 0.3f))));
    public static final DeferredItem<Item> ANTICUCHO_COCINADO = ITEMS.register("anticucho_cocinado",
            () -> new Item(new Item.Properties().food(food(8, 0.8f))));

    // === Ingredientes (no se comen solos) ===
    public static final DeferredItem<Item> ACEITE_DE_GIRASOL = ITEMS.register("aceite_de_girasol", () -> new Item(new Item.Properties()));
    /**
     * Has no food properties, so it cannot be eaten, and it has no other use action.
     */
    public static final DeferredItem<Item> AGUA_HIRVIENDO = ITEMS.register("agua_hirviendo", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> MAYO = ITEMS.register("mayo", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> KETCHUP = ITEMS.register("ketchup", () -> new Item(new Item.Properties()));

    // === Herramientas de cobre ===
    public static final DeferredItem<Item> COPPER_SWORD = ITEMS.register("copper_sword",
            () -> new SwordItem(ModToolsTier.COPPER, new Item.Properties()
                    .attributes(SwordItem.createAttributes(ModToolsTier.COPPER, 3, -2.4f))));
    /**
     * The attack speed offset is added to the player's base 4.0, so -2.8 gives 1.2 swings per
     * second. The sword above, at -2.4, gives 1.6.
     */
    public static final DeferredItem<Item> COPPER_PICKAXE = ITEMS.register("copper_pickaxe",
            () -> new PickaxeItem(ModToolsTier.COPPER, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(ModToolsTier.COPPER, 1.0f, -2.8f))));
    /**
     * A speed offset of -3.1 gives 0.9 swings per second. The damage modifier is 6 plus the COPPER
     * tier's bonus.
     */
    public static final DeferredItem<Item> COPPER_AXE = ITEMS.register("copper_axe",
            () -> new AxeItem(ModToolsTier.COPPER, new Item.Properties()
                    .attributes(AxeItem.createAttributes(ModToolsTier.COPPER, 6.0f, -3.1f))));
    /**
     * A speed offset of -3.0 gives 1.0 swing per second.
     */
    public static final DeferredItem<Item> COPPER_SHOVEL = ITEMS.register("copper_shovel",
            () -> new ShovelItem(ModToolsTier.COPPER, new Item.Properties()
                    .attributes(ShovelItem.createAttributes(ModToolsTier.COPPER, 1.5f, -3.0f))));
    /**
     * The -2.0 damage offset cancels part of the tier bonus, and the -1.0 speed offset gives 3.0
     * swings per second.
     */
    public static final DeferredItem<Item> COPPER_HOE = ITEMS.register("copper_hoe",
            () -> new HoeItem(ModToolsTier.COPPER, new Item.Properties()
                    .attributes(HoeItem.createAttributes(ModToolsTier.COPPER, -2.0f, -1.0f))));

    // === Herramientas corruptas ===
    /**
     * CorruptedSword adds the corruption roll and the slash sound to every hit.
     */
    public static final DeferredItem<Item> CORRUPT_SWORD = ITEMS.register("corrupt_sword",
            () -> new CorruptedSword(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(SwordItem.createAttributes(ModToolsTier.CORRUPT, 3, -2.4f))));
    /**
     * Uses the same 1.0 damage and -2.8 speed offsets as the copper pickaxe, so any difference
     * comes from the CORRUPT tier.
     */
    public static final DeferredItem<Item> CORRUPT_PICKAXE = ITEMS.register("corrupt_pickaxe",
            () -> new PickaxeItem(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(ModToolsTier.CORRUPT, 1.0f, -2.8f))));
    /**
     * A speed offset of -3.0 gives 1.0 swing per second, slightly faster than the copper axe's
     * 0.9.
     */
    public static final DeferredItem<Item> CORRUPT_AXE = ITEMS.register("corrupt_axe",
            () -> new AxeItem(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(AxeItem.createAttributes(ModToolsTier.CORRUPT, 6.0f, -3.0f))));
    public static final DeferredItem<Item> CORRUPT_SHOVEL = ITEMS.register("corrupt_shovel",
            () -> new ShovelItem(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(ShovelItem.createAttributes(ModToolsTier.CORRUPT, 1.5f, -3.0f))));
    /**
     * A -4.0 damage offset and a speed offset of 0 give 4.0 swings per second.
     */
    public static final DeferredItem<Item> CORRUPT_HOE = ITEMS.register("corrupt_hoe",
            () -> new HoeItem(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(HoeItem.createAttributes(ModToolsTier.CORRUPT, -4.0f, 0.0f))));
    /**
     * Mines a 3x3 square facing the player (ModEvent.onBlockBreak).
     */
    public static final DeferredItem<Item> EVIL_DRILL = ITEMS.register("evil_drill",
            () -> new DrillItem(ModToolsTier.CORRUPT, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(ModToolsTier.CORRUPT, 1.0f, -2.8f))));

    // === Espada bendita ===
    /**
     * Uses the HALLOW tier; its hits stack the Hallow effect that its special attack spends.
     */
    public static final DeferredItem<Item> ARCANGELS_SWORD = ITEMS.register("arcangels_sword",
            () -> new ArcangelsSword(ModToolsTier.HALLOW, new Item.Properties()
                    .attributes(SwordItem.createAttributes(ModToolsTier.HALLOW, 3, -2.4f))));

    // === Armaduras ===
    // Durability is the vanilla per-slot base times the multiplier given to getDurability.
    public static final DeferredItem<Item> CASCO_COPPER = ITEMS.register("casco_copper",
            () -> new CopperSet(ModArmorMaterials.COPPER_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(12))));
    /**
     * The base values are 11 for a helmet, 16 for a chestplate, 15 for leggings and 13 for boots.
     * Here that gives 16 × 12 = 192, and 11 × 12 = 132 for the helmet above.
     */
    public static final DeferredItem<Item> PETO_COPPER = ITEMS.register("peto_copper",
            () -> new CopperSet(ModArmorMaterials.COPPER_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(12))));
    /**
     * 15 × 12 = 180 durability.
     */
    public static final DeferredItem<Item> PANTALON_COPPER = ITEMS.register("pantalon_copper",
            () -> new CopperSet(ModArmorMaterials.COPPER_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(12))));
    /**
     * 13 × 12 = 156 durability.
     */
    public static final DeferredItem<Item> BOTAS_COPPER = ITEMS.register("botas_copper",
            () -> new CopperSet(ModArmorMaterials.COPPER_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(12))));

    /**
     * 11 × 20 = 220 durability. The amethyst pieces below get 320, 300 and 260.
     */
    public static final DeferredItem<Item> CASCO_AMETHYST = ITEMS.register("casco_amethyst",
            () -> new AmethystSet(ModArmorMaterials.AMETHYST_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(20))));
    public static final DeferredItem<Item> PETO_AMETHYST = ITEMS.register("peto_amethyst",
            () -> new AmethystSet(ModArmorMaterials.AMETHYST_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(20))));
    public static final DeferredItem<Item> PANTALON_AMETHYST = ITEMS.register("pantalon_amethyst",
            () -> new AmethystSet(ModArmorMaterials.AMETHYST_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(20))));
    public static final DeferredItem<Item> BOTAS_AMETHYST = ITEMS.register("botas_amethyst",
            () -> new AmethystSet(ModArmorMaterials.AMETHYST_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(20))));

    /**
     * Unlike the other three sets, this uses ModArmorItem directly. 11 × 33 = 363 durability.
     */
    public static final DeferredItem<Item> CASCO_CORRUPTO = ITEMS.register("casco_corrupto",
            () -> new ModArmorItem(ModArmorMaterials.CORRUPT_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))));
    /**
     * 16 × 33 = 528 durability.
     */
    public static final DeferredItem<Item> PETO_CORRUPTO = ITEMS.register("peto_corrupto",
            () -> new ModArmorItem(ModArmorMaterials.CORRUPT_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))));
    /**
     * 15 × 33 = 495 durability.
     */
    public static final DeferredItem<Item> PANTALON_CORRUPTO = ITEMS.register("pantalon_corrupto",
            () -> new ModArmorItem(ModArmorMaterials.CORRUPT_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))));
    /**
     * 13 × 33 = 429 durability.
     */
    public static final DeferredItem<Item> BOTAS_CORRUPTAS = ITEMS.register("botas_corruptas",
            () -> new ModArmorItem(ModArmorMaterials.CORRUPT_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))));

    /**
     * The highest multiplier of the sets: 11 × 37 = 407 durability.
     */
    public static final DeferredItem<Item> CASCO_BENDITO = ITEMS.register("casco_bendito",
            () -> new HallowSet(ModArmorMaterials.HALLOW_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(37))));
    /**
     * 16 × 37 = 592 durability.
     */
    public static final DeferredItem<Item> PETO_BENDITO = ITEMS.register("peto_bendito",
            () -> new HallowSet(ModArmorMaterials.HALLOW_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(37))));
    /**
     * 15 × 37 = 555 durability.
     */
    public static final DeferredItem<Item> PANTALON_BENDITO = ITEMS.register("pantalon_bendito",
            () -> new HallowSet(ModArmorMaterials.HALLOW_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(37))));
    /**
     * 13 × 37 = 481 durability.
     */
    public static final DeferredItem<Item> BOTAS_BENDITAS = ITEMS.register("botas_benditas",
            () -> new HallowSet(ModArmorMaterials.HALLOW_ARMOR_MATERIAL, ArmorItem.Type.BOOTS,
                    new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(37))));

    /**
     * Sold by the guardian villager at master level for 18 scales.
     */
    public static final DeferredItem<Item> PETO_DE_ESCAMAS = ITEMS.register("peto_de_escamas",
            () -> new PetoCocodrilo(ModArmorMaterials.ESCAMAS_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(25))));

    /**
     * A head piece of amethyst (not copper, which would count toward the copper set's lightning
     * rule).
     */
    public static final DeferredItem<Item> LOCALIZADOR_ANOMALO = ITEMS.register("localizador_anomalo",
            () -> new LocalizadorAnomalo(ModArmorMaterials.AMETHYST_ARMOR_MATERIAL, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(20))));

    // === Alas (Curios) ===
    // WingItem(properties, flight ticks, vertical speed, horizontal speed, wing type[, flies in
    // water]). The wing type names the geo, texture and animation files.
    public static final DeferredItem<Item> PIXIE_WINGS = ITEMS.register("pixie_wings",
            () -> new WingItem(new Item.Properties().stacksTo(1), 100, 0.8f, 1.0f, "pixie_wings"));
    /**
     * Like every wing here, it stacks to 1. It has 120 flight ticks, which is 6 seconds at 20
     * ticks per second, against the pixie wings' 100, and both of its speeds are one step higher.
     */
    public static final DeferredItem<Item> GOLDEN_WINGS = ITEMS.register("golden_wings",
            () -> new WingItem(new Item.Properties().stacksTo(1), 120, 0.9f, 1.1f, "golden_wings"));
    /**
     * 200 flight ticks is 10 seconds. Its horizontal speed of 1.3 is the highest below the
     * netherite wings.
     */
    public static final DeferredItem<Item> ANGEL_WINGS = ITEMS.register("angel_wings",
            () -> new WingItem(new Item.Properties().stacksTo(1), 200, 1.0f, 1.3f, "angel_wings"));
    /**
     * Has the same 200 ticks as the angel wings but trades speed: 1.1 vertical against 1.0, and
     * 1.2 horizontal against 1.3.
     */
    public static final DeferredItem<Item> DEMON_WINGS = ITEMS.register("demon_wings",
            () -> new WingItem(new Item.Properties().stacksTo(1), 200, 1.1f, 1.2f, "demon_wings"));
    /**
     * The top reward of the knight's challenge: longest flight, fastest, and usable in water.
     */
    public static final DeferredItem<Item> NETHERITE_WINGS = ITEMS.register("netherite_wings",
            () -> new WingItem(new Item.Properties().stacksTo(1), 300, 1.2f, 1.5f, "netherite_wings", true));

    // === Huevos de aparición ===
    public static final DeferredItem<Item> CHAMACO_EGG = ITEMS.register("chamaco_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CHAMACO, 0x3B3B3B, 0xF2F2F2, new Item.Properties()));
    /**
     * DeferredSpawnEggItem takes the entity holder, so the entity type is resolved later. The two
     * ints are the egg's base and spot colours as 0xRRGGBB.
     */
    public static final DeferredItem<Item> CHAMACO_SPAWN_EGG = ITEMS.register("chamaco_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CHAMACO, 0x3B3B3B, 0xF2F2F2, new Item.Properties()));
    /**
     * Every corrupt mob egg uses the same base colour, 0x460068, and only the spot colour differs.
     */
    public static final DeferredItem<Item> CORRUPT_CHICKEN_EGG = ITEMS.register("corrupt_chicken_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_CHICKEN, 0x460068, 0xD8D8D8, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_PIG_EGG = ITEMS.register("corrupt_pig_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_PIG, 0x460068, 0xE89A9A, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_RABBIT_EGG = ITEMS.register("corrupt_rabbit_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_RABBIT, 0x460068, 0x9C7A5B, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_FISH_EGG = ITEMS.register("corrupt_fish_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_FISH, 0x460068, 0xA83A32, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_COW_EGG = ITEMS.register("corrupt_cow_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_COW, 0x460068, 0x443626, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_ABOMINATION_EGG = ITEMS.register("corrupt_abomination_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPTED_ABOMINATION, 0x460068, 0x2E6B3A, new Item.Properties()));
    public static final DeferredItem<Item> TORTUGA_CORRUPTA_EGG = ITEMS.register("tortuga_corrupta_egg",
            () -> new DeferredSpawnEggItem(ModEntities.TORTUGA_CORRUPTA, 0x460068, 0x3F8C4A, new Item.Properties()));
    public static final DeferredItem<Item> COCODRILO_EGG = ITEMS.register("cocodrilo_egg",
            () -> new DeferredSpawnEggItem(ModEntities.COCODRILO_ENTITY, 0x3E5A2B, 0xC9B77A, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_WOLF_EGG = ITEMS.register("corrupt_wolf_egg",
            () -> new DeferredSpawnEggItem(ModEntities.CORRUPT_WOLF, 0x460068, 0x8A8A8A, new Item.Properties()));
    public static final DeferredItem<Item> CORRUPT_GOLEM_BOSS_EGG = ITEMS.register("corrupt_golem_boss_egg",
            () -> new DeferredSpawnEggItem(ModEntities.GOLEM_CORROMPIDO, 0x460068, 0x9352D9, new Item.Properties()));
    public static final DeferredItem<Item> ICE_GOLEM_EGG = ITEMS.register("ice_golem_egg",
            () -> new DeferredSpawnEggItem(ModEntities.GOLEM_DE_HIELO, 0x7FB8E6, 0xE8F6FF, new Item.Properties()));
    public static final DeferredItem<Item> SANDSTORM_ENT_EGG = ITEMS.register("sandstorm_ent_egg",
            () -> new DeferredSpawnEggItem(ModEntities.SANDSTORM_ENTITY, 0xD9C38A, 0x8C6B3F, new Item.Properties()));
    /**
     * The two MrCarlos eggs use the same two colours with base and spots swapped.
     */
    public static final DeferredItem<Item> MR_CARLOS_EGG = ITEMS.register("mr_carlos_egg",
            () -> new DeferredSpawnEggItem(ModEntities.MR_CARLOS, 0xC0392B, 0xF1C40F, new Item.Properties()));
    public static final DeferredItem<Item> MR_CARLOS_PUNY_EGG = ITEMS.register("mr_carlos_puny_egg",
            () -> new DeferredSpawnEggItem(ModEntities.MR_CARLOS_PUNY, 0xF1C40F, 0xC0392B, new Item.Properties()));

    /**
     * Nutrition counts half-drumsticks, and the builder turns the modifier into saturation as
     * nutrition × modifier × 2, so food(8, 0.8f) gives 12.8. No flags or effects are set, so each
     * food is eaten at normal speed and only when the player is hungry.
     */
    private static FoodProperties food(int nutrition, float saturationModifier) {
        return new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturationModifier).build();
    }

    /**
     * Call once with the mod event bus during mod construction, or none of these items (nor the
     * block items ModBlocks adds here) are registered.
     */
    public static void register(IEventBus eventBus) {
        // Hands the register to the mod bus. Every holder above stays unresolved until that bus
        // fires the item registration event.
        ITEMS.register(eventBus);
    }
}
