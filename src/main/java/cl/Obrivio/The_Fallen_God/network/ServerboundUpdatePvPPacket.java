/*
 * Takes a client's request to change its own PvP flag and team and stores it in the server-side
 * PVP_DATA attachment. It then sends the new state to every connected player through
 * ClientboundSyncPvPPacket and announces real changes in chat. The previous values are captured
 * before writing, so the announcements reflect actual transitions.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ServerboundUpdatePvPPacket(boolean pvpEnabled, int teamIndex) implements CustomPacketPayload {

    public static final Type<ServerboundUpdatePvPPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "c2s_update_pvp")
    );

    /**
     * The boolean is written before the team int, and the reader reads them back in that same
     * order.
     */
    public static final StreamCodec<FriendlyByteBuf, ServerboundUpdatePvPPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                buf.writeBoolean(val.pvpEnabled());
                buf.writeInt(val.teamIndex());
            },
            buf -> new ServerboundUpdatePvPPacket(buf.readBoolean(), buf.readInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final ServerboundUpdatePvPPacket payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            // Only a ServerPlayer context is handled, so the state is changed only on the server.
            if (player instanceof ServerPlayer serverPlayer) {
                PlayerPvPData.TeamColor[] teams = PlayerPvPData.TeamColor.values();
                // An invalid index such as -1 or teams.length ends the task before any state, sync
                // or chat change.
                if (payload.teamIndex() < 0 || payload.teamIndex() >= teams.length) {
                    return;
                }

                PlayerPvPData data = serverPlayer.getData(ModAttachments.PVP_DATA.get());

                // Both comparisons must be taken before the fields are overwritten below. Taken
                // afterwards, they would always report no change and suppress every announcement.
                boolean wasPvpEnabled = data.pvpEnabled;
                PlayerPvPData.TeamColor newTeam = teams[payload.teamIndex()];
                boolean teamChanged = data.team != newTeam;

                data.pvpEnabled = payload.pvpEnabled();
                data.team = newTeam;

                // Every player gets the sync, including the sender, so each client's copy matches
                // the server. It is sent even when nothing changed.
                PacketDistributor.sendToAllPlayers(new ClientboundSyncPvPPacket(serverPlayer.getId(), payload.pvpEnabled(), payload.teamIndex()));

                // Anuncios en el chat para todos los jugadores
                PlayerList playerList = serverPlayer.server.getPlayerList();

                // If the same team index is resent with only the PvP flag toggled, just the PvP
                // message appears. Changing both produces two messages, with the team message
                // first.
                if (teamChanged) {
                    // The shown team name is the enum constant's name, coloured with the RGB value
                    // from getHex.
                    Component teamName = Component.literal(newTeam.name()).withStyle(style -> style.withColor(TextColor.fromRgb(newTeam.getHex())));
                    Component msg = Component.translatable("chat.the_fallen_god.team_join", serverPlayer.getDisplayName(), teamName);
                    playerList.broadcastSystemMessage(msg, false);
                }

                if (wasPvpEnabled != payload.pvpEnabled()) {
                    String key = payload.pvpEnabled() ? "chat.the_fallen_god.pvp_enabled" : "chat.the_fallen_god.pvp_disabled";
                    Component msg = Component.translatable(key, serverPlayer.getDisplayName());
                    playerList.broadcastSystemMessage(msg, false);
                }
            }
        });
    }
}
