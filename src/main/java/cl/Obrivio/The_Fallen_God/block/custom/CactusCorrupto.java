package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Corrupted cactus. It grows and pricks like a cactus, stacks on itself, and whoever touches it is
 * also corrupted.
 */
public class CactusCorrupto extends CactusBlock {

    public CactusCorrupto(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The cactus rule with this block in place of the vanilla cactus: sand (corrupt sand is in the
     * sand tag) or another corrupt cactus below, nothing solid at the sides, no liquid above.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(pos.relative(direction)).isSolid()) {
                return false;
            }
        }
        BlockState below = level.getBlockState(pos.below());
        return (below.is(this) || below.is(BlockTags.SAND)) && !level.getBlockState(pos.above()).liquid();
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.entityInside(state, level, pos, entity);
        if (!level.isClientSide() && entity instanceof LivingEntity living) {
            living.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
        }
    }
}
