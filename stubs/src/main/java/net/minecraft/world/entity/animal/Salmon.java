// Stand-in for Minecraft 1.21 net.minecraft.world.entity.animal.Salmon: only what the mod calls, plain state.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Salmon extends AbstractSchoolingFish {
    public Salmon(EntityType<? extends Salmon> type, Level level) { super(type, level); }
}
