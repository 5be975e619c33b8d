// Stand-in for Minecraft 1.21 net.minecraft.core.particles.DustParticleOptions: coloured dust with a scale.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public DustParticleOptions(Vector3f color, float scale) {
    }
}
