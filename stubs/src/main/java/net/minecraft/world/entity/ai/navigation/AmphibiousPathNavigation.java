// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AmphibiousPathNavigation extends PathNavigation {
    public AmphibiousPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected boolean ignoresHeight() { return !mob.isInWater(); }
}
