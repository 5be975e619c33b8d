// Stand-in for Minecraft 1.21 net.minecraft.client.gui.Font: plain text metrics (6 px per character, 9 px lines, like the default glyphs).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public Font() {
    }

    public int width(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * 6;
    }

    public int width(Component text) {
        return width(text.getString());
    }
}
