// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.animation.AnimationProcessor: the bones of the active model by name.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(BakedGeoModel model) {
        this.bones.clear();
        for (GeoBone bone : model.topLevelBones()) {
            registerGeoBone(bone);
        }
    }

    /**
     * This stub only indexes each bone and its children by name, unlike GeckoLib, which also saves
     * each bone's initial snapshot while registering it.
     */
    private void registerGeoBone(GeoBone bone) {
        this.bones.put(bone.getName(), bone);
        for (GeoBone child : bone.getChildBones()) {
            registerGeoBone(child);
        }
    }

    @Nullable
    public GeoBone getBone(String boneName) {
        return this.bones.get(boneName);
    }
}
