/*
 * Drives a mob at its target in a straight charge. canUse fires once the cooldown has passed and
 * the target is within 8 blocks, and start stops pathing and plays the charge sound and animation.
 * tick runs a 5-tick wind-up that locks the direction, then pushes the mob along it and hits
 * everything it touches. The charge ends after maxDuration ticks past the wind-up, after 6 blocks
 * of travel, or when the target is lost; stop then starts the cooldown and halts the mob.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

public class EmbestidaGoal extends Goal {
    private final PathfinderMob mob;
    private final double damage;
    private final int windUpTicks = 5;
    private final int maxDuration;
    private final int cooldown;

    private int ticksRunning;
    private long nextUsableTick = 0;
    private Vec3 direction;
    private Vec3 startPos;
    private static final double MAX_DISTANCE = 6.0; // metros máximos que puede avanzar

    public EmbestidaGoal(PathfinderMob mob, double damage, int maxDuration, int cooldown) {
        this.mob = mob;
        this.damage = damage;
        this.maxDuration = maxDuration;
        this.cooldown = cooldown;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // The distance is compared squared, so 64 means 8 blocks.
        return mob.tickCount >= nextUsableTick &&
                mob.getTarget() != null &&
                mob.distanceToSqr(mob.getTarget()) <= (8 * 8);
    }

    @Override
    public void start() {
        this.ticksRunning = 0;
        this.startPos = mob.position(); // guarda posición inicial
        mob.getNavigation().stop();

        if (mob instanceof IChargeableMob charger) charger.playChargeSound();
        if (mob instanceof GeoEntity animable) {
            animable.triggerAnim("attack_controller", "embestida");
        }
    }

    @Override
    public void tick() {
        ticksRunning++;

        if (ticksRunning <= windUpTicks) {
            if (mob instanceof IChargeableMob charger) charger.playChargeParticles();
            if (ticksRunning == windUpTicks && mob.getTarget() != null) {
                // The direction is fixed here and never re-aimed, and it includes height. A target
                // 3 up and 4 across gives (0.8, 0.6, 0), so the horizontal speed is 0.96 rather
                // than 1.2.
                this.direction = mob.getTarget().position().subtract(mob.position()).normalize();
            }
        } else {
            // chequear distancia recorrida
            if (mob.position().distanceTo(startPos) >= MAX_DISTANCE) {
                // Pushing ticksRunning past windUpTicks + maxDuration makes canContinueToUse fail
                // on its next check.
                ticksRunning = 9999; // forzar final
                return;
            }

            mob.setDeltaMovement(direction.x * 1.2, mob.getDeltaMovement().y, direction.z * 1.2);

            // orientar el cuerpo hacia la embestida
            float targetYaw = (float)(Math.atan2(direction.z, direction.x) * (180F / Math.PI)) - 90.0F;
            // atan2 gives the angle from +X, and subtracting 90 converts it to Minecraft yaw, so
            // direction (0, 0, 1) gives yaw 0.
            mob.setYRot(targetYaw);
            mob.yBodyRot = targetYaw;

            // hitbox alrededor del mob
            mob.level().getEntitiesOfClass(LivingEntity.class, mob.getBoundingBox().inflate(0.5),
                    e -> e != mob && e.isAlive()).forEach(e -> {
                // No record of hit entities is kept, so an entity that stays in the box is hurt
                // and pushed again on later ticks.
                e.hurt(mob.damageSources().mobAttack(mob), (float)damage);
                e.push(direction.x * 1.5, 0.4, direction.z * 1.5);
            });
        }
    }

    @Override
    public boolean canContinueToUse() {
        return ticksRunning < windUpTicks + maxDuration && mob.getTarget() != null;
    }

    @Override
    public void stop() {
        this.nextUsableTick = mob.tickCount + cooldown;
        mob.setDeltaMovement(Vec3.ZERO);
        if (mob instanceof IChargeableMob charger) charger.playImpactSound();
    }
}
