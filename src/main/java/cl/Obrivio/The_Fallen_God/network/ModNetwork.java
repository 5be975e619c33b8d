/*
 * Registers payload types with NeoForge during mod-bus setup, pairing each type id with its codec
 * and handler and fixing the direction it may travel. All of them share protocol version "1".
 */
package cl.Obrivio.The_Fallen_God.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "the_fallen_god", bus = EventBusSubscriber.Bus.MOD)
public class ModNetwork {
    /**
     * Client and server compare this string when connecting, so changing it makes peers with a
     * different value incompatible.
     */
    public static final String PROTOCOL_VERSION = "1";

    @SubscribeEvent
    public static void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // playToServer lets clients send the two purchase payloads to the server. playToClient
        // lets the server send wing and offer sync to clients.
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);

        // Compras
        registrar.playToServer(
                BuyItemPacket.TYPE,
                BuyItemPacket.STREAM_CODEC,
                BuyItemPacket::handle
        );

        registrar.playToServer(
                BuyOfferPacket.TYPE,
                BuyOfferPacket.STREAM_CODEC,
                BuyOfferPacket::handle
        );

        // Alas
        registrar.playToClient(
                WingSyncPacket.TYPE,
                WingSyncPacket.STREAM_CODEC,
                WingSyncPacket::handle
        );

        // Sincronizar tratos
        registrar.playToClient(
                ClientboundSyncOffersPacket.TYPE,
                ClientboundSyncOffersPacket.STREAM_CODEC,
                ClientboundSyncOffersPacket::handle
        );
    }
}
