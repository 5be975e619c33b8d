// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.FloatGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
        mob.getNavigation().setCanFloat(true);
    }

    /**
     * Being in water is enough here; Minecraft's also checks water depth, or accepts lava.
     */
    @Override
    public boolean canUse() { return mob.isInWater(); }

    @Override
    public void tick() {
        if (mob.getRandom().nextFloat() < 0.8F) mob.getJumpControl().jump();
    }
}
