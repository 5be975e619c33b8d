/*
 * Gives the trap crafting block a GeckoLib-animated block entity: one controller loops the idle
 * animation and can also play the one-shot use animation when it is triggered by name. Callers
 * play the use animation through triggerUseAnimation, which depends on the controller and trigger
 * names registered in registerControllers.
 */
package cl.Obrivio.The_Fallen_God.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TrapCraftingBlockEntity extends BlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("anim_idle");
    private static final RawAnimation USE_ANIM = RawAnimation.begin().thenPlay("anim_use");

    public TrapCraftingBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRAP_CRAFTING_BE.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Zero transition ticks switch animations without blending, and the handler always returns
        // the idle loop, so idle plays whenever no triggered animation is running.
        controllers.add(new AnimationController<>(this, "controller", 0, state ->
                state.setAndContinue(IDLE_ANIM)
        ).triggerableAnim("anim_use", USE_ANIM));
    }

    public void triggerUseAnimation() {
        // Both strings must match the controller name and trigger name given in
        // registerControllers.
        this.triggerAnim("controller", "anim_use");
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
