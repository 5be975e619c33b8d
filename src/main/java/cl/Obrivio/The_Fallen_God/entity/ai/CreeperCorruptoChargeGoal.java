/*
 * Sends a charged CreeperCorrupto straight at its target at speed 1.2. It lights the fuse once
 * within 3 blocks and advances the fuse itself each tick after that. The target is cached in
 * canUse and cleared in stop. The goal ends when the creeper loses its charge, falls asleep or the
 * target dies.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class CreeperCorruptoChargeGoal extends Goal {
    private final CreeperCorrupto mob;
    private LivingEntity target;
    private static final double EXPLODE_RANGE = 3.0D;

    public CreeperCorruptoChargeGoal(CreeperCorrupto mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!mob.isCharged()) return false;
        if (mob.isSleeping()) return false; // respeta el sueño

        target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        return mob.isCharged() && target != null && target.isAlive() && !mob.isSleeping();
    }

    @Override
    public void start() {
        // The path is also refreshed every tick in tick, so a moving target is tracked.
        mob.getNavigation().moveTo(target, 1.2D);
    }

    @Override
    public void tick() {
        if (target == null) return;

        // 1. Perseguir sin bajar velocidad
        mob.getNavigation().moveTo(target, 1.2D);
        mob.getLookControl().setLookAt(target, 30f, 30f);

        // 2. Detonar al acercarse
        double dist = mob.distanceTo(target);
        if (dist <= EXPLODE_RANGE) {
            // Inicia la mecha de forma manual
            mob.startFuse();
        }

        // 3. Avanza la mecha una vez encendida
        if (mob.isIgnited()) {
            // Runs once ignited, even if the target has moved back out of range.
            mob.tickFuse(); 
        }
    }

    @Override
    public void stop() {
        target = null;
    }
}
