// Stand-in for Minecraft 1.21 net.minecraft.world.damagesource.DamageSource: only what the mod calls, plain state.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    @Nullable
    private final Entity causingEntity;

    /**
     * type and directEntity are dropped; Minecraft's DamageSource keeps both for type() and
     * getDirectEntity().
     */
    public DamageSource(ResourceKey<DamageType> typeKey, DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.typeKey = typeKey;
        this.causingEntity = causingEntity;
    }

    public boolean is(ResourceKey<DamageType> key) {
        return typeKey.equals(key);
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + typeKey.location() + ")";
    }
}
