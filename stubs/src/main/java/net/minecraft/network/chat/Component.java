// Stand-in for Minecraft 1.21 net.minecraft.network.chat.Component: a text component (contents, style, siblings).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import java.util.List;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component extends Message {
    ComponentContents getContents();

    List<Component> getSiblings();

    /** Plain text: literal text, or for a translation its fallback or key (no language is loaded), then the siblings. */
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder();
        ComponentContents contents = getContents();
        if (contents instanceof PlainTextContents plain) {
            sb.append(plain.text());
        } else if (contents instanceof TranslatableContents tr) {
            sb.append(tr.getFallback() != null ? tr.getFallback() : tr.getKey());
        }
        for (Component sibling : getSiblings()) sb.append(sibling.getString());
        return sb.toString();
    }

    static MutableComponent literal(String text) { return MutableComponent.create(PlainTextContents.create(text)); }

    static MutableComponent empty() { return MutableComponent.create(PlainTextContents.EMPTY); }

    static MutableComponent translatable(String key) { return MutableComponent.create(new TranslatableContents(key, null, new Object[0])); }

    static MutableComponent translatable(String key, Object... args) { return MutableComponent.create(new TranslatableContents(key, null, args)); }
}
