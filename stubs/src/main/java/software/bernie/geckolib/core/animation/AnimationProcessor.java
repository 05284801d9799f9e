// Stand-in for the host's class software.bernie.geckolib.core.animation.AnimationProcessor.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** Gives the animating code the bones of its model. */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final BakedGeoModel model;

    public AnimationProcessor(BakedGeoModel model) {
        this.model = model;
    }

    public CoreGeoBone getBone(String boneName) {
        return model.getBone(boneName).orElse(null);
    }
}
