// Stand-in for NeoForge 21 net.neoforged.neoforge.event.entity.player.PlayerEvent: only what the mod calls, plain state.
package net.neoforged.neoforge.event.entity.player;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public abstract class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) {
        super(player);
        this.player = player;
    }

    @Override
    public Player getEntity() { return player; }

    public static class BreakSpeed extends PlayerEvent implements ICancellableEvent {
        private final BlockState state;
        /**
         * This stub has no setter, so the speed stays as passed in, while NeoForge offers
         * setNewSpeed.
         */
        private float newSpeed;
        private final Optional<BlockPos> pos;

        public BreakSpeed(Player player, BlockState state, float original, @javax.annotation.Nullable BlockPos pos) {
            super(player);
            this.state = state;
            this.newSpeed = original;
            this.pos = Optional.ofNullable(pos);
        }

        public BlockState getState() { return state; }
        public float getNewSpeed() { return newSpeed; }
        public Optional<BlockPos> getPosition() { return pos; }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        /**
         * This stub drops both dimension keys, while NeoForge's event exposes them through getFrom
         * and getTo.
         */
        public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> fromDim, ResourceKey<Level> toDim) {
            super(player);
        }
    }
}
