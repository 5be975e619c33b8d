/*
 * Turns the THORNS effect into a charge counter. Each hit from another living entity reflects part
 * of the damage and spends one amplifier level, and when the effect runs out it also steps down
 * one level. The class annotation registers both static handlers for their events. Both handlers
 * rebuild the effect at amplifier minus one with a fresh 600-tick duration, so an instance at
 * amplifier 0 ends for good.
 */
package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

@EventBusSubscriber(modid = "the_fallen_god")
public class ThornsEffect extends MobEffect {
    public ThornsEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @SubscribeEvent
    public static void onEntityDamaged(LivingIncomingDamageEvent event) {
        LivingEntity victim = event.getEntity();

        if (victim.hasEffect(ModEffects.THORNS)) {
            // Obtén el efecto actual y su nivel
            MobEffectInstance currentEffect = victim.getEffect(ModEffects.THORNS);
            if (currentEffect == null) return;

            // Verifica que el atacante sea una entidad viva distinta de la víctima
            Entity attacker = event.getSource().getEntity();
            // A null or non-living source entity, or damage the victim dealt to itself, returns
            // early and leaves the effect untouched.
            if (!(attacker instanceof LivingEntity livingAttacker) || attacker == victim) {
                return;
            }

            // Calcular daño reflejado
            int amplifier = currentEffect.getAmplifier();
            // Amplifier 0 reflects half the damage and each level adds a quarter: 8 damage at
            // amplifier 2 reflects 8 × 1.0 = 8.
            float multiplier = 0.5f + (amplifier * 0.25f);
            float damageDealt = event.getAmount();
            float reflectedDamage = damageDealt * multiplier;

            // Consumir el efecto, before reflecting, so a thorned attacker's reflection back finds
            // none left to reflect again
            victim.removeEffect(ModEffects.THORNS);

            // Aplicar daño al atacante
            livingAttacker.hurt(victim.damageSources().thorns(victim), reflectedDamage);

            // Reducir el nivel
            if (amplifier > 0) {
                // 600 ticks is 30 seconds. A new instance has to be added because the old one was
                // removed above, so it cannot be lowered in place.
                victim.addEffect(new MobEffectInstance(
                        ModEffects.THORNS,
                        600, // Reestablece la duración
                        amplifier - 1,
                        currentEffect.isAmbient(),
                        currentEffect.isVisible(),
                        currentEffect.showIcon()
                ));
            }
        }
    }
    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        MobEffectInstance expiredInstance = event.getEffectInstance();

        // Only THORNS expiries are handled, matched by comparing the registered effect value. At
        // amplifier 0 nothing is re-added, which ends the chain.
        if (expiredInstance != null && expiredInstance.getEffect().value() == ModEffects.THORNS.value()) {
            LivingEntity entity = event.getEntity();
            int currentAmplifier = expiredInstance.getAmplifier();

            // Si aún tiene cargas disponibles
            if (currentAmplifier > 0) {
                entity.addEffect(new MobEffectInstance(
                        ModEffects.THORNS,
                        600, // Duración reinicializada
                        currentAmplifier - 1,
                        expiredInstance.isAmbient(),
                        expiredInstance.isVisible(),
                        expiredInstance.showIcon()
                ));
            }
        }
    }
}
