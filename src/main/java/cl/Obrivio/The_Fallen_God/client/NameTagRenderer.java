package cl.Obrivio.The_Fallen_God.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@EventBusSubscriber(Dist.CLIENT)
public class NameTagRenderer {

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        // Solo procesar jugadores
        if (!(event.getEntity() instanceof Player targetPlayer)) return;

        LocalPlayer localPlayer = Minecraft.getInstance().player;
        // The local player's own tag is left unchanged.
        if (localPlayer == null || localPlayer == targetPlayer) return;

        // isAlliedTo returns false for a null team, so targetTeam is never null inside the block.
        // Players with no team never get the distance.
        Team localTeam = localPlayer.getTeam();
        Team targetTeam = targetPlayer.getTeam();

        // Comprobar si pertenecen a la misma facción / equipo del Scoreboard de Minecraft
        if (localTeam != null && localTeam.isAlliedTo(targetTeam)) {
            // Calcular la distancia exacta en bloques
            double distance = localPlayer.distanceTo(targetPlayer);

            // Generar texto del nametag con el color del equipo si está definido
            Component teamName = targetTeam.getFormattedName(targetPlayer.getDisplayName());

            // Crear nuevo componente concatenando la distancia al lado del nombre
            Component newNameTag = Component.empty()
                    .append(teamName)
                    .append(Component.literal(String.format(" §7(%.1fm)", distance)));

            // Reemplazar el contenido del nametag por el nuestro
            event.setContent(newNameTag);
        }
    }
}
