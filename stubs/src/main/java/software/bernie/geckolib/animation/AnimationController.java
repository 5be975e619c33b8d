// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.animation.AnimationController: keeps its current and triggered RawAnimation. There is no animation clock here: a triggered animation stays current for one handling pass, then the handler runs again.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>(0);
    @Nullable
    protected RawAnimation currentRawAnimation;
    @Nullable
    protected RawAnimation triggeredAnimation;
    protected State animationState = State.STOPPED;

    /**
     * Ignores the animatable and transition ticks; GeckoLib keeps both and blends into a new
     * animation over those ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    public String getName() {
        return this.name;
    }

    public State getAnimationState() {
        return this.animationState;
    }

    @Nullable
    public RawAnimation getCurrentRawAnimation() {
        return this.currentRawAnimation;
    }

    public void setAnimation(@Nullable RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        this.currentRawAnimation = rawAnimation;
        this.animationState = State.RUNNING;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = this.triggerableAnimations.get(animName);
        if (anim == null) {
            return false;
        }
        this.triggeredAnimation = anim;
        setAnimation(anim);
        return true;
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }

    /** Runs one handling pass: a pending triggered animation wins, otherwise the state handler decides. */
    public PlayState handleAnimationState(AnimationState<T> state) {
        state.withController(this);
        if (this.triggeredAnimation != null) {
            setAnimation(this.triggeredAnimation);
            this.triggeredAnimation = null;
            return PlayState.CONTINUE;
        }
        PlayState result = this.stateHandler.handle(state);
        if (result == PlayState.STOP) {
            stop();
        }
        return result;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    /**
     * Only two states exist here; GeckoLib also has TRANSITIONING and PAUSED, and its setAnimation
     * enters TRANSITIONING rather than RUNNING.
     */
    public enum State {
        RUNNING,
        STOPPED
    }
}
