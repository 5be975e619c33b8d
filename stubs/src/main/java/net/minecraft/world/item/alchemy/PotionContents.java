// Stand-in for Minecraft 1.21 net.minecraft.world.item.alchemy.PotionContents: only what the mod calls, plain state.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public PotionContents withPotion(Holder<Potion> potion) {
        return new PotionContents(Optional.of(potion), this.customColor, this.customEffects);
    }

    public boolean is(Holder<Potion> potion) {
        return this.potion.isPresent() && (this.potion.get() == potion || this.potion.get().value() == potion.value());
    }

    public Iterable<MobEffectInstance> getAllEffects() {
        List<MobEffectInstance> all = new ArrayList<>();
        this.potion.ifPresent(holder -> all.addAll(holder.value().getEffects()));
        all.addAll(this.customEffects);
        return all;
    }
}
