package cl.Obrivio.The_Fallen_God.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Asfixia: the victim cannot catch its breath. Every tick it loses 5 air per level on top of the
 * normal change, so the air bar empties even out of water (where 4 per tick come back) and empties
 * six times as fast under water. Once the air is gone, drowning takes over as usual.
 */
public class AsfixiaEffect extends MobEffect {
    public AsfixiaEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        int air = livingEntity.getAirSupply();
        // Stops at 0, so the drowning countdown below 0 keeps its own pace.
        if (air > 0) {
            livingEntity.setAirSupply(Math.max(0, air - 5 * (amplifier + 1)));
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
