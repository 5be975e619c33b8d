/*
 * Fights the villager's current target at range: each tick it faces the target, keeps about 7 to
 * 15 blocks away, and fires a crossbow shot once enough ticks with the target in sight have
 * passed. It runs only while the target exists and is alive.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import java.util.EnumSet;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.phys.Vec3;

public class GuardianCombatGoal extends Goal {
    private final Villager villager;
    private int attackDelay = 0;

    public GuardianCombatGoal(Villager villager) {
        this.villager = villager;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() { return villager.getTarget() != null && villager.getTarget().isAlive(); }

    @Override
    public void tick() {
        LivingEntity target = villager.getTarget();
        if (target == null) return;
        villager.getLookControl().setLookAt(target, 30.0f, 30.0f);
        villager.yBodyRot = villager.yHeadRot;

        // The squared distance is compared against 49 and 225, which stand for 7 and 15 blocks, so
        // no square root is needed.
        double distSqr = villager.distanceToSqr(target);

        if (distSqr < 49.0) {
            // Inside 7 blocks the villager backs away toward a point 5 blocks further from the
            // target, at its own height; for example, a target 3 blocks east sends it toward 5
            // blocks west.
            Vec3 vec = villager.position().subtract(target.position()).normalize().scale(5.0);
            villager.getNavigation().moveTo(villager.getX() + vec.x, villager.getY(), villager.getZ() + vec.z, 1.35);
        } else if (distSqr > 225.0) {
            villager.getNavigation().moveTo(target, 1.1);
        } else {
            villager.getNavigation().stop();
        }

        // The counter advances only while the target is visible and within 15 blocks; losing sight
        // pauses the count without resetting it.
        if (villager.getSensing().hasLineOfSight(target) && distSqr <= 225.0) {
            attackDelay++;
            if (attackDelay >= 35) {
                if (villager.getMainHandItem().is(Items.CROSSBOW)) {
                    // One arrow is loaded right before each shot, so no reload or arrow stock is
                    // needed.
                    villager.getMainHandItem().set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(new ItemStack(Items.ARROW)));
                    ((CrossbowItem)Items.CROSSBOW).performShooting(villager.level(), villager, InteractionHand.MAIN_HAND, villager.getMainHandItem(), 1.6f, 12.0f, target);
                }
                // The counter resets even with no crossbow in hand.
                attackDelay = 0;
            }
        }
    }
}
