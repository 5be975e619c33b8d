/*
 * Client-to-server payload naming the chosen wormhole destination: a teleport type and, for
 * teammate jumps, the target player's UUID. On the server, handle passes both to
 * WormholeTeleportHelper.executeTeleport for the sending player and turns an absent UUID back into
 * null.
 */
package cl.Obrivio.The_Fallen_God.network.packet;

import cl.Obrivio.The_Fallen_God.util.WormholeTeleportHelper;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SelectWormholeDestinationC2SPacket(
        WormholeTeleportHelper.TeleportType teleportType,
        Optional<UUID> targetUuid
) implements CustomPacketPayload {

    /**
     * Convenience constructor that accepts a nullable UUID, so a caller choosing RESPAWN can pass
     * null and get an empty Optional.
     */
    public SelectWormholeDestinationC2SPacket(WormholeTeleportHelper.TeleportType teleportType, UUID targetUuid) {
        this(teleportType, Optional.ofNullable(targetUuid));
    }

    public static final Type<SelectWormholeDestinationC2SPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "select_wormhole_destination"));

    // The teleport type is sent as its ordinal
    public static final StreamCodec<RegistryFriendlyByteBuf, SelectWormholeDestinationC2SPacket> STREAM_CODEC = StreamCodec.composite(

            ByteBufCodecs.idMapper(i -> WormholeTeleportHelper.TeleportType.values()[i], Enum::ordinal),
            SelectWormholeDestinationC2SPacket::teleportType,
            ByteBufCodecs.optional(UUIDUtil.STREAM_CODEC),
            SelectWormholeDestinationC2SPacket::targetUuid,
            SelectWormholeDestinationC2SPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final SelectWormholeDestinationC2SPacket message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only a ServerPlayer sender is acted on, and the pattern binds the cast needed for
            // the helper call.
            if (context.player() instanceof ServerPlayer player) {

                WormholeTeleportHelper.executeTeleport(player, message.teleportType(), message.targetUuid().orElse(null));
            }
        });
    }
}
