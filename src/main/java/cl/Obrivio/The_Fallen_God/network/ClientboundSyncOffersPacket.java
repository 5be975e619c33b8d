/*
 * Delivers a full MerchantOffers list from server to client and hands it to the
 * CaballeroRedimidoMenu the local player has open. The codec delegates entirely to
 * MerchantOffers.STREAM_CODEC, which needs a RegistryFriendlyByteBuf because item stacks inside
 * offers are encoded with registry access. The handler reads the client's Minecraft instance, so
 * this payload only makes sense travelling toward the client.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ClientboundSyncOffersPacket(MerchantOffers offers) implements CustomPacketPayload {
    public static final Type<ClientboundSyncOffersPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "sync_offers")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, ClientboundSyncOffersPacket> STREAM_CODEC = StreamCodec.composite(
            MerchantOffers.STREAM_CODEC, ClientboundSyncOffersPacket::offers,
            ClientboundSyncOffersPacket::new
    );

    @Override
    public Type<ClientboundSyncOffersPacket> type() {
        return TYPE;
    }

    public static void handle(final ClientboundSyncOffersPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The local player is null while no world is loaded; the offers are then discarded.
            if (Minecraft.getInstance().player != null) {
                AbstractContainerMenu menu = Minecraft.getInstance().player.containerMenu;
                // Offers that arrive after the screen closed, or while another menu type is open,
                // are ignored.
                if (menu instanceof CaballeroRedimidoMenu trade) {
                    trade.setClientOffers(data.offers());
                }
            }
        });
    }
}
