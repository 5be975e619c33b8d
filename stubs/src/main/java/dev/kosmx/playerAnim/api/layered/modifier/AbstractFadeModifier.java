// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.modifier.AbstractFadeModifier: a timed cross-fade of the given length and ease.
package dev.kosmx.playerAnim.api.layered.modifier;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.core.util.Ease;

public abstract class AbstractFadeModifier extends AbstractModifier {
    protected final int length;
    protected int time = 0;

    protected AbstractFadeModifier(int length, Ease ease) {
        this.length = length;
    }

    public static AbstractFadeModifier standardFadeIn(int length, Ease ease) {
        return new AbstractFadeModifier(length, ease) {};
    }

    /**
     * Empty in this stub; PlayerAnimator keeps this animation and fades out from it.
     */
    public void setBeginAnimation(@Nullable IAnimation beginAnimation) {
    }

    @Override
    public boolean isActive() {
        return this.time <= this.length && this.length > 0 || super.isActive();
    }
}
