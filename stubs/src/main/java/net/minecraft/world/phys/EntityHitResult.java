// Stand-in for Minecraft 1.21 net.minecraft.world.phys.EntityHitResult: only what the mod calls, plain state.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) { this(entity, entity.position()); }
    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    public Entity getEntity() { return entity; }
    @Override public HitResult.Type getType() { return HitResult.Type.ENTITY; }
}
