// Stand-in for Minecraft 1.21 net.minecraft.world.entity.projectile.ItemSupplier: only what the mod calls, plain state.
package net.minecraft.world.entity.projectile;


public interface ItemSupplier {
}
