// Stand-in for Minecraft 1.21 net.minecraft.client.resources.sounds.SimpleSoundInstance: only the factory the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    /**
     * Drops all four arguments, unlike the game, which keeps them.
     */
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch) {
        super(location, source);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return new SimpleSoundInstance(sound.getLocation(), SoundSource.MASTER, 0.25F, pitch);
    }
}
