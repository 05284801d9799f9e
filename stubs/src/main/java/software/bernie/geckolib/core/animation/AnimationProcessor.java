// Stand-in for the host's class software.bernie.geckolib.core.animation.AnimationProcessor.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.model.GeoModel;

/** Gives the animating code the bones of its model (null for a name the model has no bone for). */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final GeoModel<T> model;

    public AnimationProcessor(GeoModel<T> model) {
        this.model = model;
    }

    public CoreGeoBone getBone(String boneName) {
        return model.getBone(boneName).orElse(null);
    }
}
