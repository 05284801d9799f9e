// Stand-in for the host's class software.bernie.geckolib.model.GeoModel.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

/** The model baked from its .geo.json when first used, shared (with its bones' state) by every instance it renders. */
public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>(this);
    private ResourceLocation bakedLocation;
    private BakedGeoModel bakedModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    /** Reads assets/<ns>/<path> from the classpath (once per location): one bone per entry of the geometry's "bones". */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // Only the last location is kept, so switching locations re-reads the file and gives fresh
        // bones; GeckoLib bakes every model once, at resource load.
        if (location.equals(bakedLocation))
            return bakedModel;
        String file = "assets/" + location.m_135827_() + "/" + location.m_135815_();
        List<GeoBone> bones = new ArrayList<>();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null)
                throw new IllegalStateException("Missing model file " + file);
            for (JsonElement geometry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("minecraft:geometry"))
                for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones"))
                    bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable model file " + file, e);
        }
        bakedLocation = location;
        return bakedModel = new BakedGeoModel(bones);
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    /** A bone of the model last baked (empty before the model is first used). */
    public Optional<GeoBone> getBone(String name) {
        return bakedModel == null ? Optional.empty() : bakedModel.getBone(name);
    }

    /** One animation step of the instance's controllers, then the model's own bone changes. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).animate(animationState);
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
