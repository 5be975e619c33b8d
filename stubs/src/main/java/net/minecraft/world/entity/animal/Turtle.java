// Stand-in for Minecraft 1.21 net.minecraft.world.entity.animal.Turtle: only what the mod calls, plain state.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    public Turtle(EntityType<? extends Turtle> type, Level level) { super(type, level); }
}
