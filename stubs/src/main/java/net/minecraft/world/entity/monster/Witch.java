// Stand-in for Minecraft 1.21 net.minecraft.world.entity.monster.Witch: only what the mod calls, plain state.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Witch extends Raider {
    public Witch(EntityType<? extends Witch> type, Level level) { super(type, level); }
}
