/*
 * Defines a thrown rock projectile that shows a looping GeckoLib animation and disappears on its
 * first hit. On the server, hitting an entity deals 1 thrown damage credited to the owner and
 * plays a stone hit sound. Hitting a block plays a stone break sound. Either hit then discards the
 * projectile.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

public class RocaE extends ThrowableItemProjectile implements GeoEntity {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public RocaE(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public RocaE(LivingEntity shooter, Level level) {
        // Used when a living entity throws the rock; the shooter becomes the owner that later
        // receives credit for the damage.
        super(ModEntities.ROCA_E.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Item shown when no other item stack has been set on the projectile.
        return ModItems.ROCA.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);

        if (!this.level().isClientSide) {
            Entity entity = result.getEntity();
            // A flat 1.0 damage regardless of speed; getOwner can return null for a rock with no
            // thrower.
            entity.hurt(this.damageSources().thrown(this, this.getOwner()), 1.0f);
            level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.STONE_HIT,
                    net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 1.2f);
            // Discard runs only on the server; clients learn of the removal through normal entity
            // sync.
            this.discard();
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);

        if (!this.level().isClientSide) {
            level().playSound(null, blockPosition(), net.minecraft.sounds.SoundEvents.STONE_BREAK,
                    net.minecraft.sounds.SoundSource.BLOCKS, 0.8f, 1.0f);
            this.discard();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A transition of 0 switches instantly, and the single clip loops for the whole flight.
        controllerRegistrar.add(new AnimationController<>(this, "roca_move_controller", 0,
                state -> state.setAndContinue(RawAnimation.begin().then("anim_trow", Animation.LoopType.LOOP))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
