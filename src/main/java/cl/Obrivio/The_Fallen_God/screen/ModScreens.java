/*
 * Binds three menu types to their client screen constructors when RegisterMenuScreensEvent fires
 * on the mod bus on the client. Opening one of those menus then shows the matching screen.
 */
package cl.Obrivio.The_Fallen_God.screen;

import cl.Obrivio.The_Fallen_God.inventory.ModMenuTypes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(
        modid = "the_fallen_god",
        bus = EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ModScreens {

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Each factory receives the menu, player inventory and title of the opened container.
        // get() resolves the menu type, which must already be registered when this event fires.
        event.register(
                ModMenuTypes.MR_CARLOS_MENU.get(),
                (menu, inventory, title) -> new MrPantalla(menu, inventory, title)
        );
        event.register(
                ModMenuTypes.CABALLERO_REDIMIDO_MENU.get(),
                (menu, inventory, title) -> new CaballeroRedimidoScreen(menu, inventory, title)
        );
        event.register(
                ModMenuTypes.TRAP_CRAFTING_MENU.get(),
                (menu, inventory, title) -> new TrapCraftingScreen(menu, inventory, title)
        );
    }

}
