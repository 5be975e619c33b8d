/*
 * A screen that edits the flight bar's client settings and returns to the screen it was opened
 * from. Two buttons cycle the bar color and the placement mode, and two text boxes edit the manual
 * X and Y coordinates. Each change is written to ClientConfig and saved at once, not when the
 * screen closes. The text boxes are visible only while the mode is MANUAL. The render override
 * draws the title and a label on top of the normal widgets.
 */
package cl.Obrivio.The_Fallen_God.client.gui;

import cl.Obrivio.The_Fallen_God.client.config.ClientConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Pantalla de configuración visual de las alas para el cliente.
 */
public class WingConfigScreen extends Screen {
    /**
     * Both the done button and onClose return to this screen.
     */
    private final Screen lastScreen;
    private EditBox editX;
    private EditBox editY;

    public WingConfigScreen(Screen lastScreen) {
        super(Component.literal("Configuración de Barra de Vuelo"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        int startY = this.height / 4;

        // Botón para Color de Barra (Pre-fijado)
        this.addRenderableWidget(Button.builder(this.getColorButtonText(), button -> {
            // The index wraps with modulo, so a press at index 9 goes back to 0.
            int nextIndex = (ClientConfig.COLOR_INDEX.get() + 1) % WingBarColor.values().length;
            ClientConfig.COLOR_INDEX.set(nextIndex);
            ClientConfig.COLOR_INDEX.save();
            // The label is rebuilt from the stored value, so it shows the new color name.
            button.setMessage(this.getColorButtonText());
        }).bounds(centerX - 100, startY, 200, 20).build());

        // Botón para Posición de Barra
        this.addRenderableWidget(Button.builder(this.getPositionButtonText(), button -> {
            ClientConfig.BarPositionMode current = ClientConfig.POSITION_MODE.get();
            ClientConfig.BarPositionMode[] modes = ClientConfig.BarPositionMode.values();
            // Modes cycle in declaration order: ABOVE_HOTBAR, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT,
            // MANUAL, then back to the start.
            ClientConfig.BarPositionMode next = modes[(current.ordinal() + 1) % modes.length];
            ClientConfig.POSITION_MODE.set(next);
            ClientConfig.POSITION_MODE.save();
            button.setMessage(this.getPositionButtonText());
            // Entering or leaving MANUAL shows or hides the coordinate boxes without rebuilding
            // the screen.
            this.updateManualInputsVisibility();
        }).bounds(centerX - 100, startY + 30, 200, 20).build());

        // Controles manuales X e Y
        this.editX = new EditBox(this.font, centerX - 100, startY + 70, 95, 20, Component.literal("X"));
        this.editX.setValue(String.valueOf(ClientConfig.MANUAL_X.get()));
        // The responder fires on every edit, so each keystroke that leaves a parseable integer is
        // saved. Text such as "" or "-" throws, is skipped, and keeps the previous stored value.
        this.editX.setResponder(val -> {
            try {
                int x = Integer.parseInt(val);
                ClientConfig.MANUAL_X.set(x);
                ClientConfig.MANUAL_X.save();
            } catch (NumberFormatException ignored) {}
        });

        this.editY = new EditBox(this.font, centerX + 5, startY + 70, 95, 20, Component.literal("Y"));
        this.editY.setValue(String.valueOf(ClientConfig.MANUAL_Y.get()));
        this.editY.setResponder(val -> {
            try {
                int y = Integer.parseInt(val);
                ClientConfig.MANUAL_Y.set(y);
                ClientConfig.MANUAL_Y.save();
            } catch (NumberFormatException ignored) {}
        });

        this.addRenderableWidget(this.editX);
        this.addRenderableWidget(this.editY);
        // This runs after both boxes exist, so their first visibility matches the saved mode.
        this.updateManualInputsVisibility();

        // Botón de finalizar
        this.addRenderableWidget(Button.builder(Component.literal("Listo"), button -> {
            this.minecraft.setScreen(this.lastScreen);
        }).bounds(centerX - 100, startY + 110, 200, 20).build());
    }

    /**
     * Visibility is read from the stored mode, so it always matches the config and not some
     * separate screen state.
     */
    private void updateManualInputsVisibility() {
        boolean isManual = ClientConfig.POSITION_MODE.get() == ClientConfig.BarPositionMode.MANUAL;
        if (this.editX != null && this.editY != null) {
            this.editX.setVisible(isManual);
            this.editY.setVisible(isManual);
        }
    }

    private Component getColorButtonText() {
        WingBarColor color = WingBarColor.getByIndex(ClientConfig.COLOR_INDEX.get());
        return Component.literal("Color de Barra: " + color.getName());
    }

    private Component getPositionButtonText() {
        return Component.literal("Posición: " + ClientConfig.POSITION_MODE.get().getLabel());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The parent draws the widgets first, so the title and label below are drawn over them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);
        
        if (ClientConfig.POSITION_MODE.get() == ClientConfig.BarPositionMode.MANUAL) {
            // The label sits 12 pixels above the text boxes, which start at startY + 70.
            guiGraphics.drawString(this.font, "X / Y Manual:", this.width / 2 - 100, this.height / 4 + 58, 0xAAAAAA);
        }
    }

    @Override
    public void onClose() {
        this.minecraft.setScreen(this.lastScreen);
    }
}
