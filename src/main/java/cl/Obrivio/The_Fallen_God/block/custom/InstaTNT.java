package cl.Obrivio.The_Fallen_God.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * TNT that skips the fuse: whatever lights it (flint and steel, fire charge, redstone, burning
 * projectile, fire) makes it explode at once with the strength of normal TNT. Being set off by
 * another explosion still goes through the inherited primed-TNT path.
 */
public class InstaTNT extends TntBlock {

    public InstaTNT(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction direction, @Nullable LivingEntity igniter) {
        if (!level.isClientSide()) {
            // The block goes first, so the blast does not find it and prime a second charge.
            level.removeBlock(pos, false);
            // The igniter is the source, so the explosion is credited to whoever lit it.
            level.explode(igniter, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 4.0F, Level.ExplosionInteraction.TNT);
        }
    }
}
