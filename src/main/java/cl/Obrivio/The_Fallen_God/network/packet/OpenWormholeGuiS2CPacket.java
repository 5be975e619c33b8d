/*
 * Server-to-client payload that carries a list of teammates, each as a UUID and a name, and opens
 * the wormhole selection screen with them on the receiving client. ENTRY_CODEC encodes one entry
 * and is wrapped into a list codec to form STREAM_CODEC. handle runs once the packet has been
 * decoded.
 */
package cl.Obrivio.The_Fallen_God.network.packet;

import cl.Obrivio.The_Fallen_God.client.gui.WormholeScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record OpenWormholeGuiS2CPacket(List<WormholeScreen.TeammateEntry> teammates) implements CustomPacketPayload {
    public static final Type<OpenWormholeGuiS2CPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "open_wormhole_gui"));

    /**
     * Writes the UUID first and then the UTF-8 name; decoding reads them in the same order and
     * rebuilds the entry through its record constructor.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, WormholeScreen.TeammateEntry> ENTRY_CODEC =
            StreamCodec.composite(
                    UUIDUtil.STREAM_CODEC, WormholeScreen.TeammateEntry::uuid,
                    ByteBufCodecs.STRING_UTF8, WormholeScreen.TeammateEntry::name,
                    WormholeScreen.TeammateEntry::new
            );

    public static final StreamCodec<RegistryFriendlyByteBuf, OpenWormholeGuiS2CPacket> STREAM_CODEC = StreamCodec.composite(
            ENTRY_CODEC.apply(ByteBufCodecs.list()), OpenWormholeGuiS2CPacket::teammates,
            OpenWormholeGuiS2CPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final OpenWormholeGuiS2CPacket message, final IPayloadContext context) {
        // Opening a screen is deferred with enqueueWork so it runs on the client main thread
        // rather than the network thread.
        context.enqueueWork(() -> {
            Minecraft.getInstance().setScreen(new WormholeScreen(message.teammates()));
        });
    }
}
