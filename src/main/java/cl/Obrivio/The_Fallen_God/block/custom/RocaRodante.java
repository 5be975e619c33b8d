package cl.Obrivio.The_Fallen_God.block.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Boulder trap. When a survival or adventure player comes within TRIGGER_RANGE, the block turns
 * into a RocaRodanteE that rolls along the axis toward that player.
 */
public class RocaRodante extends Block {
    private static final double TRIGGER_RANGE = 6.0;
    private static final double WATCH_RANGE = 16.0;

    public RocaRodante(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    /**
     * Random ticks only wake the block; the check itself runs in tick().
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.scheduleTick(pos, this, 1);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!level.isClientSide) {
            level.scheduleTick(pos, this, 5);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // true leaves out creative and spectator players.
        Player target = level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, TRIGGER_RANGE, true);
        if (target != null) {
            spawnRoca(level, pos, target);
            return;
        }

        // With a player in the wider range, look again every 10 ticks; otherwise wait for the next
        // random tick.
        if (level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, WATCH_RANGE, true) != null) {
            level.scheduleTick(pos, this, 10);
        }
    }

    private void spawnRoca(ServerLevel level, BlockPos pos, Player target) {
        // If create returns null the block stays and is checked again later.
        RocaRodanteE roca = ModEntities.ROCA_RODANTE.get().create(level);
        if (roca != null) {
            // Centred on the block at its base height; setDir reads this position.
            roca.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
            roca.setDir(target.position());

            level.playSound(null, pos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0f, 0.6f);
            level.addFreshEntity(roca);
            level.removeBlock(pos, false);
        }
    }
}
