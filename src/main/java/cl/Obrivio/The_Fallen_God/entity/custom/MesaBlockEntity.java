/*
 * Block entity that gives each placed table its own GeckoLib animation state and runs one looping
 * idle animation on it, timed by GeckoLib's shared render tick rather than any counter stored in
 * the block.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;
import software.bernie.geckolib.util.RenderUtil;

/**
 * MesaBlockEntity: links the table block to GeckoLib. MesaRender reads the block state from it to
 * pick the texture and hide the legs.
 */
public class MesaBlockEntity extends BlockEntity implements GeoAnimatable {
    /**
     * Built from this instance and returned unchanged by getAnimatableInstanceCache, so the
     * controller state registered below persists here from frame to frame.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MesaBlockEntity(BlockPos pos, BlockState state) {
        // The type is fetched from its registry holder, so the block entity type must already be
        // registered before any table is placed or loaded.
        super(ModBlockEntities.MESA_BE.get(), pos, state);
    }

    /**
     * A transition length of 0 starts the loop with no blend.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Single idle loop, like the chair.
        controllers.add(new AnimationController<>(this, "mesa_controller", 0, state ->
                state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object blockEntity) {
        return RenderUtil.getCurrentTick();
    }
}
