// Stand-in for Minecraft 1.21 net.minecraft.server.network.ServerGamePacketListenerImpl: a player's connection; packets go nowhere.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
    }

    /** There is no client, so the packet is dropped. */
    public void send(Packet<?> packet) {}
}
