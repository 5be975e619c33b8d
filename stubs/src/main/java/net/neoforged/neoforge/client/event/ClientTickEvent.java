// Stand-in for NeoForge 21 net.neoforged.neoforge.client.event.ClientTickEvent: fired after each client tick (Post).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    protected ClientTickEvent() {
    }

    public static class Post extends ClientTickEvent {
        public Post() {
        }
    }
}
