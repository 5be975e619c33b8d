// Stand-in for Minecraft 1.21 net.minecraft.network.chat.ComponentContents: what a component shows (literal text or translation).
package net.minecraft.network.chat;

public interface ComponentContents {
}
