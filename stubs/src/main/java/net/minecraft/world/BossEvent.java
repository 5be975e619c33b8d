// Stand-in for Minecraft 1.21 net.minecraft.world.BossEvent: name, colour, overlay, progress and flags of a boss bar.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public BossEvent(UUID id, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
    }

    public void setProgress(float progress) { }

    public enum BossBarColor { BLUE, RED, YELLOW, PURPLE }

    public enum BossBarOverlay { NOTCHED_6, NOTCHED_10 }
}
