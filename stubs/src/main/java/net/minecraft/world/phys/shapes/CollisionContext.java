// Stand-in for Minecraft 1.21 net.minecraft.world.phys.shapes.CollisionContext: only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext empty() { return EMPTY; }
}
