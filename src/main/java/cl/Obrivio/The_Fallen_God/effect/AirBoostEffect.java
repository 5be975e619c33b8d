package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Air boost. While it lasts WingItem lets the wings fly without spending their flight time; the
 * class itself adds no behaviour.
 */
public class AirBoostEffect extends MobEffect {
    public AirBoostEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
