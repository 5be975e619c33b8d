/*
 * Creates the mod's deferred register for enchantment entity-effect codecs under the
 * the_fallen_god namespace and lets it be attached to the mod event bus.
 */
package cl.Obrivio.The_Fallen_God.enchantment;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEnchantmentEffects {
    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENTITY_ENCHANTMENT_EFFECTS = DeferredRegister.create(
            Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "the_fallen_god");

    /**
     * Without this call the register is never hooked to the bus, so nothing added to it would
     * reach the game registry.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_ENCHANTMENT_EFFECTS.register(eventBus);
    }

}
