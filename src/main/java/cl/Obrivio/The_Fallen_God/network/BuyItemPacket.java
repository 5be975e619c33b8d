/*
 * Carries a single slot index from client to server so the server can run a purchase in the
 * MrCarlosMenu the sender has open. The codec writes the index as a fixed four-byte int, and
 * handle defers all menu access to a queued task.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.inventory.MrCarlosMenu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BuyItemPacket(int slotIndex) implements CustomPacketPayload {
    public static final Type<BuyItemPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "buy_item")
    );

    public static final StreamCodec<ByteBuf, BuyItemPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, BuyItemPacket::slotIndex,
            BuyItemPacket::new
    );

    @Override
    public Type<BuyItemPacket> type() {
        return TYPE;
    }

    public static void handle(final BuyItemPacket data, final IPayloadContext context) {
        // Queuing moves the menu read and the purchase off the network thread onto the server's
        // main thread.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer serverPlayer) {
                AbstractContainerMenu menu = serverPlayer.containerMenu;
                // If the sender has since closed or switched menus, the packet is dropped. tryBuy
                // gets the raw index with no range check here.
                if (menu instanceof MrCarlosMenu tradeMenu) {
                    tradeMenu.tryBuy(data.slotIndex());
                }
            }
        });
    }
}
