/*
 * Before a player model is drawn, puts a crouching player who wears wings and is flying or gliding
 * back into the standing pose, so the model is not drawn crouched in mid-air. It runs for every
 * rendered player, not only the local one. It uses the same Curios check and WING_FLIGHT
 * attachment as the tick handler.
 */
package cl.Obrivio.The_Fallen_God.client;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "the_fallen_god", value = Dist.CLIENT)
public class ClientRenderEvents {

    @SubscribeEvent
    public static void onPreRenderPlayer(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        
        // Solo aplicar la corrección si el jugador tiene las alas equipadas
        boolean hasWings = CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.isEquipped(item -> item.getItem() instanceof WingItem))
                .orElse(false);
        
        if (!hasWings) return;
        
        var data = player.getData(ModAttachments.WING_FLIGHT.get());
        
        // Si está volando o planeando y agachado, forzamos la postura 'STANDING'
        if (data.isFlying || data.isGliding) {
            // Only CROUCHING is replaced; every other pose is left unchanged.
            if (player.getPose() == Pose.CROUCHING) {
                player.setPose(Pose.STANDING);
            }
        }
    }
}
