// Stand-in for Minecraft 1.21 net.minecraft.client.player.RemotePlayer: another player as this client sees it.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel clientLevel, String name) {
        super(clientLevel, name);
    }
}
