// Stand-in for Minecraft 1.21 net.minecraft.network.chat.TextColor: an RGB text colour.
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class TextColor {
    private final int value;
    @Nullable private final String name;

    private TextColor(int value, @Nullable String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb, null); }

    @Nullable
    public static TextColor fromLegacyFormat(ChatFormatting formatting) {
        Integer color = formatting.getColor();
        return color == null ? null : new TextColor(color, formatting.getName());
    }

    public String serialize() { return name != null ? name : String.format(java.util.Locale.ROOT, "#%06X", value); }

    @Override public boolean equals(Object o) { return o instanceof TextColor t && value == t.value && Objects.equals(name, t.name); }
    @Override public int hashCode() { return Objects.hash(value, name); }
    @Override public String toString() { return serialize(); }
}
