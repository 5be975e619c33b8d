// Stand-in for Minecraft 1.21 net.minecraft.network.chat.Style: colour and format flags of a text component (immutable).
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/**
 * Holds only a colour and five format flags. Minecraft's Style also carries click and hover
 * events, insertion text and a font, and this stub can neither set nor compare them.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);
    @Nullable private final TextColor color;
    @Nullable private final Boolean bold;
    @Nullable private final Boolean italic;
    @Nullable private final Boolean underlined;
    @Nullable private final Boolean strikethrough;
    @Nullable private final Boolean obfuscated;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined,
                  @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public boolean isEmpty() { return this.equals(EMPTY); }

    public Style withColor(@Nullable TextColor color) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withColor(@Nullable ChatFormatting formatting) { return withColor(formatting == null ? null : TextColor.fromLegacyFormat(formatting)); }
    public Style withBold(@Nullable Boolean bold) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withItalic(@Nullable Boolean italic) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withUnderlined(@Nullable Boolean underlined) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withStrikethrough(@Nullable Boolean strikethrough) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }
    public Style withObfuscated(@Nullable Boolean obfuscated) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated); }

    public Style applyFormat(ChatFormatting formatting) {
        return switch (formatting) {
            case OBFUSCATED -> withObfuscated(true);
            case BOLD -> withBold(true);
            case STRIKETHROUGH -> withStrikethrough(true);
            case UNDERLINE -> withUnderlined(true);
            case ITALIC -> withItalic(true);
            case RESET -> EMPTY;
            default -> withColor(formatting);
        };
    }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Style s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic)
                && Objects.equals(underlined, s.underlined) && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
    }
    @Override public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }
    @Override public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
