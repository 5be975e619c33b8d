/*
 * Registers the mod's three menu types in the the_fallen_god namespace through a deferred
 * register. Each factory ignores the extra buffer data and builds its menu with the client-side
 * two-argument constructor, so a menu created from the registered type never holds the entity.
 * register(bus) must be called on the mod event bus; until it runs, the holders cannot resolve,
 * and each menu constructor calls .get() on one of them.
 */
package cl.Obrivio.The_Fallen_God.inventory;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "the_fallen_god");

    /**
     * IMenuTypeExtension.create gives the factory the buffer that the server writes when it opens
     * the screen; here it goes unused.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<MrCarlosMenu>> MR_CARLOS_MENU =
            MENU_TYPES.register("mr_carlos_menu", () ->
                    IMenuTypeExtension.create((windowId, inv, data) ->
                            new MrCarlosMenu(windowId, inv)));

    public static final DeferredHolder<MenuType<?>, MenuType<CaballeroRedimidoMenu>> CABALLERO_REDIMIDO_MENU =
            MENU_TYPES.register("caballero_redimido_menu", () ->
                    IMenuTypeExtension.create((windowId, inv, data) ->
                            new CaballeroRedimidoMenu(windowId, inv)));

    public static final DeferredHolder<MenuType<?>, MenuType<TrapCraftingMenu>> TRAP_CRAFTING_MENU =
            MENU_TYPES.register("trap_crafting_menu", () ->
                    IMenuTypeExtension.create((containerId, playerInv, data) ->
                            new TrapCraftingMenu(containerId, playerInv)));

    public static void register(IEventBus bus) {
        MENU_TYPES.register(bus);
    }
}
