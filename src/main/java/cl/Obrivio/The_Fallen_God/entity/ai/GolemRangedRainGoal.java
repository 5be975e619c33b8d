/*
 * Runs a ground-targeted barrage: when a visible target is within range, the mob stands still,
 * plays an attack animation and schedules a central strike on the target's position plus a ring of
 * strikes 3.5 blocks around it. The number of ring strikes is set by world difficulty. Each tick,
 * processScheduledStrikes draws a purple warning circle at each strike during the 15 ticks before
 * it lands, then drops one projectile from 18 blocks above. The goal itself lasts 40 ticks, but
 * ring strikes can be timed later, so stop() hands the strike list to a self-requeuing server task
 * that keeps advancing the count until every strike has fired or the mob dies.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemSpitEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

public class GolemRangedRainGoal<T extends PathfinderMob & GeoEntity> extends Goal {
    private final T mob;
    private final double maxRange;
    private final int cooldownTicks;
    /**
     * Counted down by one on each canUse call rather than in tick(); stop() refills it from
     * cooldownTicks.
     */
    private int cooldownTimer = 0;
    /**
     * Ticks since start(); it drives the 40-tick duration, the three plant bursts and the strike
     * schedule.
     */
    private int stateTimer = 0;

    private final List<ScheduledStrike> scheduledStrikes = new ArrayList<>();
    private static final int ATTACK_DURATION = 40;
    private static final int WARNING_DELAY = 15;

    /**
     * strikeTick is on the stateTimer scale; the spawned flag lives in a one-element array so the
     * immutable record can still be marked as fired, and the list copied in stop() shares these
     * same flag arrays.
     */
    private record ScheduledStrike(Vec3 targetPos, int strikeTick, boolean[] spawned) {}

    public GolemRangedRainGoal(T mob, double maxRange, int cooldownTicks) {
        this.mob = mob;
        this.maxRange = maxRange;
        this.cooldownTicks = cooldownTicks;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    @Override
    public boolean canUse() {
        if (this.cooldownTimer > 0) { this.cooldownTimer--; return false; }


        // Never starts while a GolemCorrupto reports isSummoning().
        if (this.mob instanceof GolemCorrupto golem && golem.isSummoning()) return false;

        LivingEntity target = this.mob.getTarget();
        // Range is checked on squared distances to avoid a square root; e.g. maxRange 20 allows
        // distanceToSqr up to 400.
        return target != null && target.isAlive() && this.mob.distanceToSqr(target) <= (this.maxRange * this.maxRange) && this.mob.getSensing().hasLineOfSight(target);
    }
    @Override
    public boolean isInterruptable() { return false; }

    @Override
    public void start() {
        this.stateTimer = 0;
        this.scheduledStrikes.clear();
        // Pathing and horizontal velocity are cleared but vertical velocity is kept, so the mob
        // still falls or lands normally.
        this.mob.getNavigation().stop();
        this.mob.setDeltaMovement(0, this.mob.getDeltaMovement().y, 0);
        ((GeoEntity) mob).triggerAnim("c_golem_attack_controller", "ataque_5");

        LivingEntity target = this.mob.getTarget();
        if (target != null) {
            // Strikes aim at where the target stood when the attack began, not where it moves
            // afterwards.
            Vec3 targetPos = target.position();
            double radius = 3.5;

            // Cálculo dinámico de proyectiles según la dificultad
            int difficultyCount = switch (this.mob.level().getDifficulty()) {
                case EASY -> 4;
                case NORMAL -> 7;
                case HARD -> 11;
                default -> 1;
            };

            int extraProjectiles = difficultyCount;

            // 1. Golpe Central
            this.scheduledStrikes.add(new ScheduledStrike(targetPos, 25, new boolean[]{false}));

            // 2. Golpes de Anillo calculados según la dificultad
            for (int i = 0; i < extraProjectiles; i++) {
                // Spaces ring strikes evenly; with NORMAL's 7 strikes each step is 2π/7, about 51
                // degrees.
                double angle = (i * Math.PI * 2) / extraProjectiles;
                Vec3 pos = targetPos.add(Math.cos(angle) * radius, 0, Math.sin(angle) * radius);
                // Empiezan a caer en el tick 25, uno cada 5 ticks
                int strikeTick = 25 + (i * 5);
                // The first ring strike lands on tick 25 together with the central one; with 7
                // strikes the last is at 25 + 6×5 = 55, and on HARD at 75, both past
                // ATTACK_DURATION, so those land only through the task queued in stop().
                this.scheduledStrikes.add(new ScheduledStrike(pos, strikeTick, new boolean[]{false}));
            }
        }

        if (this.mob.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.mob.blockPosition(), SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.5F, 0.8F);
        }
    }

    /**
     * Ends after 40 ticks or on death even if the target is lost; with isInterruptable false,
     * higher-priority goals cannot cut it short.
     */
    @Override
    public boolean canContinueToUse() { return this.stateTimer < ATTACK_DURATION && this.mob.isAlive(); }

    @Override
    public void tick() {
        this.stateTimer++;
        // Movement is cleared on every tick, not just in start(), to keep the mob rooted for the
        // whole attack.
        this.mob.getNavigation().stop();
        this.mob.setDeltaMovement(0, this.mob.getDeltaMovement().y, 0);

        LivingEntity target = this.mob.getTarget();
        if (target != null && target.isAlive()) {
            this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }

        // Particles, projectiles and the strike schedule advance only on the server side.
        if (this.mob.level() instanceof ServerLevel serverLevel) {
            // 🔬 Dispara partículas en los ticks 15, 20 y 25 del bucle general
            if (this.stateTimer == 15 || this.stateTimer == 20 || this.stateTimer == 25) {
                shootParticlesFromPlant(serverLevel);
            }
            processScheduledStrikes(serverLevel, this.stateTimer);
        }
    }

    private void processScheduledStrikes(ServerLevel serverLevel, int currentTick) {
        for (ScheduledStrike strike : this.scheduledStrikes) {
            // The warning circle shows during the 15 ticks before impact: a strike at tick 25 is
            // marked from tick 10 through 24.
            if (currentTick >= strike.strikeTick() - WARNING_DELAY && currentTick < strike.strikeTick()) {
                spawnPurpleWarningZone(serverLevel, strike.targetPos());
            }
            // Using >= rather than == still fires a strike whose tick was passed, and the flag
            // limits it to one projectile.
            if (currentTick >= strike.strikeTick() && !strike.spawned()[0]) {
                spawnCorruptedProjectile(serverLevel, strike.targetPos());
                strike.spawned()[0] = true;
            }
        }
    }

    private void shootParticlesFromPlant(ServerLevel serverLevel) {
        Vec3 lookVec = this.mob.getLookAngle().normalize();
        // Horizontal perpendicular to the look vector, pointing to the mob's right; it is
        // renormalized because dropping the y part shortens it.
        Vec3 rightVec = new Vec3(-lookVec.z, 0, lookVec.x).normalize();
        // Point 0.8 blocks to the right and 3.2 above the feet where the bursts appear.
        Vec3 flowerPos = this.mob.position().add(rightVec.scale(0.8)).add(0, 3.2, 0);

        serverLevel.sendParticles(ParticleTypes.WITCH, flowerPos.x, flowerPos.y, flowerPos.z, 20, 0.2, 0.4, 0.2, 0.35);
        serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, flowerPos.x, flowerPos.y, flowerPos.z, 10, 0.15, 0.3, 0.15, 0.25);
        serverLevel.playSound(null, BlockPos.containing(flowerPos), SoundEvents.LLAMA_SPIT, SoundSource.HOSTILE, 1.2F, 0.6F);
    }

    private void spawnPurpleWarningZone(ServerLevel level, Vec3 center) {
        double radius = 2.0;
        int points = 16;
        for (int i = 0; i < points; i++) {
            // 16 particles evenly around a 2-block circle, one every 22.5 degrees, lifted slightly
            // above the target's y.
            double angle = ((double) i / points) * Math.PI * 2;
            double x = center.x + Math.cos(angle) * radius;
            double z = center.z + Math.sin(angle) * radius;
            level.sendParticles(ParticleTypes.WITCH, x, center.y + 0.15, z, 1, 0.0, 0.05, 0.0, 0.02);
        }
        level.sendParticles(ParticleTypes.DRAGON_BREATH, center.x, center.y + 0.1, center.z, 2, 0.3, 0.05, 0.3, 0.01);
    }

    private void spawnCorruptedProjectile(ServerLevel serverLevel, Vec3 targetPos) {
        serverLevel.playSound(null, BlockPos.containing(targetPos), SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.2F, 1.2F);

        // The projectile appears 18 blocks above the aimed point and moves straight down at 1.6
        // blocks per tick, about 11 ticks to cover that height before any gravity or drag the
        // entity applies.
        double spawnY = targetPos.y + 18.0;

        GolemSpitEntity proyectil = new GolemSpitEntity(serverLevel, this.mob);
        proyectil.setPos(targetPos.x, spawnY, targetPos.z);
        proyectil.setScale(1.4F);

        proyectil.setDeltaMovement(0, -1.6, 0);
        // hasImpulse marks the velocity change so it is sent to clients.
        proyectil.hasImpulse = true;

        serverLevel.addFreshEntity(proyectil);
    }
    @Override
    public void stop() {
        // The cooldown starts here, so it counts from the end of the attack.
        this.cooldownTimer = this.cooldownTicks;

        // Strikes still unfired when the goal ends are handed to a server task instead of being
        // dropped.
        if (!this.scheduledStrikes.isEmpty() && this.mob.level() instanceof ServerLevel serverLevel) {
            // Copiamos la lista actual de impactos pendientes
            List<ScheduledStrike> remaining = new ArrayList<>(this.scheduledStrikes);
            int startTick = this.stateTimer;

            // 🔬 Tarea de servidor que se reprograma cada tick
            // para seguir lanzando los impactos tras terminar el goal
            serverLevel.getServer().tell(new TickTask(1, new Runnable() {
                // The task keeps its own counter because the goal's stateTimer no longer advances
                // once the goal is inactive.
                private int currentTick = startTick;

                @Override
                public void run() {
                    currentTick++;
                    // processScheduledStrikes reads the goal's list, and remaining holds the same
                    // record objects, so flags set there are seen by the pending check.
                    processScheduledStrikes(serverLevel, currentTick);

                    // Verificamos si aún quedan proyectiles marcados como "no spawneados"
                    boolean hasPending = remaining.stream().anyMatch(s -> !s.spawned()[0]);

                    // Si faltan tiros y el golem sigue vivo, se programa el siguiente tick
                    if (hasPending && mob.isAlive()) {
                        // Queues itself again; once every strike has fired or the mob has died,
                        // the chain stops and no more warnings or projectiles appear.
                        serverLevel.getServer().tell(new TickTask(1, this));
                    }
                }
            }));
        }
    }
}
