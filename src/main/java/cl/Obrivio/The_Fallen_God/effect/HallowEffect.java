package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Hallow. Its attack-speed bonus (+10% per level) is the attribute modifier ModEffects attaches;
 * ArcangelsSword stacks its level and spends it. The class itself adds no behaviour.
 */
public class HallowEffect extends MobEffect {
    public HallowEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
