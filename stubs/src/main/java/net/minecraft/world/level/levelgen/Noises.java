// Stand-in for Minecraft 1.21 net.minecraft.world.level.levelgen.Noises: only the noise keys the mod uses.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> ICE = ResourceKey.create(Registries.NOISE, ResourceLocation.withDefaultNamespace("ice"));
}
