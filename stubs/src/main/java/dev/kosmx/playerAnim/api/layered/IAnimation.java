// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.IAnimation: an animation layer that ticks while active.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
    boolean isActive();
}
