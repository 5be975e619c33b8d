/*
 * Performs the server-side move chosen from the wormhole screen. executeTeleport dispatches on the
 * type, either to a named online teammate or to the player's respawn point. Every path sends
 * translatable chat feedback. When the target cannot be found, the player gets a message and is
 * not moved, and a missing respawn point falls back to the overworld spawn.
 */
package cl.Obrivio.The_Fallen_God.util;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class WormholeTeleportHelper {

    public enum TeleportType {
        TEAMMATE,
        RESPAWN
    }

    /**
     * Callers must pass a non-null type; targetUuid is read only for TEAMMATE and may be null for
     * RESPAWN.
     */
    public static void executeTeleport(ServerPlayer player, TeleportType type, UUID targetUuid) {
        player.serverLevel();

        switch (type) {
            case TEAMMATE:
                teleportToSpecificTeammate(player, targetUuid);
                break;
            case RESPAWN:
                teleportToRespawn(player);
                break;
            default:
                break;
        }
    }

    private static void teleportToSpecificTeammate(ServerPlayer player, UUID targetUuid) {
        if (targetUuid == null) {
            player.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.invalid_selection"));
            return;
        }

        // getPlayer returns null when no player with that UUID is online on this server.
        ServerPlayer target = player.getServer().getPlayerList().getPlayer(targetUuid);

        // Target must be online and in the same level
        if (target == null || target.level() != player.level()) {
            player.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.target_offline"));
            return;
        }

        // The player keeps their own yaw and pitch and lands on the teammate's exact coordinates;
        // each of the two players then gets a message naming the other.
        player.teleportTo(target.serverLevel(), target.getX(), target.getY(), target.getZ(), player.getYRot(), player.getXRot());
        player.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.success_self", target.getDisplayName()));
        target.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.success_target", player.getDisplayName()));
    }

    private static void teleportToRespawn(ServerPlayer player) {
        BlockPos respawnPos = player.getRespawnPosition();
        // The stored respawn dimension is resolved to a loaded level; if either this lookup or the
        // position is null, the player goes to the fallback.
        ServerLevel respawnLevel = player.getServer().getLevel(player.getRespawnDimension());

        if (respawnPos != null && respawnLevel != null) {
            // These offsets centre the player on the block and lift them slightly, so a respawn
            // block at (10, 64, -3) gives (10.5, 64.1, -2.5).
            double x = respawnPos.getX() + 0.5;
            double y = respawnPos.getY() + 0.1;
            double z = respawnPos.getZ() + 0.5;
            player.teleportTo(respawnLevel, x, y, z, player.getRespawnAngle(), player.getXRot());
            player.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.success_respawn"));
        } else {
            // No respawn point: fall back to the overworld's shared spawn
            ServerLevel mainLevel = player.getServer().overworld();
            BlockPos spawnPoint = mainLevel.getSharedSpawnPos();
            // Here the lift is a full block, so a shared spawn at (0, 70, 0) gives (0.5, 71.0,
            // 0.5), and the player keeps their current yaw rather than a respawn angle.
            player.teleportTo(mainLevel, spawnPoint.getX() + 0.5, spawnPoint.getY() + 1.0, spawnPoint.getZ() + 0.5, player.getYRot(), player.getXRot());
            player.sendSystemMessage(Component.translatable("chat.the_fallen_god.wormhole.no_respawn"));
        }
    }
}
