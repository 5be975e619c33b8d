/*
 * Registers the mod's mob effects through one deferred register under the_fallen_god. Each Holder
 * field is returned by a register call and backed by a supplier that builds the effect only when
 * the registry event fires. That happens only after register(eventBus) has hooked the deferred
 * register onto the bus. Two of the suppliers also attach an attribute modifier to the effect they
 * build.
 */
package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<net.minecraft.world.effect.MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "the_fallen_god");

    /**
     * Armor is scaled with ADD_MULTIPLIED_TOTAL. At amplifier 0 the amount of -0.25 turns 20 armor
     * into 20 × (1 − 0.25) = 15, and the amount grows with each amplifier level.
     */
    public static final Holder<MobEffect> CORRUPT_EFFECT = MOB_EFFECTS.register(
            "corrupt_effect", () -> new CorruptEffect(
                    MobEffectCategory.HARMFUL,
                    0x460068)
                    .addAttributeModifier(Attributes.ARMOR,
                    ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_effect"),
                    -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    public static final Holder<MobEffect> ASFIXIA = MOB_EFFECTS.register(
            "asfixia", () -> new AsfixiaEffect(MobEffectCategory.HARMFUL, 0x3A5F6B));

    public static final Holder<MobEffect> MINING_CURSE = MOB_EFFECTS.register(
            "maldicion_minera", () -> new MiningCurseEffect(MobEffectCategory.HARMFUL, 0x9352D9));

    public static final Holder<MobEffect> ENERGIZADO = MOB_EFFECTS.register(
            "energizado", () -> new EnergizadoEffect(MobEffectCategory.BENEFICIAL, 0xFFD700));

    /**
     * Attack speed uses the same operation: 0.1 at amplifier 0 raises a base of 4.0 to 4.4.
     */
    public static final Holder<MobEffect> HALLOW_EFFECT = MOB_EFFECTS.register(
            "hallow_effect", () -> new HallowEffect(MobEffectCategory.BENEFICIAL, 0xFFF700)
                    .addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("the_fallen_god", "hallow_attack_speed"),
                            0.1f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    public static final Holder<MobEffect> THORNS = MOB_EFFECTS.register("espinas",
            () -> new ThornsEffect(MobEffectCategory.BENEFICIAL, 0x1D2200));

    public static final Holder<MobEffect> AIR_BOOST = MOB_EFFECTS.register(
            "impulso_aereo", () -> new AirBoostEffect(MobEffectCategory.BENEFICIAL, 0x00D7FF));

    public static final Holder<MobEffect> WORMHOLE_EFFECT = MOB_EFFECTS.register(
            "agujero_de_gusano", () -> new WormholeEffect(MobEffectCategory.BENEFICIAL, 0x1BFF));

    /**
     * This must receive the bus that fires registry events; until that happens the Holder fields
     * above stay unresolved.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
