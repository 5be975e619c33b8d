// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.animation.Animation: only its LoopType constants are used by the mod.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Holds only a name, length and loop type; GeckoLib's record also carries bone animations and
 * keyframes.
 */
public record Animation(String name, double length, Animation.LoopType loopType) {
    @FunctionalInterface
    public interface LoopType {
        LoopType PLAY_ONCE = (animatable, controller, currentAnimation) -> false;
        LoopType HOLD_ON_LAST_FRAME = (animatable, controller, currentAnimation) -> false;
        LoopType LOOP = (animatable, controller, currentAnimation) -> true;

        boolean shouldPlayAgain(GeoAnimatable animatable, AnimationController<? extends GeoAnimatable> controller, Animation currentAnimation);
    }
}
