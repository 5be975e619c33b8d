// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.cache.object.BakedGeoModel: the bone tree of a loaded model.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

/**
 * Carries no model properties, unlike GeckoLib's record, which also holds them.
 */
public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) {
        for (GeoBone bone : topLevelBones) {
            GeoBone found = searchForChildBone(bone, name);
            if (found != null) {
                return Optional.of(found);
            }
        }
        return Optional.empty();
    }

    private GeoBone searchForChildBone(GeoBone parent, String name) {
        if (parent.getName().equals(name)) {
            return parent;
        }
        for (GeoBone bone : parent.getChildBones()) {
            GeoBone found = searchForChildBone(bone, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
