/*
 * Registers seven creative-mode inventory tabs under the "the_fallen_god" namespace and fills each
 * one with the mod's items and blocks. Each tab is a lazily built entry on one shared
 * DeferredRegister. The builder lambdas run only when the registry event fires, and each icon and
 * content list is read from ModItems and ModBlocks at that later point, not when this class loads.
 * The tabs form an ordering chain in which each names the previous tab's id in withTabsBefore, so
 * they appear as items, blocks, food, tools, mobs, traps, decorative. Nothing here takes effect
 * until register attaches the DeferredRegister to the mod event bus.
 */
package cl.Obrivio.The_Fallen_God.item;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static state: the shared DeferredRegister, one holder per tab, and the register entry
 * point. Loading the class creates the register and queues the seven tab factories on it. No
 * CreativeModeTab object exists until the event bus runs registration.
 */
public class ModCreativeTab {
    /**
     * Every tab id registered below gets this namespace as its prefix, so "tfg_items_tab" becomes
     * the_fallen_god:tfg_items_tab. The withTabsBefore calls rebuild those ids by hand from the
     * same two strings. Renaming the namespace or a tab path here therefore means changing the
     * matching literal in the following tab too; otherwise that tab's ordering reference names an
     * id that is never registered.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "the_fallen_god");

    /**
     * First link of the ordering chain, so it has no withTabsBefore of its own. The outer lambda
     * is a factory that the register calls during registration. The icon is itself a supplier, so
     * the item is looked up only when the tab button is drawn, after ModItems has been registered.
     * The translation key is written out in full rather than built from the namespace, so a
     * language file entry must match this exact string or the title shows the raw key.
     */
    public static final Supplier<CreativeModeTab> TFG_ITEMS_TAB =
            CREATIVE_MODE_TAB.register("tfg_items_tab", () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.LINGOTE_ENDEMONIADO.get()))
                    .title(Component.translatable("creativetab.the_fallen_gods.tfg_items_tab"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Entries appear in the tab in exactly the order of these accept calls;
                        // the blank lines between groups only group the source, not the tab. The
                        // lambda ignores itemDisplayParameters, so every entry is listed whatever
                        // features or operator permission are in effect. The game may run the
                        // lambda again whenever it rebuilds tab contents, so it should do nothing
                        // but feed output.
                        output.accept(ModItems.LOGO);
                        output.accept(ModItems.ROCA);

                        // accept wraps each argument in a one-count stack of its item, which is
                        // why registry holders and resolved objects can be mixed in these lists.
                        // Only a value that accept takes as an ItemLike or an ItemStack compiles
                        // here.
                        output.accept(ModItems.PEPITA_DE_MINERAL_ENDEMONIADO);
                        output.accept(ModItems.LINGOTE_ENDEMONIADO);
                        output.accept(ModItems.LINGOTE_BENDITO);
                        output.accept(ModItems.SEMILLAS_DE_MALAHIERBA);
                        output.accept(ModItems.MALAHIERBA);
                        output.accept(ModItems.T_PODRIDO);
                        output.accept(ModItems.CUESCO);
                        // A block listed in a tab shows up through its item form, so every block
                        // passed to accept needs a block item registered for it.
                        output.accept(ModBlocks.CORRUPT_SAPLING_TREE);

                        // This group of thirteen entries runs through ESCAMA_DE_COCODRILO and
                        // mixes item fields with one block, BOUNTY_BLOCK. Its position among the
                        // items is decided only by where its accept call sits.
                        output.accept(ModItems.CORONA_PROHIBIDA);
                        output.accept(ModItems.NUCLEO_GELIDO);
                        output.accept(ModItems.LOCALIZADOR_ANOMALO);
                        // CHAMACO_EGG here and CHAMACO_SPAWN_EGG in the mobs tab are separate
                        // fields. Adding the same item twice within one tab makes the vanilla
                        // display builder throw when contents are built. Listing the same item in
                        // two different tabs is allowed.
                        output.accept(ModItems.CHAMACO_EGG);
                        output.accept(ModBlocks.BOUNTY_BLOCK);
                        output.accept(ModItems.OJO_DE_BRUJA);
                        output.accept(ModItems.HUESO_CARBONIZADO);
                        output.accept(ModItems.TRIDENTE_ROTO);
                        output.accept(ModItems.INSIGNIA_DEL_DESERTOR);
                        output.accept(ModItems.TROZO_PODRIDO);
                        output.accept(ModItems.COLMILLO_MUTANTE);
                        output.accept(ModItems.CAPARAZON_MUTANTE);
                        output.accept(ModItems.ESCAMA_DE_COCODRILO);

                        // Last group of the items tab: two item fields followed by four blocks,
                        // bringing this tab to 29 entries in all.
                        output.accept(ModItems.LLAVE_MAZMORRA);
                        output.accept(ModItems.TOTEM_DEL_ARCANGEL);
                        output.accept(ModBlocks.ALTAR_MAZMORRA);
                        output.accept(ModBlocks.BLOQUE_MAZMORRA);
                        output.accept(ModBlocks.BARRERA_MAZMORRA);
                        // Passing the resolved block works because a Block is itself an ItemLike;
                        // accept turns it into a one-count stack of the block's item.
                        output.accept(ModBlocks.MESA_DE_TRAMPAS.get());
                    }).build());

    /**
     * Second link: withTabsBefore names the items tab's full id, so this tab sorts after it. The
     * string must equal the namespace plus the path registered above, and a mismatch is not caught
     * by the compiler. The icon supplier builds its stack from a block, which the ItemStack
     * constructor maps to that block's item.
     */
    public static final Supplier<CreativeModeTab> TFG_BLOCKS_TAB = CREATIVE_MODE_TAB.register("tfg_blocks_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_items_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_blocks_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // 99 entries, from MINERAL_ENDEMONIADO to PUERTA_CHICA_PERSEA. Each base block is
                // followed directly by its ESCALON, LOSA, PARED and similar variants, so placing a
                // new variant next to its base keeps each family together on screen.
                output.accept(ModBlocks.MINERAL_ENDEMONIADO);
                output.accept(ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO);
                output.accept(ModBlocks.PIEDRA_CORROMPIDA);
                output.accept(ModBlocks.ADOQUIN_CORROMPIDO);
                output.accept(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA);
                output.accept(ModBlocks.ADOQUIN_PROFUNDO_CORROMPIDO);
                // These fourteen entries, through ARENA_CINCELADA_CORRUPTA, pass blocks resolved
                // with get(). Each still ends up as the same one-count stack that accept builds
                // for the lines that pass a field directly.
                output.accept(ModBlocks.ARENA_CORRUPTA.get());
                output.accept(ModBlocks.ARENISCA_CORRUPTA.get());
                output.accept(ModBlocks.ESCALON_DE_ARENISCA_CORRUPTA.get());
                output.accept(ModBlocks.LOSA_DE_ARENISCA_CORRUPTA.get());
                output.accept(ModBlocks.PARED_DE_ARENISCA_CORRUPTA.get());
                output.accept(ModBlocks.ARENISCA_LISA_CORRUPTA.get());
                output.accept(ModBlocks.ESCALON_DE_ARENISCA_LISA_CORRUPTA.get());
                output.accept(ModBlocks.LOSA_DE_ARENISCA_LISA_CORRUPTA.get());
                output.accept(ModBlocks.PARED_DE_ARENISCA_LISA_CORRUPTA.get());
                output.accept(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get());
                output.accept(ModBlocks.ESCALON_DE_ARENISCA_CORTADA_CORRUPTA.get());
                output.accept(ModBlocks.LOSA_DE_ARENISCA_CORTADA_CORRUPTA.get());
                output.accept(ModBlocks.PARED_DE_ARENISCA_CORTADA_CORRUPTA.get());
                output.accept(ModBlocks.ARENA_CINCELADA_CORRUPTA.get());
                // The LADRILLOS_DE_ARENA and LADRILLOS_DE_ARENA_ROJA runs list their variants as
                // LOSA, ESCALON, PARED. The sandstone runs above list them as ESCALON, LOSA,
                // PARED, so the on-screen order of variants differs between the two families.
                output.accept(ModBlocks.LADRILLOS_DE_ARENA);
                output.accept(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA);
                output.accept(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA);
                output.accept(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA);
                output.accept(ModBlocks.LADRILLOS_DE_ARENA_ROJA);
                output.accept(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA_ROJA);
                output.accept(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA_ROJA);
                output.accept(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA_ROJA);
                output.accept(ModBlocks.CACTUS_CORRUPTO.get());
                // The LADRILLOS_DE_NIEVE and LADRILLOS_DE_HIELO runs follow the same four-entry
                // base, LOSA, ESCALON, PARED pattern as the sand bricks. The three get()-resolved
                // HIELO blocks sit between the two runs.
                output.accept(ModBlocks.LADRILLOS_DE_NIEVE);
                output.accept(ModBlocks.LOSA_DE_LADRILLOS_DE_NIEVE);
                output.accept(ModBlocks.ESCALON_DE_LADRILLOS_DE_NIEVE);
                output.accept(ModBlocks.PARED_DE_LADRILLOS_DE_NIEVE);
                output.accept(ModBlocks.HIELO_CORRUPTO.get());
                output.accept(ModBlocks.HIELO_PURPURA.get());
                output.accept(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get());
                output.accept(ModBlocks.LADRILLOS_DE_HIELO);
                output.accept(ModBlocks.LOSA_DE_LADRILLOS_DE_HIELO);
                output.accept(ModBlocks.ESCALON_DE_LADRILLOS_DE_HIELO);
                output.accept(ModBlocks.PARED_DE_LADRILLOS_DE_HIELO);
                output.accept(ModBlocks.BLOQUE_DE_CESPED_CORRUPTO);
                output.accept(ModBlocks.BLOQUE_ENDEMONIADO);
                output.accept(ModBlocks.ESCALON_CORRUPTO);
                output.accept(ModBlocks.LOSA_CORRUPTA);
                output.accept(ModBlocks.PARED_CORRUPTA);
                // BLOQUE_DE_LINGOTES_ENDEMONIADOS is both this tab's icon and an entry. The icon
                // only draws the tab button and adds nothing to the contents, so this accept call
                // is what lists the block.
                output.accept(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS);
                output.accept(ModBlocks.ESCALON_ENDEMONIADO);
                output.accept(ModBlocks.LOSA_ENDEMONIADA);
                output.accept(ModBlocks.PLACA_ENDEMONIADA);
                output.accept(ModBlocks.BOTON_ENDEMONIADO);
                output.accept(ModBlocks.VALLA_ENDEMONIADA);
                output.accept(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA);
                output.accept(ModBlocks.PARED_ENDEMONIADA);
                output.accept(ModBlocks.PUERTA_ENDEMONIADA);
                output.accept(ModBlocks.PUERTA_CHICA_ENDEMONIADA);
                // The ANTIGUO set repeats the ten-entry sequence just above in the same order:
                // base block, then ESCALON, LOSA, PLACA, BOTON, VALLA, PORTON, PARED, PUERTA and
                // PUERTA_CHICA. Keep the two sets parallel when adding to either.
                output.accept(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS);
                output.accept(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO);
                output.accept(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.BOTON_ENDEMONIADO_ANTIGUO);
                output.accept(ModBlocks.VALLA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.PARED_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.PUERTA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA);
                output.accept(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS);
                output.accept(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS);
                output.accept(ModBlocks.PARED_DE_LADRILLOS_CORRUPTOS);
                // The CORRUPT and PERSEA wood sets each take fifteen entries in the same order.
                // That is six LOG/WOOD/PLANKS/STRIPPED/LEAVES entries followed by nine variants
                // from ESCALON to PUERTA_CHICA, even though the PERSEA door fields are named
                // PUERTA_PERSEA rather than PUERTA_DE_MADERA_PERSEA.
                output.accept(ModBlocks.CORRUPT_LOG);
                output.accept(ModBlocks.CORRUPT_WOOD);
                output.accept(ModBlocks.CORRUPT_PLANKS);
                output.accept(ModBlocks.STRIPPED_CORRUPT_LOG);
                output.accept(ModBlocks.STRIPPED_CORRUPT_WOOD);
                output.accept(ModBlocks.CORRUPT_LEAVES);
                output.accept(ModBlocks.ESCALON_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.LOSA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PLACA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.BOTON_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.VALLA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PARED_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PUERTA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PUERTA_CHICA_DE_MADERA_CORRUPTA);
                output.accept(ModBlocks.PERSEA_LOG);
                output.accept(ModBlocks.PERSEA_WOOD);
                output.accept(ModBlocks.PERSEA_PLANKS);
                output.accept(ModBlocks.STRIPPED_PERSEA_LOG);
                output.accept(ModBlocks.STRIPPED_PERSEA_WOOD);
                output.accept(ModBlocks.PERSEA_LEAVES);
                output.accept(ModBlocks.ESCALON_DE_MADERA_PERSEA);
                output.accept(ModBlocks.LOSA_DE_MADERA_PERSEA);
                output.accept(ModBlocks.PLACA_DE_MADERA_PERSEA);
                output.accept(ModBlocks.BOTON_DE_MADERA_PERSEA);
                output.accept(ModBlocks.VALLA_DE_MADERA_PERSEA);
                output.accept(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_PERSEA);
                output.accept(ModBlocks.PARED_DE_MADERA_PERSEA);
                output.accept(ModBlocks.PUERTA_PERSEA);
                output.accept(ModBlocks.PUERTA_CHICA_PERSEA);
            }).build());

    /**
     * Third link, ordered after the blocks tab. Its icon item, ULTIMATE_COMPLETO, is also listed
     * as an entry further down; the icon alone would not add it to the contents.
     */
    public static final Supplier<CreativeModeTab> TFG_FOOD_TAB = CREATIVE_MODE_TAB.register("tfg_food_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.ULTIMATE_COMPLETO.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_blocks_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_food_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // 20 entries. Unlike in the items and blocks tabs, no entry here calls get(), so
                // each field is passed to accept as it is.
                output.accept(ModItems.VIENESA);
                output.accept(ModItems.CHORIZO);
                output.accept(ModItems.VIENESA_COCIDA);
                output.accept(ModItems.CHORIZO_ASADO);
                output.accept(ModItems.COMPLETO);
                output.accept(ModItems.CHORIPAN);
                output.accept(ModItems.T_ZAPALLO);
                output.accept(ModItems.CAZUELA);
                output.accept(ModItems.TOMATE);
                output.accept(ModItems.PALTA);
                output.accept(ModItems.LEMON);
                output.accept(ModItems.LIMONADA);
                output.accept(ModItems.SEMILLAS_DE_GIRASOL);
                output.accept(ModItems.ACEITE_DE_GIRASOL);
                output.accept(ModItems.AGUA_HIRVIENDO);
                output.accept(ModItems.MAYO);
                output.accept(ModItems.KETCHUP);
                output.accept(ModItems.ULTIMATE_COMPLETO);
                output.accept(ModItems.ANTICUCHO);
                output.accept(ModItems.ANTICUCHO_COCINADO);
            }).build());

    /**
     * Fourth link, ordered after the food tab by the literal "tfg_food_tab", which must match the
     * path registered above.
     */
    public static final Supplier<CreativeModeTab> TFG_TOOLS_TAB = CREATIVE_MODE_TAB.register("tfg_tools_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.EVIL_DRILL.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_food_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_tools_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // 34 entries grouped by material. The COPPER tool set comes first, followed by
                // COPPER and AMETHYST sets of four CASCO, PETO, PANTALON, BOTAS entries each. Then
                // come the CORRUPT tools, PLANTILLA_MALVADA and EVIL_DRILL, the CORRUPTO and
                // BENDITO sets of four, and finally ARCANGELS_SWORD and the wing items.
                output.accept(ModItems.COPPER_SWORD);
                output.accept(ModItems.COPPER_AXE);
                output.accept(ModItems.COPPER_PICKAXE);
                output.accept(ModItems.COPPER_SHOVEL);
                output.accept(ModItems.COPPER_HOE);
                output.accept(ModItems.CASCO_COPPER);
                output.accept(ModItems.PETO_COPPER);
                output.accept(ModItems.PANTALON_COPPER);
                output.accept(ModItems.BOTAS_COPPER);
                output.accept(ModItems.CASCO_AMETHYST);
                output.accept(ModItems.PETO_AMETHYST);
                output.accept(ModItems.PANTALON_AMETHYST);
                output.accept(ModItems.BOTAS_AMETHYST);
                output.accept(ModItems.CORRUPT_SWORD);
                output.accept(ModItems.CORRUPT_AXE);
                output.accept(ModItems.CORRUPT_PICKAXE);
                output.accept(ModItems.CORRUPT_SHOVEL);
                output.accept(ModItems.CORRUPT_HOE);
                output.accept(ModItems.PLANTILLA_MALVADA);
                // EVIL_DRILL is also this tab's icon; as with the other tabs, that does not count
                // as a second entry, so listing it here does not trip the duplicate check.
                output.accept(ModItems.EVIL_DRILL);
                output.accept(ModItems.CASCO_CORRUPTO);
                output.accept(ModItems.PETO_CORRUPTO);
                output.accept(ModItems.PANTALON_CORRUPTO);
                output.accept(ModItems.BOTAS_CORRUPTAS);
                output.accept(ModItems.CASCO_BENDITO);
                output.accept(ModItems.PETO_BENDITO);
                output.accept(ModItems.PANTALON_BENDITO);
                output.accept(ModItems.BOTAS_BENDITAS);
                // The five WINGS fields close the tab; a new entry added below them appears after
                // NETHERITE_WINGS.
                output.accept(ModItems.ARCANGELS_SWORD);
                output.accept(ModItems.ANGEL_WINGS);
                output.accept(ModItems.DEMON_WINGS);
                output.accept(ModItems.PIXIE_WINGS);
                output.accept(ModItems.GOLDEN_WINGS);
                output.accept(ModItems.NETHERITE_WINGS);
            }).build());

    /**
     * Fifth link, ordered after the tools tab. Its icon is LOGO, which is listed in the items tab
     * and not here. An icon is independent of a tab's contents, so a tab may show an item it does
     * not list.
     */
    public static final Supplier<CreativeModeTab> TFG_MOBS_TAB = CREATIVE_MODE_TAB.register("tfg_mobs_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.LOGO.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_tools_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_mobs_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // Fifteen egg item fields come first, then two blocks close the tab, for 17
                // entries.
                output.accept(ModItems.CHAMACO_SPAWN_EGG);
                output.accept(ModItems.CORRUPT_CHICKEN_EGG);
                output.accept(ModItems.CORRUPT_PIG_EGG);
                output.accept(ModItems.CORRUPT_RABBIT_EGG);
                output.accept(ModItems.CORRUPT_FISH_EGG);
                output.accept(ModItems.CORRUPT_COW_EGG);
                output.accept(ModItems.CORRUPT_ABOMINATION_EGG);
                output.accept(ModItems.TORTUGA_CORRUPTA_EGG);
                output.accept(ModItems.COCODRILO_EGG);
                output.accept(ModItems.CORRUPT_WOLF_EGG);
                output.accept(ModItems.CORRUPT_GOLEM_BOSS_EGG);
                output.accept(ModItems.ICE_GOLEM_EGG);
                output.accept(ModItems.SANDSTORM_ENT_EGG);
                output.accept(ModItems.MR_CARLOS_EGG);
                output.accept(ModItems.MR_CARLOS_PUNY_EGG);
                // The two blocks listed here show up through their block items, so each needs one
                // registered, as in the other tabs.
                output.accept(ModBlocks.ALTAR_CORRUPTO);
                output.accept(ModBlocks.VILLAGER_SPAWNER_BLOCK);
            }).build());

    /**
     * Sixth link, ordered after the mobs tab. The icon resolves CACTUS_RODANTE with get() and
     * builds a stack from the block's item, while the entry below passes the field itself.
     */
    public static final Supplier<CreativeModeTab> TFG_TRAPS_TAB = CREATIVE_MODE_TAB.register("tfg_traps_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.CACTUS_RODANTE.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_mobs_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_traps_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // 157 entries: three single blocks, then 77 pairs in which each *_TRAMPA block is
                // followed immediately by its *_TRAMPA_JUGADOR counterpart. Adding a new trap
                // block as a pair in the same order keeps that pattern on screen.
                output.accept(ModBlocks.ROCA_RODANTE);
                output.accept(ModBlocks.CACTUS_RODANTE);
                output.accept(ModBlocks.TNT_INSTANTANEA);
                output.accept(ModBlocks.TIERRA_TRAMPA);
                output.accept(ModBlocks.TIERRA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.ADOQUINES_TRAMPA);
                output.accept(ModBlocks.ADOQUINES_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PIEDRA_TRAMPA);
                output.accept(ModBlocks.PIEDRA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PIEDRA_LISA_TRAMPA);
                output.accept(ModBlocks.PIEDRA_LISA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.ADOQUINES_MUSGOSOS_TRAMPA);
                output.accept(ModBlocks.ADOQUINES_MUSGOSOS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.ANDESITA_PULIDA_TRAMPA);
                output.accept(ModBlocks.ANDESITA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.DIORITA_PULIDA_TRAMPA);
                output.accept(ModBlocks.DIORITA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.GRANITO_PULIDA_TRAMPA);
                output.accept(ModBlocks.GRANITO_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TOBA_PULIDA_TRAMPA);
                output.accept(ModBlocks.TOBA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_TOBA_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_TOBA_TRAMPA_JUGADOR);
                // The PLANCHAS runs cover thirteen wood suffixes as 26 entries, ending with the
                // mod's own CORRUPTAS and PERSEA planks after the DEFORMES pair.
                output.accept(ModBlocks.PLANCHAS_DE_ABEDUL_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_ABEDUL_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_ACACIA_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_ACACIA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_BAMBOO_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_BAMBOO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_CARMESI_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_CARMESI_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_CEREZO_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_CEREZO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_JUNGLA_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_JUNGLA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_MANGLE_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_MANGLE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_PINO_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_PINO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_ROBLE_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_ROBLE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DE_ROBLE_OSCURO_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DE_ROBLE_OSCURO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_DEFORMES_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_DEFORMES_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_CORRUPTAS_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_CORRUPTAS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PLANCHAS_PERSEA_TRAMPA);
                output.accept(ModBlocks.PLANCHAS_PERSEA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_PANAL_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_PANAL_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_LODO_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_LODO_TRAMPA_JUGADOR);
                // The metal and mineral BLOQUE_DE_*_TRAMPA runs are eight pairs, from COBRE to
                // NETHERITA, each following the same base-then-JUGADOR order.
                output.accept(ModBlocks.BLOQUE_DE_COBRE_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_COBRE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_COBRE_OXIDADO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_COBRE_OXIDADO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_HIERRO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_HIERRO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_LAPIS_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_LAPIS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_ORO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_ORO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_ESMERALDA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_ESMERALDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_DIAMANTE_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_DIAMANTE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_NETHERITA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_NETHERITA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PIZARRA_PROFUNDA_TRAMPA);
                output.accept(ModBlocks.PIZARRA_PROFUNDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PIZARRA_PULIDA_TRAMPA);
                output.accept(ModBlocks.PIZARRA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA);
                output.accept(ModBlocks.BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.PIEDRA_NEGRA_PULIDA_TRAMPA);
                output.accept(ModBlocks.PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DEL_INFRAMUNDO_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_END_TRAMPA);
                output.accept(ModBlocks.LADRILLOS_DE_PIEDRA_END_TRAMPA_JUGADOR);
                // The CONCRETO and TERRACOTA runs use the same sixteen suffixes in the same order,
                // AMARILLO through NEGRO. Each run is 16 pairs, or 32 entries, so a new suffix
                // belongs at the same position in both runs.
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_CAFE_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_CAFE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_CYAN_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_CYAN_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_LIMA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_LIMA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_MORADO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_MORADO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_NARANJA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_NARANJA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_ROJO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_ROJO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_ROSA_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_ROSA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_VERDE_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_VERDE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_BLANCO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_BLANCO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_NEGRO_TRAMPA);
                output.accept(ModBlocks.BLOQUE_DE_CONCRETO_NEGRO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_AMARILLA_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_AMARILLA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_AZUL_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_AZUL_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_AZUL_CLARO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_AZUL_CLARO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_CAFE_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_CAFE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_CYAN_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_CYAN_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_GRIS_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_GRIS_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_GRIS_CLARO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_GRIS_CLARO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_LIMA_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_LIMA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_MAGENTA_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_MAGENTA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_MORADO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_MORADO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_NARANJA_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_NARANJA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_ROJO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_ROJO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_ROSA_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_ROSA_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_VERDE_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_VERDE_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_BLANCO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_BLANCO_TRAMPA_JUGADOR);
                output.accept(ModBlocks.TERRACOTA_NEGRO_TRAMPA);
                output.accept(ModBlocks.TERRACOTA_NEGRO_TRAMPA_JUGADOR);
            }).build());

    /**
     * Seventh and last link, ordered after the traps tab. No tab names "tfg_decorative_tab" in
     * withTabsBefore, so a tab meant to follow this one would reference that id.
     */
    public static final Supplier<CreativeModeTab> TFG_DECORATIVE_TAB = CREATIVE_MODE_TAB.register("tfg_decorative_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.SILLA_ROBLE.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tfg_traps_tab"))
            .title(Component.translatable("creativetab.the_fallen_gods.tfg_decorative_tab"))
            .displayItems((itemDisplayParameters, output) -> {
                // 13 SILLA/MESA pairs, one per wood suffix, with each SILLA followed by its MESA.
                // SILLA_ROBLE doubles as this tab's icon and is still listed here as an entry.
                output.accept(ModBlocks.SILLA_ROBLE);
                output.accept(ModBlocks.MESA_ROBLE);
                output.accept(ModBlocks.SILLA_ABETO);
                output.accept(ModBlocks.MESA_ABETO);
                output.accept(ModBlocks.SILLA_ABEDUL);
                output.accept(ModBlocks.MESA_ABEDUL);
                output.accept(ModBlocks.SILLA_ROBLE_OSCURO);
                output.accept(ModBlocks.MESA_ROBLE_OSCURO);
                output.accept(ModBlocks.SILLA_JUNGLA);
                output.accept(ModBlocks.MESA_JUNGLA);
                output.accept(ModBlocks.SILLA_ACACIA);
                output.accept(ModBlocks.MESA_ACACIA);
                output.accept(ModBlocks.SILLA_BAMBOO);
                output.accept(ModBlocks.MESA_BAMBOO);
                output.accept(ModBlocks.SILLA_CHERRY);
                output.accept(ModBlocks.MESA_CHERRY);
                output.accept(ModBlocks.SILLA_MANGLE);
                output.accept(ModBlocks.MESA_MANGLE);
                output.accept(ModBlocks.SILLA_CRIMSON);
                output.accept(ModBlocks.MESA_CRIMSON);
                output.accept(ModBlocks.SILLA_WARPED);
                output.accept(ModBlocks.MESA_WARPED);
                output.accept(ModBlocks.SILLA_CORRUPTO);
                output.accept(ModBlocks.MESA_CORRUPTO);
                output.accept(ModBlocks.SILLA_PERSEA);
                output.accept(ModBlocks.MESA_PERSEA);
            }).build());

    private static final Logger log = LoggerFactory.getLogger(ModCreativeTab.class);

    /**
     * Attaches the register to the given bus so that its seven tabs are created when the bus fires
     * registry events. Call it during mod construction with the mod event bus. Until registration
     * has run, the holders above carry no tab and their get() has nothing to return.
     * DeferredRegister rejects being attached to a second bus.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
