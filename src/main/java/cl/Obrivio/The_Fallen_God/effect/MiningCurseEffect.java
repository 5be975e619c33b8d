/*
 * A bare mob effect that only forwards its category and color to MobEffect and adds no behavior.
 */
package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class MiningCurseEffect extends MobEffect {
    public MiningCurseEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
