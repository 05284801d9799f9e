// Stand-in for the host's class software.bernie.geckolib.model.GeoModel.
package software.bernie.geckolib.model;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

/** One baked model (bones by name) shared by every instance this model renders. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final BakedGeoModel bakedModel = new BakedGeoModel();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>(bakedModel);

    public abstract ResourceLocation getTextureResource(T animatable);

    public BakedGeoModel getBakedModel() {
        return bakedModel;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    public Optional<GeoBone> getBone(String name) {
        return bakedModel.getBone(name);
    }

    /** One animation step of the instance's controllers, then the model's own bone changes. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).animate(animationState);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
