// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.navigation.FlyingPathNavigation: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    @Override
    protected boolean ignoresHeight() { return false; }

    public void setCanOpenDoors(boolean canOpenDoors) { }
    public void setCanPassDoors(boolean canPassDoors) { }
}
