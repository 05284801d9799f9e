// Stand-in for the host's class software.bernie.geckolib.core.animation.RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/** The names of the animations to play, in order. */
public class RawAnimation {
    private final List<String> animationStages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        animationStages.add(animationName);
        return this;
    }

    public List<String> getAnimationStages() {
        return animationStages;
    }

    @Override
    public String toString() {
        return "RawAnimation" + animationStages;
    }
}
