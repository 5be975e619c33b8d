/*
 * Tells clients one player's PvP flag and team, and each client copies them into that player's
 * PVP_DATA attachment on its own copy of the entity. The player is found by entity id, so the
 * update only lands if that entity is loaded in the receiver's level. The team travels as a
 * TeamColor ordinal.
 */
package cl.Obrivio.The_Fallen_God.network;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ClientboundSyncPvPPacket(int playerId, boolean pvpEnabled, int teamIndex) implements CustomPacketPayload {

    public static final Type<ClientboundSyncPvPPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("the_fallen_god", "s2c_sync_pvp")
    );

    /**
     * The reader must match the writer's order of int, boolean, int. Swapping two reads would
     * shift the bytes and corrupt the fields.
     */
    public static final StreamCodec<FriendlyByteBuf, ClientboundSyncPvPPacket> STREAM_CODEC = StreamCodec.of(
            (buf, val) -> {
                buf.writeInt(val.playerId());
                buf.writeBoolean(val.pvpEnabled());
                buf.writeInt(val.teamIndex());
            },
            buf -> new ClientboundSyncPvPPacket(buf.readInt(), buf.readBoolean(), buf.readInt())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final ClientboundSyncPvPPacket payload, final IPayloadContext context) {
        context.enqueueWork(() -> {
            ClientLevel level = Minecraft.getInstance().level;
            // The team index is checked against TeamColor.values() before indexing. A value of -1,
            // or one equal to the constant count, skips the update instead of throwing
            // ArrayIndexOutOfBoundsException.
            if (level != null && payload.teamIndex() >= 0 && payload.teamIndex() < PlayerPvPData.TeamColor.values().length) {
                Entity entity = level.getEntity(payload.playerId());
                // An id this client does not know returns null from getEntity. A non-player entity
                // also fails the test. In both cases nothing is written.
                if (entity instanceof Player player) {
                    PlayerPvPData data = player.getData(ModAttachments.PVP_DATA.get());
                    data.pvpEnabled = payload.pvpEnabled();
                    data.team = PlayerPvPData.TeamColor.values()[payload.teamIndex()];
                }
            }
        });
    }
}
