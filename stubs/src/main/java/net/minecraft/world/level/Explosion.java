// Stand-in for Minecraft 1.21 net.minecraft.world.level.Explosion: a sphere of broken blocks and hurt entities, no ray casting.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final Explosion.BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    /**
     * The fire flag is ignored: no fire is placed, where Minecraft lights blocks around a fiery
     * blast.
     */
    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }

    /** Collects the blocks inside the radius that the blast is strong enough for, and hurts nearby entities. */
    public void explode() {
        int r = (int) Math.ceil(radius);
        BlockPos center = BlockPos.containing(x, y, z);
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (dist > radius) continue;
                    BlockPos p = center.offset(dx, dy, dz);
                    BlockState state = level.getBlockState(p);
                    if (state.isAir()) continue;
                    float strength = radius * (1.0F - (float) (dist / radius)) * 1.3F;
                    if (strength - (state.getBlock().getExplosionResistance() + 0.3F) * 0.3F > 0.0F) toBlow.add(p);
                }
            }
        }
        double reach = radius * 2.0;
        Vec3 c = center();
        for (Entity e : level.getEntities(source, new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1))) {
            double d = Math.sqrt(e.distanceToSqr(c)) / reach;
            if (d > 1.0) continue;
            double impact = 1.0 - d;
            // No line-of-sight exposure or knockback here; Minecraft scales the damage by how
            // exposed the entity is and pushes it away.
            e.hurt(level.damageSources().explosion(source, getIndirectSourceEntity()), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
    }

    /** Removes the collected blocks unless the explosion keeps blocks. */
    public void finalizeExplosion() {
        if (blockInteraction == BlockInteraction.KEEP) return;
        // Blocks become air with no drops, while Minecraft's destroying explosions drop block
        // loot.
        for (BlockPos p : toBlow) level.setBlock(p, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
    }

    public Vec3 center() { return new Vec3(x, y, z); }

    @Nullable
    public LivingEntity getIndirectSourceEntity() {
        return source instanceof LivingEntity living ? living : null;
    }

    public enum BlockInteraction { KEEP, DESTROY }
}
