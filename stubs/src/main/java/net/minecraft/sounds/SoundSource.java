// Stand-in for Minecraft 1.21 net.minecraft.sounds.SoundSource: only what the mod calls, plain state.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"),
    BLOCKS("block"),
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    PLAYERS("player");

    SoundSource(String name) {
    }
}
