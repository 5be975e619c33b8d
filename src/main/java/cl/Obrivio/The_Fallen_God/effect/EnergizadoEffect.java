package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Energizado. A full copper set only stays safe from lightning while the wearer has this effect
 * (CopperSet checks for it); the class itself adds no behaviour.
 */
public class EnergizadoEffect extends MobEffect {
    public EnergizadoEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
