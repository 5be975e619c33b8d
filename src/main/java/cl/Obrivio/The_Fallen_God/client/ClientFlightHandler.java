/*
 * Runs after every client tick and decides which wing animation the local player should show.
 * Spectators, creative players who are flying, crouching players and players without a WingItem in
 * a Curios slot all have the animation stopped. Otherwise the WING_FLIGHT attachment decides, and
 * flying takes precedence over gliding. PlayerAnimationHandler skips an animation that is already
 * active, so calling playFly or playGlide on every tick does not restart it.
 */
package cl.Obrivio.The_Fallen_God.client;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.item.custom.WingItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "the_fallen_god", value = Dist.CLIENT)
public class ClientFlightHandler {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        LocalPlayer player = Minecraft.getInstance().player;
        // The local player is null while no world is loaded, so nothing runs on menus.
        if (player == null) return;

        // Parar animación si está en espectador o modo creativo volando
        if (player.isSpectator()) {
            PlayerAnimationHandler.stop(player);
            return;
        }
        if (player.isCreative() && player.getAbilities().flying) {
            PlayerAnimationHandler.stop(player);
            return;
        }

        // Parar animación si agacha
        if (player.isCrouching()) {
            PlayerAnimationHandler.stop(player);
            return;
        }

        // Resetear animación si no tiene las alas equipadas
        boolean hasWings = CuriosApi.getCuriosInventory(player)
                .map(inv -> inv.isEquipped(item -> item.getItem() instanceof WingItem))
                .orElse(false);
        if (!hasWings) {
            PlayerAnimationHandler.stop(player);
            return;
        }

        var data = player.getData(ModAttachments.WING_FLIGHT.get());

        // If both flags are set, the fly animation is the one played.
        if (data.isFlying) {
            PlayerAnimationHandler.playFly(player);
        } else if (data.isGliding) {
            PlayerAnimationHandler.playGlide(player);
        } else {
            PlayerAnimationHandler.stop(player);
        }
    }
}
