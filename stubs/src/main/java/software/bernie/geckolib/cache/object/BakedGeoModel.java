// Stand-in for the host's class software.bernie.geckolib.cache.object.BakedGeoModel.
package software.bernie.geckolib.cache.object;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * The model's bones by name. The host bakes them from the model's .geo.json, which is not
 * available here, so a bone is made the first time its name is asked for.
 */
public class BakedGeoModel {
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public Optional<GeoBone> getBone(String name) {
        return Optional.of(bones.computeIfAbsent(name, GeoBone::new));
    }

    public Collection<GeoBone> topLevelBones() {
        return bones.values();
    }
}
