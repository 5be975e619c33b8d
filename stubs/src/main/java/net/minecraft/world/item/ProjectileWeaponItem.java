// Stand-in for Minecraft 1.21 net.minecraft.world.item.ProjectileWeaponItem: only what the mod calls, plain state.
package net.minecraft.world.item;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }
}
