// Stand-in for Minecraft 1.21 net.minecraft.world.phys.HitResult: only what the mod calls, plain state.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) { }

    public abstract HitResult.Type getType();

    public enum Type { BLOCK, ENTITY }
}
