/*
 * Client screen for choosing a wormhole destination from a teammate list supplied by the caller.
 * init stacks one button per teammate, then a respawn button, down the middle of the screen. A
 * teammate button sends a SelectWormholeDestinationC2SPacket with type TEAMMATE and that
 * teammate's UUID. The respawn button sends type RESPAWN with an empty Optional. Either button
 * then closes the screen, and the game keeps running while the screen is open.
 */
package cl.Obrivio.The_Fallen_God.client.gui;

import cl.Obrivio.The_Fallen_God.network.packet.SelectWormholeDestinationC2SPacket;
import cl.Obrivio.The_Fallen_God.util.WormholeTeleportHelper;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

public class WormholeScreen extends Screen {

    /**
     * Rows are built in list order, so the caller's ordering decides the button order from top to
     * bottom.
     */
    private final List<TeammateEntry> teammates;

    public record TeammateEntry(UUID uuid, String name) {}

    public WormholeScreen(List<TeammateEntry> teammates) {
        super(Component.translatable("gui.the_fallen_god.wormhole.title"));
        this.teammates = teammates;
    }

    @Override
    protected void init() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        // Left edge that centres a 200-pixel button, e.g. a width of 480 gives 240 - 100 = 140.
        int centerX = this.width / 2 - buttonWidth / 2;
        // The first row starts 40 pixels above the vertical middle, below the title that render
        // draws 60 pixels above it.
        int currentY = this.height / 2 - 40;

        // 1. Botones de Compañeros de Equipo
        for (TeammateEntry mate : teammates) {
            this.addRenderableWidget(Button.builder(
                    Component.translatable("gui.the_fallen_god.wormhole.button.teammate", mate.name()),
                    button -> {
                        // Enviar al servidor el destino elegido
                        PacketDistributor.sendToServer(new SelectWormholeDestinationC2SPacket(
                                WormholeTeleportHelper.TeleportType.TEAMMATE, Optional.of(mate.uuid())));
                        // Closing right after sending means one opening of the screen yields at
                        // most one selection.
                        this.onClose();
                    })
                    .bounds(centerX, currentY, buttonWidth, buttonHeight)
                    .build());
            // The step is the 20-pixel height plus a 4-pixel gap. With an empty list the respawn
            // button takes the first slot, at height / 2 - 40.
            currentY += 24;
        }

        // 2. Botón Spawn
        this.addRenderableWidget(Button.builder(
                Component.translatable("gui.the_fallen_god.wormhole.button.respawn"),
                button -> {
                    PacketDistributor.sendToServer(new SelectWormholeDestinationC2SPacket(
                            WormholeTeleportHelper.TeleportType.RESPAWN, Optional.empty()));
                    this.onClose();
                })
                .bounds(centerX, currentY, buttonWidth, buttonHeight)
                .build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderTransparentBackground(guiGraphics);
        // Order matters: the dimmed background goes first, then the widgets via super, then the
        // title on top.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 60, 0xFFFFFF);
    }

    @Override
    public boolean isPauseScreen() {
        return false; // El juego continúa mientras eliges
    }
}
