// Stand-in for NeoForge 21 net.neoforged.neoforge.network.PacketDistributor: sends payloads over NetworkRegistry's in-process channel.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() { }

    /** From the client (NetworkRegistry's client player) to the server. */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player client = NetworkRegistry.getClientPlayer();
        if (client == null) throw new IllegalStateException("Cannot send serverbound payloads without a client player");
        NetworkRegistry.deliver(payload, PacketFlow.SERVERBOUND, client);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, PacketFlow.SERVERBOUND, client);
    }

    /** To one player; only the client player has a client here, so payloads to anyone else are dropped.
     *  On the client the handler's context player is that client's own player (Minecraft's LocalPlayer). */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (player != NetworkRegistry.getClientPlayer()) return;
        NetworkRegistry.deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
    }

    /** To every player: the client player's client receives it once. */
    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (NetworkRegistry.getClientPlayer() == null) return;
        NetworkRegistry.deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliver(p, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
    }
}
