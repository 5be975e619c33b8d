// Stand-in for Minecraft 1.21 net.minecraft.client.Minecraft: a plain singleton holding the player, level, screen, window and client helpers.
package net.minecraft.client;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;

    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    @Nullable
    public Screen screen;
    @Nullable
    public MultiPlayerGameMode gameMode;
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();
    private final EntityModelSet entityModels = new EntityModelSet();

    public Minecraft() {
        instance = this;
        this.gameMode = new MultiPlayerGameMode(this);
    }

    public static Minecraft getInstance() {
        // Unlike Minecraft, whose getInstance only returns the running client, this stub builds a
        // bare instance on the first call.
        if (instance == null) {
            new Minecraft();
        }
        return instance;
    }

    /**
     * A null screen just clears the current one, whereas Minecraft would show the title screen or
     * the death screen in its place.
     */
    public void setScreen(@Nullable Screen guiScreen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = guiScreen;
        if (guiScreen != null) {
            guiScreen.init(this, this.window.getGuiScaledWidth(), this.window.getGuiScaledHeight());
        }
    }

    public Window getWindow() {
        return this.window;
    }

    public SoundManager getSoundManager() {
        return this.soundManager;
    }

    public EntityModelSet getEntityModels() {
        return this.entityModels;
    }
}
