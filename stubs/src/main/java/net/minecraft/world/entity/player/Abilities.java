// Stand-in for Minecraft 1.21 net.minecraft.world.entity.player.Abilities: only what the mod calls, plain state.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean flying;
    public boolean mayfly;
    public boolean instabuild;

}
