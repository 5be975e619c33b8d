/*
 * Registers two custom play-phase payloads with NeoForge, each bound to its type, stream codec and
 * static handler, and wraps PacketDistributor for sending payloads either way. The wormhole GUI
 * payload travels server to client and the destination choice travels client to server, so
 * register must run from the payload-registration event before these payloads are sent.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.network.packet.OpenWormholeGuiS2CPacket;
import cl.Obrivio.The_Fallen_God.network.packet.SelectWormholeDestinationC2SPacket;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModMessages {

    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("the_fallen_god");

        // Registered as play-to-client, so this handler runs only on the receiving client.
        registrar.playToClient(
                OpenWormholeGuiS2CPacket.TYPE,
                OpenWormholeGuiS2CPacket.STREAM_CODEC,
                (payload, context) -> OpenWormholeGuiS2CPacket.handle(payload, context)
        );

        // Registered as play-to-server; the handler runs on the server for each client-sent
        // selection.
        registrar.playToServer(
                SelectWormholeDestinationC2SPacket.TYPE,
                SelectWormholeDestinationC2SPacket.STREAM_CODEC,
                (payload, context) -> SelectWormholeDestinationC2SPacket.handle(payload, context)
        );
    }

    /**
     * Delivers only to the given player's connection.
     */
    public static void sendToPlayer(CustomPacketPayload message, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, message);
    }

    public static void sendToServer(CustomPacketPayload message) {
        PacketDistributor.sendToServer(message);
    }
}
