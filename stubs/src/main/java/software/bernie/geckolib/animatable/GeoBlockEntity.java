// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.animatable.GeoBlockEntity: block entity animatable; triggers run on the manager of its position directly (no network sync).
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.util.RenderUtil;

public interface GeoBlockEntity extends GeoAnimatable {
    @Override
    default double getTick(Object blockEntity) {
        return RenderUtil.getCurrentTick();
    }

    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((BlockEntity) this).getBlockPos().hashCode()).tryTriggerAnimation(controllerName, animName);
    }
}
