/*
 * Registers six potions under the "the_fallen_god" namespace through one deferred register, and
 * each potion is built lazily from a single effect instance. register must be handed the mod event
 * bus so that the entries exist when the potion registry is filled.
 */
package cl.Obrivio.The_Fallen_God.potion;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModPotions {

    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(BuiltInRegistries.POTION, "the_fallen_god");

    /**
     * Durations are in game ticks, so 600 is 30 seconds at the standard 20 ticks per second.
     * Amplifier 0 is effect level I.
     */
    public static final Holder<Potion> CORRUPT_POTION = POTIONS.register("corrupt_potion", () ->
            new Potion(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 600, 0)));

    public static final Holder<Potion> TURBID_WATER = POTIONS.register("turbid_water", () ->
            new Potion(new MobEffectInstance(MobEffects.CONFUSION, 600, 0)));


    /**
     * Amplifier 4 gives effect level V.
     */
    public static final Holder<Potion> THORNS_POTION = POTIONS.register("thorns_potion", () ->
            new Potion(new MobEffectInstance(ModEffects.THORNS, 600, 4)));

    public static final Holder<Potion> AIR_BOOST_POTION = POTIONS.register("air_boost_potion", () ->
            new Potion(new MobEffectInstance(ModEffects.AIR_BOOST, 600, 0)));

    /**
     * Same effect as the air boost potion at double the length: 1200 ticks, or 60 seconds.
     */
    public static final Holder<Potion> LONG_AIR_BOOST_POTION = POTIONS.register("long_air_boost_potion", () ->
            new Potion(new MobEffectInstance(ModEffects.AIR_BOOST, 1200, 0)));

    /**
     * Lasts a single tick.
     */
    public static final Holder<Potion> WORMHOLE_POTION = POTIONS.register("wormhole_potion", () ->
            new Potion(new MobEffectInstance(ModEffects.WORMHOLE_EFFECT, 1, 0)));

    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
