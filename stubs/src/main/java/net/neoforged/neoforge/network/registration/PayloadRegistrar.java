// Stand-in for NeoForge 21 net.neoforged.neoforge.network.registration.PayloadRegistrar: records payload types, codecs and handlers in NetworkRegistry.
package net.neoforged.neoforge.network.registration;

import java.util.Set;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private final String version;

    public PayloadRegistrar(String version) {
        // The version is only stored; nothing compares it between client and server, as NeoForge
        // does when a connection starts.
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        NetworkRegistry.register(new NetworkRegistry.PayloadRegistration<>(type, reader, handler, Set.of(PacketFlow.SERVERBOUND), version));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        NetworkRegistry.register(new NetworkRegistry.PayloadRegistration<>(type, reader, handler, Set.of(PacketFlow.CLIENTBOUND), version));
        return this;
    }
}
