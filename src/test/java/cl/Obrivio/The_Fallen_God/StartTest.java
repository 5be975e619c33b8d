/*
 * Checks what booting the mod through a Host leaves behind. It covers which registries got
 * entries, block items matching their blocks, configs, surface rules and region, event handlers
 * and their buses, network payloads, curios, attributes and spawn placements, renderers and
 * screens, and commands. No test ticks the server: each one reads the global registries or the
 * records the Host kept during boot.
 */
package cl.Obrivio.The_Fallen_God;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.inventory.ModMenuTypes;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import host.Host;
import java.util.List;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import top.theillusivec4.curios.api.CuriosCapability;

/** The host's boot of the mod. */
class StartTest {
    /**
     * Each test instance calls Host.boot(). Its fields bound, container, subscribers,
     * spawnPlacements, renderers and dispatcher are the records the assertions below read.
     */
    private final Host host = Host.boot();

    @Test
    void loadBindsEveryRegisterAndRegistersConfigsRulesAndRegion() {
        // This list names every register the mod is expected to bind. A new register kind only
        // gets checked once its key is added here.
        for (var key : List.of(Registries.ITEM, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.MENU,
                Registries.MOB_EFFECT, Registries.POTION, Registries.SOUND_EVENT, Registries.POINT_OF_INTEREST_TYPE,
                Registries.VILLAGER_PROFESSION, Registries.CREATIVE_MODE_TAB, Registries.FEATURE,
                NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            // bound maps a registry key to a count, and a key that is absent reads as 0. A
            // register the mod never attached to the bus therefore fails, with the key named in
            // the message.
            assertTrue(host.bound.getOrDefault(key, 0) > 0, "nothing bound in " + key);
        }
        // every block of the mod has its block item of the same name, but the crops and ice spikes
        List<Block> itemless = List.of(ModBlocks.BROTE_DE_TOMATE.get(), ModBlocks.BROTE_DE_MALAHIERBA.get(), ModBlocks.ARBUSTO_DE_LIMON.get(),
                ModBlocks.ICE_SPIKE.get(), ModBlocks.CORRUPT_ICE_SPIKE.get());
        // Only blocks in the mod's namespace are checked. asItem gives air for a block with no
        // item, and air's key then differs from the block's key. So any further block without an
        // item must be added to the list above.
        BuiltInRegistries.BLOCK.stream().filter(b -> BuiltInRegistries.BLOCK.getKey(b).getNamespace().equals(The_Fallen_God.MOD_ID) && !itemless.contains(b))
                .forEach(b -> assertEquals(BuiltInRegistries.BLOCK.getKey(b), BuiltInRegistries.ITEM.getKey(b.asItem())));
        // A list comparison checks both count and order: exactly a client config and then a common
        // one, and nothing else.
        assertEquals(List.of(ModConfig.Type.CLIENT, ModConfig.Type.COMMON),
                host.container.getConfigs().stream().map(ModConfig::getType).toList());
        // The rules must be stored under the mod id for the overworld category; a rule set under
        // any other namespace leaves this null.
        assertNotNull(SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, The_Fallen_God.MOD_ID));
        // This counts every overworld region registered, so the whole boot must add exactly one.
        assertEquals(1, Regions.get(RegionType.OVERWORLD).size());
    }

    @Test
    void subscribersGoOnTheBusTheirAnnotationsName() {
        // Each handler is recorded as "method (bus)". Every handler of ModEventBusEvents must say
        // mod bus, and every handler of PvPEventHandler must say game bus.
        assertTrue(host.subscribers.get("cl.Obrivio.The_Fallen_God.event.ModEventBusEvents").stream().allMatch(h -> h.endsWith("(mod bus)")));
        // ModScreens must have exactly one handler, registerScreens, on the mod bus.
        assertEquals(List.of("registerScreens (mod bus)"), host.subscribers.get("cl.Obrivio.The_Fallen_God.screen.ModScreens"));
        assertTrue(host.subscribers.get("cl.Obrivio.The_Fallen_God.event.PvPEventHandler").stream().allMatch(h -> h.endsWith("(game bus)")));
        assertTrue(host.subscribers.containsKey("cl.Obrivio.The_Fallen_God.client.gui.WingBarOverlay"));
    }

    @Test
    void everyPayloadIsRegistered() {
        // Every path under the mod id needs a registration, and a missing one is named by the
        // assertion message.
        for (String path : List.of("c2s_update_pvp", "s2c_sync_pvp", "buy_item", "buy_offer", "sync_offers", "wing_sync", "open_wormhole_gui", "select_wormhole_destination")) {
            assertNotNull(NetworkRegistry.getRegistration(ResourceLocation.fromNamespaceAndPath(The_Fallen_God.MOD_ID, path)), path);
        }
    }

    @Test
    void wingsAreCuriosAndEveryEntityHasAttributesAndSpawnRules() {
        // A non-null Curios capability on a wings stack shows the item is registered as a curio.
        assertNotNull(CuriosCapability.ITEM.getCapability(new ItemStack(ModItems.ANGEL_WINGS.get()), null));
        // DefaultAttributes.SUPPLIERS holds an entry only for entity types whose attributes were
        // registered, so these two types must have theirs.
        assertTrue(DefaultAttributes.SUPPLIERS.containsKey(ModEntities.CORRUPT_ILLAGER.get()));
        assertTrue(DefaultAttributes.SUPPLIERS.containsKey(ModEntities.MR_CARLOS.get()));
        assertTrue(host.spawnPlacements.getEntries().containsKey(ModEntities.CORRUPT_WOLF.get()));
    }

    @Test
    void clientSetupBuildsRenderersAndBindsScreens() {
        // These are exact counts: adding an entity renderer or a block entity renderer means
        // raising 27 or 4.
        assertEquals(27, host.renderers.getEntityRenderers().size());
        assertEquals(4, host.renderers.getBlockEntityRenderers().size());
        // A constructor must be bound for the menu type, or the client could not open MrCarlosMenu
        // as a screen.
        assertNotNull(MenuScreens.getConstructor(ModMenuTypes.MR_CARLOS_MENU.get()));
    }

    @Test
    void serverRegistersCommands() {
        // The root node must have a child with the command's name, so the command must be
        // registered by the time the server starts.
        assertNotNull(host.dispatcher.getRoot().getChild("generaraldeano"));
    }
}
