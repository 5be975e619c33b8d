// Stand-in for Minecraft 1.21 net.minecraft.network.protocol.PacketFlow: direction of a packet.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND,
    CLIENTBOUND;
}
