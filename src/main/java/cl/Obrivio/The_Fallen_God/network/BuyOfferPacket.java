/*
 * Sends an offer index from client to server, where the handler selects that offer in the sender's
 * open CaballeroRedimidoMenu and then attempts the purchase. The index travels as a fixed
 * four-byte int.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BuyOfferPacket(int offerIndex) implements CustomPacketPayload {
    public static final Type<BuyOfferPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "buy_offer")
    );

    public static final StreamCodec<ByteBuf, BuyOfferPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, BuyOfferPacket::offerIndex,
            BuyOfferPacket::new
    );

    @Override
    public Type<BuyOfferPacket> type() {
        return TYPE;
    }

    public static void handle(final BuyOfferPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer serverPlayer) {
                AbstractContainerMenu menu = serverPlayer.containerMenu;
                // Any other open menu, for example after the trade screen was closed, makes the
                // packet a no-op.
                if (menu instanceof CaballeroRedimidoMenu trade) {
                    // The selection and the purchase attempt run inside the same queued task, so
                    // no other queued work can change the selection between the two calls.
                    trade.setSelectedOffer(data.offerIndex());
                    trade.tryPurchase();
                }
            }
        });
    }
}
