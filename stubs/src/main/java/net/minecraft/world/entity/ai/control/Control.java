// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.control.Control: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.control;

public interface Control {
    default float rotateTowards(float from, float to, float maxDelta) {
        float delta = wrapDegrees(to - from);
        return from + Math.max(-maxDelta, Math.min(maxDelta, delta));
    }

    static float wrapDegrees(float value) {
        float f = value % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
