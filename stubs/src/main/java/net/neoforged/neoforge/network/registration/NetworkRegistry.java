// Stand-in for NeoForge 21 net.neoforged.neoforge.network.registration.NetworkRegistry: the registered payloads and an in-process channel.
// The host names "the client" with setClientPlayer: clientbound payloads reach it, serverbound payloads come from it.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, PayloadRegistration<?>> PAYLOADS = new ConcurrentHashMap<>();
    @Nullable private static Player clientPlayer;

    private NetworkRegistry() { }

    public record PayloadRegistration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                                     IPayloadHandler<T> handler, Set<PacketFlow> flows, String version) {
    }

    static void register(PayloadRegistration<?> registration) {
        ResourceLocation id = registration.type().id();
        if (PAYLOADS.putIfAbsent(id, registration) != null) {
            throw new IllegalStateException("Payload " + id + " is already registered");
        }
    }

    @Nullable
    public static PayloadRegistration<?> getRegistration(ResourceLocation id) { return PAYLOADS.get(id); }

    /** The player whose client this process plays: it sends serverbound payloads and receives clientbound ones. */
    public static void setClientPlayer(@Nullable Player player) { clientPlayer = player; }

    @Nullable
    public static Player getClientPlayer() { return clientPlayer; }

    /** Encodes the payload with its codec, decodes it again and hands the copy to its handler, with the given player in the context. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player player) {
        // Unlike NeoForge, which sends the payload across the connection, the handler runs here
        // within this call, on the sender's thread.
        ResourceLocation id = payload.type().id();
        PayloadRegistration<T> registration = (PayloadRegistration<T>) PAYLOADS.get(id);
        if (registration == null) throw new UnsupportedOperationException("Payload " + id + " is not registered");
        if (!registration.flows().contains(flow)) {
            throw new UnsupportedOperationException("Payload " + id + " may not be sent " + (flow == PacketFlow.SERVERBOUND ? "to the server" : "to the client"));
        }
        // Codecs see only the built-in registries here, not the connection's registry access with
        // datapack registries as on a real connection.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
        registration.codec().encode(buf, payload);
        T copy = registration.codec().decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " unread bytes after decoding");
        }
        registration.handler().handle(copy, new IPayloadContext() {
            @Override public Player player() { return player; }
            @Override public PacketFlow flow() { return flow; }
            @Override public CompletableFuture<Void> enqueueWork(Runnable task) {
                // Runs the task at once and returns a completed future, whereas NeoForge queues it
                // for the receiving side's main thread.
                task.run();
                return CompletableFuture.completedFuture(null);
            }
            @Override public <R> CompletableFuture<R> enqueueWork(Supplier<R> task) {
                return CompletableFuture.completedFuture(task.get());
            }
        });
    }
}
