// Stand-in for Minecraft 1.21 net.minecraft.commands.CommandSourceStack: who runs a command, where, with which permission; keeps the messages sent back.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Vec3 worldPosition;
    private final ServerLevel level;
    private final int permissionLevel;
    private final List<Component> successMessages = new ArrayList<>();
    private final List<Component> failureMessages = new ArrayList<>();

    /**
     * The text name, display name, server and entity are dropped, unlike the game, which keeps
     * them.
     */
    public CommandSourceStack(Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
                              @Nullable MinecraftServer server, @Nullable Entity entity) {
        this.worldPosition = worldPosition;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }

    /**
     * Always calls the supplier and stores the message, with no broadcast to operators, unlike the
     * game.
     */
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) {
        successMessages.add(messageSupplier.get());
    }

    public void sendFailure(Component message) {
        failureMessages.add(message);
    }

    /** Messages passed to sendSuccess, in order. */
    public List<Component> getSuccessMessages() { return Collections.unmodifiableList(successMessages); }

    /** Messages passed to sendFailure, in order. */
    public List<Component> getFailureMessages() { return Collections.unmodifiableList(failureMessages); }
}
