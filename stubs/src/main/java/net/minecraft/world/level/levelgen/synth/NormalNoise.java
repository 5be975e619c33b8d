// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.synth.NormalNoise: only the noise parameters value type.
package net.minecraft.world.level.levelgen.synth;

import java.util.List;

public class NormalNoise {
    public record NoiseParameters(int firstOctave, List<Double> amplitudes) {
    }
}
