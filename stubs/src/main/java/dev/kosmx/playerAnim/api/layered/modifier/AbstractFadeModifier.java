// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier: a timed cross-fade of the given length and ease.
package dev.kosmx.playerAnim.api.layered.modifier;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Ease;

public abstract class AbstractFadeModifier extends AbstractModifier {
    protected final int length;
    protected int time = 0;
    @Nullable
    protected IAnimation beginAnimation;
    protected final Ease ease;

    protected AbstractFadeModifier(int length, Ease ease) {
        this.length = length;
        this.ease = ease;
    }

    public static AbstractFadeModifier standardFadeIn(int length, Ease ease) {
        return new AbstractFadeModifier(length, ease) {};
    }

    public void setBeginAnimation(@Nullable IAnimation beginAnimation) {
        this.beginAnimation = beginAnimation;
    }

    public int getLength() {
        return length;
    }

    public Ease getEase() {
        return ease;
    }

    @Override
    public boolean isActive() {
        return this.time <= this.length && this.length > 0 || super.isActive();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.beginAnimation != null && this.beginAnimation.isActive()) {
            this.beginAnimation.tick();
        }
        this.time++;
    }
}
