// Stand-in for NeoForge 21 net.neoforged.neoforge.network.handling.IPayloadContext: who sent/receives a payload and where its work runs.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** On the server: the sending player; on the client: the local player. */
    Player player();

    PacketFlow flow();

    CompletableFuture<Void> enqueueWork(Runnable task);

    <T> CompletableFuture<T> enqueueWork(Supplier<T> task);
}
