// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.cache.object.GeoBone: a named bone with plain rotation, position, scale and visibility.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class GeoBone {
    private final String name;
    private final List<GeoBone> children = new ArrayList<>();

    public GeoBone(@Nullable GeoBone parent, String name, Boolean mirror, @Nullable Double inflate, @Nullable Boolean dontRender, @Nullable Boolean reset) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<GeoBone> getChildBones() {
        return this.children;
    }

    /**
     * These setters store nothing, unlike GeckoLib, where they change the bone's visibility and
     * rotation.
     */
    public void setHidden(boolean hidden) {
    }

    public void setRotX(float value) {
    }

    public void setRotY(float value) {
    }

    @Override
    public String toString() {
        return "GeoBone{" + this.name + "}";
    }
}
