/*
 * Applies a PvP flag and team index to PVP_DATA on whichever side receives it. On the server it
 * writes the sender's data; otherwise it writes the local client player's data. The boolean
 * precedes the team int on the wire.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdatePvPPacket(boolean pvpEnabled, int teamIndex) implements CustomPacketPayload {

    public static final Type<UpdatePvPPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "update_pvp")
    );

    public static final StreamCodec<FriendlyByteBuf, UpdatePvPPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                buf.writeBoolean(val.pvpEnabled());
                buf.writeInt(val.teamIndex());
            },
            buf -> new UpdatePvPPacket(buf.readBoolean(), buf.readInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final UpdatePvPPacket payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // The range check runs before the side test, so an index like -1 or values().length
            // returns early on both server and client without indexing the array.
            if (payload.teamIndex() < 0 || payload.teamIndex() >= PlayerPvPData.TeamColor.values().length) {
                return;
            }
            // On the server the sender's attachment is written, and the same payload is sent back
            // unchanged to that player. That player's client then takes the other branch and
            // stores the same values.
            if (player instanceof ServerPlayer serverPlayer) {
                PlayerPvPData data = serverPlayer.getData(ModAttachments.PVP_DATA.get());
                data.pvpEnabled = payload.pvpEnabled();
                data.team = PlayerPvPData.TeamColor.values()[payload.teamIndex()];

                // Sincronizar con el cliente
                PacketDistributor.sendToPlayer(serverPlayer, payload);
            } else {
                // Handle client-side update
                LocalPlayer clientPlayer = Minecraft.getInstance().player;
                // Outside a ServerPlayer context the values go to Minecraft's local player. A null
                // local player, as when no world is loaded, leaves nothing to update.
                if (clientPlayer != null) {
                    PlayerPvPData data = clientPlayer.getData(ModAttachments.PVP_DATA.get());
                    data.pvpEnabled = payload.pvpEnabled();
                    data.team = PlayerPvPData.TeamColor.values()[payload.teamIndex()];
                }
            }
        });
    }
}
