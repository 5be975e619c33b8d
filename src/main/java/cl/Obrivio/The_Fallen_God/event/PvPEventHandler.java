package cl.Obrivio.The_Fallen_God.event;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.PlayerPvPData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "the_fallen_god")
public class PvPEventHandler {

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // Tamed mobs resolve to their owners, so pet damage in either direction is treated like
        // damage between players.
        ServerPlayer victimPlayer = resolvePlayer(event.getEntity());
        ServerPlayer attackerPlayer = resolvePlayer(event.getSource().getEntity());

        if (victimPlayer == null || attackerPlayer == null) {
            return; // Not a player-to-player interaction
        }

        // This lets through players hurting themselves and a player's own pet hurting its owner.
        if (victimPlayer == attackerPlayer) {
            return; // Self-damage is allowed
        }

        // Retrieve PvP data attachments
        PlayerPvPData victimData = victimPlayer.getData(ModAttachments.PVP_DATA.get());
        PlayerPvPData attackerData = attackerPlayer.getData(ModAttachments.PVP_DATA.get());

        // PvP needs both sides to opt in, so either one being disabled blocks the hit.
        if (!victimData.pvpEnabled || !attackerData.pvpEnabled) {
            // If either player has PvP disabled, block the damage
            event.setCanceled(true);
            return;
        }

        // If both have PvP enabled, check if they are on the same team
        boolean sameTeam = (victimData.team == attackerData.team);
        // NONE is left out, so two players without a team can still damage each other.
        boolean hasTeam = (victimData.team != PlayerPvPData.TeamColor.NONE);

        if (sameTeam && hasTeam) {
            // Same non-NONE team, block the damage
            event.setCanceled(true);
        }
    }

    private static ServerPlayer resolvePlayer(@org.jetbrains.annotations.Nullable Entity entity) {
        if (entity instanceof ServerPlayer player) {
            return player;
        }

        // If it's a tamed entity, resolve the owner
        if (entity instanceof OwnableEntity ownable) {
            // An owner that is missing or is not a server player gives null, and the damage is
            // left alone.
            if (ownable.getOwner() instanceof ServerPlayer ownerPlayer) {
                return ownerPlayer;
            }
        }

        return null;
    }
}
