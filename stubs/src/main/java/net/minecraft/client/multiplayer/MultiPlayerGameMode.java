// Stand-in for Minecraft 1.21 net.minecraft.client.multiplayer.MultiPlayerGameMode: sends menu button clicks to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class MultiPlayerGameMode {
    public MultiPlayerGameMode(Minecraft minecraft) {
    }

    /** The button-click packet: the server presses that button of the client player's open menu when the container id matches. */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player player = NetworkRegistry.getClientPlayer();
        if (player != null && player.containerMenu != null && player.containerMenu.containerId == containerId && player.containerMenu.stillValid(player)) {
            player.containerMenu.clickMenuButton(player, buttonId);
            player.containerMenu.broadcastChanges();
        }
    }
}
