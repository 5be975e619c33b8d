// Stand-in for Minecraft 1.21 net.minecraft.world.item.alchemy.Potion: only what the mod calls, plain state.
package net.minecraft.world.item.alchemy;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    @Nullable
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public boolean hasInstantEffects() {
        for (MobEffectInstance effect : effects) {
            if (effect.getEffect().value().isInstantenous()) return true;
        }
        return false;
    }
}
