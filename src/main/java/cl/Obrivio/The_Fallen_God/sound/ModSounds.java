/*
 * Declares the mod's sound events and registers them through one deferred register under the
 * "the_fallen_god" namespace. Each constant is a supplier from that register, and its sound event
 * is only created when the registry is filled, so call get() only after that. register(eventBus)
 * must be called once on the mod bus, or none of these entries will exist.
 */
package cl.Obrivio.The_Fallen_God.sound;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * This must stay declared above the sound constants. Static fields initialize top to bottom,
     * and registerSoundEvent reads this field, so moving it below them would hand every call a
     * null register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister
            .create(BuiltInRegistries.SOUND_EVENT, "the_fallen_god");

    //=== Sonidos de la abominación y de los cortes ===
    public static final Supplier<SoundEvent> C_ABOMINATION_IDLE = registerSoundEvent("idle_c_abomination");
    public static final Supplier<SoundEvent> C_ABOMINATION_HURT = registerSoundEvent("hurt_c_abomination");
    public static final Supplier<SoundEvent> C_ABOMINATION_DED = registerSoundEvent("ded_c_abomination");
    public static final Supplier<SoundEvent> C_ABOMINATION_STEP = registerSoundEvent("step_c_abomination");
    public static final Supplier<SoundEvent> NEUTRAL_SLASH = registerSoundEvent("neutral_slash");
    public static final Supplier<SoundEvent> EVIL_SLASH = registerSoundEvent("evil_slash");

    //=== Sonidos para Chamaco ===
    public static final Supplier<SoundEvent> CHAMACO_MIAW = registerSoundEvent("chamaco_miaw");
    public static final Supplier<SoundEvent> CHAMACO_PURR = registerSoundEvent("chamaco_purr");
    public static final Supplier<SoundEvent> CHAMACO_DED = registerSoundEvent("chamaco_ded");

    //=== Sonidos para el cocodrilo ===
    public static final Supplier<SoundEvent> COCODRILO_DEATH = registerSoundEvent("cocodrilo_death");
    public static final Supplier<SoundEvent> COCODRILO_ATTACK = registerSoundEvent("cocodrilo_attack");
    public static final Supplier<SoundEvent> COCODRILO_HISS = registerSoundEvent("cocodrilo_hiss");
    public static final Supplier<SoundEvent> COCODRILO_GROWL = registerSoundEvent("cocodrilo_growl");

    /**
     * The same name serves as the registry path and the event id, so "neutral_slash" becomes
     * the_fallen_god:neutral_slash. A variable-range event has no fixed hearing distance; it
     * follows the volume it is played at.
     */
    private static Supplier<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("the_fallen_god", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
