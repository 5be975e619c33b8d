// Stand-in for NeoForge 21 net.neoforged.neoforge.event.server.ServerStartingEvent: the server is starting.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
    public ServerStartingEvent(MinecraftServer server) {
    }
}
