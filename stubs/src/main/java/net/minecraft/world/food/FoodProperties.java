// Stand-in for Minecraft 1.21 net.minecraft.world.food.FoodProperties: only what the mod calls, plain state.
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<PossibleEffect> effects) {
    public int eatDurationTicks() {
        return (int) (this.eatSeconds * 20.0F);
    }

    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
    }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private float eatSeconds = 1.6F;
        /**
         * Nothing in this builder adds to this list, so every built food has no effects, unlike
         * vanilla, whose builder fills it through an effect method.
         */
        private final List<PossibleEffect> effects = new ArrayList<>();

        public Builder nutrition(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public Builder saturationModifier(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public Builder alwaysEdible() {
            this.canAlwaysEat = true;
            return this;
        }

        public Builder fast() {
            this.eatSeconds = 0.8F;
            return this;
        }

        public FoodProperties build() {
            float saturation = (float) this.nutrition * this.saturationModifier * 2.0F;
            return new FoodProperties(this.nutrition, saturation, this.canAlwaysEat, this.eatSeconds, List.copyOf(this.effects));
        }
    }
}
