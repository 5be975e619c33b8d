// Stand-in for Minecraft 1.21 net.minecraft.network.protocol.Packet: a vanilla packet (kept as plain data).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
