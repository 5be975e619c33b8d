/*
 * Gives the chair block a block entity that GeckoLib can animate. It registers one controller that
 * always loops the idle clip, hands out its instance cache, and uses the current render tick as
 * the animation time.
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
 * SillaBlockEntity: Vincula el bloque de la silla con el motor de animación de GeckoLib.
 */
public class SillaBlockEntity extends BlockEntity implements GeoAnimatable {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SillaBlockEntity(BlockPos pos, BlockState state) {
        // The block entity type comes from the mod's registry, so it must be registered before
        // this constructor runs.
        super(ModBlockEntities.SILLA_BE.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "silla_controller", 0, state -> {
            // Animación de reposo en bucle
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object blockEntity) {
        // The animation time comes from RenderUtil's current render tick, not from the block
        // entity or the world.
        return RenderUtil.getCurrentTick();
    }
}
