// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer: plays one KeyframeAnimation tick by tick.
package dev.kosmx.playerAnim.api.layered;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;
    private int currentTick;
    private boolean isRunning = true;

    public KeyframeAnimationPlayer(KeyframeAnimation animation) {
        this.data = animation;
    }

    public KeyframeAnimation getData() {
        return data;
    }

    public int getTick() {
        return currentTick;
    }

    public void stop() {
        isRunning = false;
    }

    @Override
    public boolean isActive() {
        return isRunning;
    }

    @Override
    public void tick() {
        if (!isRunning) {
            return;
        }
        currentTick++;
        if (!data.isInfinite && currentTick > data.endTick) {
            stop();
        }
    }
}
