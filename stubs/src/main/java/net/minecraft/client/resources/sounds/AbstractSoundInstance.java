// Stand-in for Minecraft 1.21 net.minecraft.client.resources.sounds.AbstractSoundInstance: plain sound fields.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    /**
     * Keeps neither argument, unlike the game.
     */
    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
    }
}
