// Stand-in for Minecraft 1.21 net.minecraft.world.entity.ai.goal.TemptGoal: only what the mod calls, plain state.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    @Nullable protected Player player;
    private int calmDown;
    private final Predicate<ItemStack> items;

    /**
     * canScare is ignored; in Minecraft a true value ends the goal when a close tempting player
     * moves or turns sharply.
     */
    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (calmDown > 0) {
            calmDown--;
            return false;
        }
        player = null;
        double best = 100.0;
        for (Player p : mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(10.0), this::shouldFollow)) {
            double d = mob.distanceToSqr(p);
            if (d < best) { best = d; player = p; }
        }
        return player != null;
    }

    private boolean shouldFollow(Player p) {
        return !p.isSpectator() && (items.test(p.getMainHandItem()) || items.test(p.getOffhandItem()));
    }

    @Override
    public boolean canContinueToUse() { return canUse(); }

    @Override
    public void start() { }

    @Override
    public void stop() {
        player = null;
        mob.getNavigation().stop();
        calmDown = reducedTickDelay(100);
    }

    @Override
    public void tick() {
        if (player == null) return;
        mob.getLookControl().setLookAt(player, mob.getMaxHeadYRot() + 20, mob.getMaxHeadXRot());
        if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speedModifier);
    }
}
