package cl.Obrivio.The_Fallen_God.component;

import cl.Obrivio.The_Fallen_God.The_Fallen_God;

import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Register for the mod's item data components. It holds none yet; the wings keep their state in
 * the vanilla CUSTOM_DATA component.
 */
public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, The_Fallen_God.MOD_ID);

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
