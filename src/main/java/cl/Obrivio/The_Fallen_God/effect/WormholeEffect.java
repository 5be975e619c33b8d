package cl.Obrivio.The_Fallen_God.effect;

import cl.Obrivio.The_Fallen_God.client.gui.WormholeScreen;
import cl.Obrivio.The_Fallen_God.network.packet.OpenWormholeGuiS2CPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.scores.Team;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Wormhole. When a player receives it (the wormhole potion gives it for one tick) the server
 * opens the destination choice on that player's screen: one entry per online teammate in the same
 * level, plus the respawn point. The chosen destination comes back in
 * SelectWormholeDestinationC2SPacket. On anything that is not a player it does nothing.
 */
public class WormholeEffect extends MobEffect {
    public WormholeEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /**
     * Called on the server when the effect is newly added.
     */
    @Override
    public void onEffectStarted(LivingEntity livingEntity, int amplifier) {
        if (!(livingEntity instanceof ServerPlayer player)) {
            return;
        }

        // Teammates are gathered as WormholeTeleportHelper will accept them: allied, online and
        // in the same level. Without a team the list stays empty and only respawn is offered.
        List<WormholeScreen.TeammateEntry> teammates = new ArrayList<>();
        Team team = player.getTeam();
        if (team != null) {
            for (ServerPlayer other : player.getServer().getPlayerList().getPlayers()) {
                if (other != player && team.isAlliedTo(other.getTeam()) && other.level() == player.level()) {
                    teammates.add(new WormholeScreen.TeammateEntry(other.getUUID(), other.getScoreboardName()));
                }
            }
        }

        PacketDistributor.sendToPlayer(player, new OpenWormholeGuiS2CPacket(teammates));
    }
}
