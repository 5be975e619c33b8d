// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer: plays one KeyframeAnimation tick by tick.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private boolean isRunning = true;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this.data = animation;
    }

    public KeyframeAnimation getData() {
        return data;
    }

    @Override
    public boolean isActive() {
        // This is always true here, since nothing ticks or stops the player; PlayerAnimator's
        // player stops once the animation ends.
        return isRunning;
    }
}
