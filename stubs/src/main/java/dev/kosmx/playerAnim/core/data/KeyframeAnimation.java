// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.core.data.KeyframeAnimation: only timing (no keyframes are evaluated here).
package dev.kosmx.playerAnim.core.data;

public final class KeyframeAnimation {
    public KeyframeAnimation(int endTick, boolean isInfinite) {
    }
}
