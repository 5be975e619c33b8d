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
    private final String textName;
    private final Component displayName;
    @Nullable private final MinecraftServer server;
    @Nullable private final Entity entity;
    private final List<Component> successMessages = new ArrayList<>();
    private final List<Component> failureMessages = new ArrayList<>();

    public CommandSourceStack(Vec3 worldPosition, ServerLevel level, int permissionLevel, String textName, Component displayName,
                              @Nullable MinecraftServer server, @Nullable Entity entity) {
        this.worldPosition = worldPosition;
        this.level = level;
        this.permissionLevel = permissionLevel;
        this.textName = textName;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public Vec3 getPosition() { return worldPosition; }
    public ServerLevel getLevel() { return level; }
    public String getTextName() { return textName; }
    public Component getDisplayName() { return displayName; }
    @Nullable public MinecraftServer getServer() { return server; }
    @Nullable public Entity getEntity() { return entity; }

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
