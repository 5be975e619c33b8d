// Stand-in for Minecraft 1.21 net.minecraft.client.gui.components.EditBox: holds its text, edits it from typed keys, reports changes to its responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean isEditable = true;
    private int cursorPos;
    @Nullable
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    private void onValueChange(String newText) {
        if (this.responder != null) {
            this.responder.accept(newText);
        }
    }

    public void setValue(String text) {
        this.value = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
        this.cursorPos = this.value.length();
        this.onValueChange(text);
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Unlike Minecraft, there is no selection to replace and no filter on the inserted text: it
     * goes in at the cursor, cut to the remaining room.
     */
    public void insertText(String textToWrite) {
        int room = this.maxLength - this.value.length();
        String text = textToWrite.length() > room ? textToWrite.substring(0, Math.max(0, room)) : textToWrite;
        this.value = this.value.substring(0, this.cursorPos) + text + this.value.substring(this.cursorPos);
        this.cursorPos += text.length();
        this.onValueChange(this.value);
    }

    public void deleteChars(int num) {
        if (this.value.isEmpty()) {
            return;
        }
        int target = Math.max(0, Math.min(this.value.length(), this.cursorPos + num));
        int start = Math.min(target, this.cursorPos);
        int end = Math.max(target, this.cursorPos);
        if (start != end) {
            this.value = this.value.substring(0, start) + this.value.substring(end);
            this.cursorPos = start;
            this.onValueChange(this.value);
        }
    }

    public void setCursorPosition(int pos) {
        this.cursorPos = Math.max(0, Math.min(this.value.length(), pos));
    }

    public boolean canConsumeInput() {
        return this.isVisible() && this.isFocused() && this.isEditable;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!this.canConsumeInput()) {
            return false;
        }
        // Only single-step deletion and cursor moves are handled, whereas Minecraft also handles
        // Shift selection, word jumps and clipboard shortcuts.
        switch (keyCode) {
            case 259 -> this.deleteChars(-1);
            case 261 -> this.deleteChars(1);
            case 262 -> this.setCursorPosition(this.cursorPos + 1);
            case 263 -> this.setCursorPosition(this.cursorPos - 1);
            case 268 -> this.setCursorPosition(0);
            case 269 -> this.setCursorPosition(this.value.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!this.canConsumeInput()) {
            return false;
        }
        if (codePoint != 167 && codePoint >= ' ' && codePoint != 127) {
            this.insertText(Character.toString(codePoint));
            return true;
        }
        return false;
    }

    /**
     * The cursor always moves to the end, whereas Minecraft places it at the clicked character.
     */
    @Override
    public void onClick(double mouseX, double mouseY) {
        this.setCursorPosition(this.value.length());
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the whole value is drawn, with no border, cursor, selection or scrolling as in
        // Minecraft.
        if (this.isVisible()) {
            guiGraphics.drawString(this.font, this.value, this.getX() + 4, this.getY() + (this.height - 8) / 2,
                    this.isEditable ? 0xE0E0E0 : 0x707070);
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean isVisible) {
        this.visible = isVisible;
    }
}
