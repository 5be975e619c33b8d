package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Corruption. Its armor penalty (-25% of total armor) is the attribute modifier ModEffects
 * attaches; the class itself adds no behaviour.
 */
public class CorruptEffect extends MobEffect {
    public CorruptEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
