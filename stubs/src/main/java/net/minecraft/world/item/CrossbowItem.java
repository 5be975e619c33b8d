// Stand-in for Minecraft 1.21 net.minecraft.world.item.CrossbowItem: only what the mod calls, plain state.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }

    public static boolean isCharged(ItemStack crossbowStack) {
        ChargedProjectiles projectiles = crossbowStack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        return !projectiles.isEmpty();
    }

    /** Fires each loaded projectile as an arrow from the shooter, aimed (with a lift for the distance) at the target or along its look. */
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float velocity, float inaccuracy, @Nullable LivingEntity target) {
        if (!level.isClientSide() && isCharged(weapon)) {
            ChargedProjectiles charged = weapon.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            // Every loaded stack becomes an arrow fired along the same line; the game makes
            // rockets from fireworks, fans extra projectiles out by angle and damages the crossbow
            // per shot.
            for (ItemStack ammo : charged.getItems()) {
                Arrow arrow = new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
                Vec3 aim = shooter.getLookAngle();
                if (target != null) {
                    double dx = target.getX() - shooter.getX(), dz = target.getZ() - shooter.getZ();
                    aim = new Vec3(dx, target.getY(1.0 / 3.0) - arrow.getY() + Math.sqrt(dx * dx + dz * dz) * 0.2F, dz);
                }
                arrow.shoot(aim.x, aim.y, aim.z, velocity, inaccuracy);
                level.addFreshEntity(arrow);
            }
        }
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }
}
