// Stand-in for Minecraft 1.21 net.minecraft.client.multiplayer.MultiPlayerGameMode: keeps the menu button clicks it would send to the server.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private final List<int[]> inventoryButtonClicks = new ArrayList<>();

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        inventoryButtonClicks.add(new int[] {containerId, buttonId});
    }

    /** Each entry is {containerId, buttonId}, in the order they were sent. */
    public List<int[]> getInventoryButtonClicks() {
        return inventoryButtonClicks;
    }
}
