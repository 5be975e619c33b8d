/*
 * Carries a player's wing flight state from server to client and copies it field by field into the
 * receiving player's WING_FLIGHT attachment. The codec writes the two booleans and then the two
 * tick counts, and the composite reader rebuilds the record in that same order.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.WingFlightData;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Un Registro para sincronizar el estado de vuelo de las alas desde el Servidor al Cliente
public record WingSyncPacket(boolean isFlying, boolean isGliding, int currentTicks, int maxTicks) implements CustomPacketPayload {

    public static final Type<WingSyncPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "wing_sync")
    );

    /**
     * The order of this list defines the wire layout, so reordering it changes the bytes on both
     * ends. VAR_INT uses one byte for 0 to 127, so a maxTicks of 100 costs one byte where INT
     * would cost four.
     */
    public static final StreamCodec<ByteBuf, WingSyncPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, WingSyncPacket::isFlying,
            ByteBufCodecs.BOOL, WingSyncPacket::isGliding,
            ByteBufCodecs.VAR_INT, WingSyncPacket::currentTicks,
            ByteBufCodecs.VAR_INT, WingSyncPacket::maxTicks,
            WingSyncPacket::new
    );

    @Override
    public Type<WingSyncPacket> type() {
        return TYPE;
    }

    public static void handle(final WingSyncPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The state goes onto the player supplied by the context, not an entity looked up by
            // id, so only that player's attachment is updated.
            Player player = context.player();
            // With no player available the packet is dropped before any attachment access.
            if (player == null) return;

            WingFlightData wingData = player.getData(ModAttachments.WING_FLIGHT.get());
            wingData.isFlying = data.isFlying();
            wingData.isGliding = data.isGliding();
            wingData.currentFlightTicks = data.currentTicks();
            wingData.maxFlightTicks = data.maxTicks();
        });
    }
}
