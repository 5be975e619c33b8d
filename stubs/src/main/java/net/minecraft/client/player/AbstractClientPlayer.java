// Stand-in for Minecraft 1.21 net.minecraft.client.player.AbstractClientPlayer: a player living in a ClientLevel (the name stands in for the GameProfile).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(ClientLevel clientLevel, String name) {
        super(clientLevel, BlockPos.ZERO, 0.0F, name);
    }
}
