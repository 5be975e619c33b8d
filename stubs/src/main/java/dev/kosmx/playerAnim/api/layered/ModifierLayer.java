// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.ModifierLayer: holds one animation plus the fades applied to it.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier;
import dev.kosmx.playerAnim.api.layered.modifier.AbstractModifier;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private final List<AbstractModifier> modifiers = new ArrayList<>();
    @Nullable
    T animation;

    public ModifierLayer() {
    }

    @Nullable
    public T getAnimation() {
        return animation;
    }

    public void setAnimation(@Nullable T animation) {
        this.animation = animation;
    }

    public void replaceAnimationWithFade(AbstractFadeModifier fadeModifier, @Nullable T newAnimation, boolean fadeFromNothing) {
        if (fadeFromNothing || this.getAnimation() != null && this.getAnimation().isActive()) {
            fadeModifier.setBeginAnimation(this.getAnimation());
            // The modifier is only added to the list here; unlike PlayerAnimator, it is not linked
            // to this layer, so its anim stays null.
            this.modifiers.add(fadeModifier);
        }
        this.setAnimation(newAnimation);
    }

    @Override
    public boolean isActive() {
        if (animation != null && animation.isActive()) {
            return true;
        }
        for (AbstractModifier modifier : modifiers) {
            if (modifier.isActive()) {
                return true;
            }
        }
        return false;
    }
}
