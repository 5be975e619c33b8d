// Stand-in for Minecraft 1.21 net.minecraft.server.level.ServerChunkCache: keeps the chunk tickets it is given.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    private final List<ChunkPos> ticketedChunks = new ArrayList<>();

    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T value) { ticketedChunks.add(pos); }
}
