// Stand-in for Minecraft 1.21 net.minecraft.world.entity.EntityDimensions: only what the mod calls, plain state.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/**
 * Record has no attachments component, unlike Minecraft's EntityDimensions.
 */
public record EntityDimensions(float width, float height, float eyeHeight, boolean fixed) {
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, height * 0.85F, false); }

    public EntityDimensions withEyeHeight(float eyeHeight) { return new EntityDimensions(width, height, eyeHeight, fixed); }
    public AABB makeBoundingBox(double x, double y, double z) {
        double h = width / 2.0;
        return new AABB(x - h, y, z - h, x + h, y + height, z + h);
    }
}
