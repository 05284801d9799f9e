// Stand-in for the host's class software.bernie.geckolib.core.animation.AnimationController.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Keeps its handler (predicate) and calls it on each animation step. There are no keyframes or
 * animation lengths here, so an animation runs until the handler stops it, the controller is reset
 * or another one is set.
 */
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    /** Names of the animations triggered so far, in order. */
    protected final List<String> triggeredAnimations = new ArrayList<>();
    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;
    protected boolean running;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> animationHandler) {
        this(animatable, name, 0, animationHandler);
    }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    /** Makes the named triggerable animation current; false if this controller has none of that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null)
            return false;
        triggeredAnimation = anim;
        triggeredAnimations.add(animName);
        setAnimation(anim);
        return true;
    }

    /** One animation step: runs the handler; a STOP stops the current animation unless a triggered one plays. */
    public PlayState process(AnimationState<T> state) {
        state.withController(this);
        PlayState result = stateHandler.handle(state);
        if (triggeredAnimation != null)
            setAnimation(triggeredAnimation);
        else if (result == PlayState.STOP)
            running = false;
        return result;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        currentRawAnimation = rawAnimation;
        running = rawAnimation != null;
    }

    public boolean hasAnimationFinished() {
        return !running;
    }

    /** Stops the current animation (the raw animation stays readable); the next one set starts anew. */
    public void forceAnimationReset() {
        running = false;
        triggeredAnimation = null;
    }

    /**
     * Ignored here, like the constructor's transitionTickTime; GeckoLib eases from one animation
     * into the next over this many ticks.
     */
    public void setTransitionLength(int ticks) {
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public List<String> getTriggeredAnimations() {
        return triggeredAnimations;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
