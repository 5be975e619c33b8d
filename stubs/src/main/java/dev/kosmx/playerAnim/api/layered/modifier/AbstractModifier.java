// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.modifier.AbstractModifier: wraps an animation.
package dev.kosmx.playerAnim.api.layered.modifier;

import javax.annotation.Nullable;

import dev.kosmx.playerAnim.api.layered.IAnimation;

public abstract class AbstractModifier implements IAnimation {
    @Nullable
    protected IAnimation anim;

    @Override
    public boolean isActive() {
        return anim != null && anim.isActive();
    }
}
