// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.core.util.Ease: only the easings the mod uses.
package dev.kosmx.playerAnim.core.util;

public enum Ease {
    INQUAD,
    OUTQUAD
}
