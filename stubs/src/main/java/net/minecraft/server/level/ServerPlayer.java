// Stand-in for Minecraft 1.21 net.minecraft.server.level.ServerPlayer: only what the mod calls, plain state.
package net.minecraft.server.level;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Built from a name instead of a GameProfile (authlib is not part of the stand-in). */
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode;
    private final PlayerAdvancements advancements;
    private int containerCounter;
    @Nullable private BlockPos respawnPosition;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private float respawnAngle;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, level.getSharedSpawnPos(), 0.0F, name);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
        this.connection = new ServerGamePacketListenerImpl(server, this);
        this.advancements = new PlayerAdvancements(this);
    }

    @Override
    public MinecraftServer getServer() { return server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public PlayerAdvancements getAdvancements() { return advancements; }

    public boolean setGameMode(GameType type) {
        if (!gameMode.changeGameModeForPlayer(type)) return false;
        getAbilities().instabuild = type == GameType.CREATIVE;
        // Spectator mode sets mayfly and invulnerable but leaves flying as it was, unlike
        // Minecraft, where spectator mode also turns flying on.
        getAbilities().mayfly = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        getAbilities().invulnerable = getAbilities().mayfly;
        if (!getAbilities().mayfly) getAbilities().flying = false;
        return true;
    }

    @Override
    public boolean isCreative() { return gameMode.getGameModeForPlayer() == GameType.CREATIVE; }
    @Override
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        // Unlike Minecraft, the menu that is already open is not closed before the new one
        // replaces it.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        this.containerMenu = menu;
        // The open-screen packet: this player's client (if this process plays it) opens its own menu and screen.
        if (this == NetworkRegistry.getClientPlayer()) MenuScreens.create(menu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }

    /** The menu's close, as when the client closes its screen: the menu is told it was removed. */
    @Override
    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        // Unlike Minecraft, where the player falls back to its own inventory menu, this stub
        // leaves no open menu at all.
        containerMenu = null;
    }

    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        ServerLevel oldLevel = serverLevel();
        if (newLevel != oldLevel) {
            oldLevel.removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
            unsetRemoved();
            setLevel(newLevel);
            moveTo(x, y, z, yRot, xRot);
            newLevel.addNewPlayer(this);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, oldLevel.dimension(), newLevel.dimension()));
        } else {
            moveTo(x, y, z, yRot, xRot);
        }
    }

    @Nullable public BlockPos getRespawnPosition() { return respawnPosition; }
    public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
    public float getRespawnAngle() { return respawnAngle; }
    public void setRespawnPosition(ResourceKey<Level> dimension, @Nullable BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // The forced and sendMessage arguments are ignored here; Minecraft stores the forced flag
        // and can send a spawn-set chat message.
        this.respawnDimension = pos == null ? Level.OVERWORLD : dimension;
        this.respawnPosition = pos;
        this.respawnAngle = pos == null ? 0.0F : angle;
    }
}
