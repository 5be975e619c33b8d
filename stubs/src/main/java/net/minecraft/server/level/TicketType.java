// Stand-in for Minecraft 1.21 net.minecraft.server.level.TicketType: a named kind of chunk ticket.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class TicketType<T> {
    public static final TicketType<BlockPos> PORTAL = new TicketType<>("portal", 300);

    private final String name;

    public TicketType(String name, long timeout) {
        this.name = name;
    }

    @Override public String toString() { return name; }
}
