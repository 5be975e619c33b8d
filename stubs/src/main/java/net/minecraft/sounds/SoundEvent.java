// Stand-in for Minecraft 1.21 net.minecraft.sounds.SoundEvent: only what the mod calls, plain state.
package net.minecraft.sounds;


import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    /**
     * The range and newSystem arguments are dropped, so this stub keeps no range for the sound,
     * unlike Minecraft.
     */
    private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
        this.location = location;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, 16.0F, false);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + location + "]";
    }
}
