// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.animatable.GeoItem: item animatable with its render provider hook.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.util.RenderUtil;

public interface GeoItem extends GeoAnimatable {
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }

    @Override
    default double getTick(Object itemStack) {
        return RenderUtil.getCurrentTick();
    }
}
