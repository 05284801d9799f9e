// Stand-in for the host's class software.bernie.geckolib.cache.object.BakedGeoModel.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

/** The model's bones, baked from its .geo.json; parents are not read, so each bone is top-level. */
public class BakedGeoModel {
    private final List<GeoBone> bones;

    public BakedGeoModel(List<GeoBone> bones) {
        this.bones = bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return bones.stream().filter(bone -> bone.getName().equals(name)).findFirst();
    }

    public List<GeoBone> topLevelBones() {
        return bones;
    }
}
