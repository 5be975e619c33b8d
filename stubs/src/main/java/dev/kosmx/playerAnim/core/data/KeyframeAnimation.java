// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.core.data.KeyframeAnimation: only timing (no keyframes are evaluated here).
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
    public final int endTick;
    public final boolean isInfinite;

    public KeyframeAnimation(int endTick, boolean isInfinite) {
        this.endTick = endTick;
        this.isInfinite = isInfinite;
    }
}
