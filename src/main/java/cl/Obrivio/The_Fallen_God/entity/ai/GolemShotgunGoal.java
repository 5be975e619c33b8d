/*
 * Fires a shotgun-like spread of spit projectiles at the target after a 20-tick charge. When the
 * target is alive, visible and within range, start() decides how many volleys to fire: one outside
 * Hard difficulty, and on Hard the supplied phase capped at three. Each volley is a 30-tick cycle
 * driven by currentShotTimer in tick(): charge particles at the mouth for timer values 0–19, the
 * volley at 20, then 10 recovery ticks, after which shotsFired rises and another cycle starts if
 * volleys remain. canContinueToUse ends the goal once shotsFired reaches the planned count, and
 * stop() sets the cooldown that canUse counts down.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemSpitEntity;

import java.util.EnumSet;
import java.util.function.IntSupplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class GolemShotgunGoal extends Goal {
    private final GolemCorrupto golem;
    /**
     * Yields the boss's current phase; read once per start() to size the burst.
     */
    private final IntSupplier phaseSupplier;
    private final double range;
    private final int cooldownTicks;

    /**
     * Decremented once per canUse call while positive, not per tick.
     */
    private int cooldown = 0;
    private int shotsFired = 0;
    private int totalShotsToFire = 1;
    private int currentShotTimer = 0;

    private static final int WARMUP_TICKS = 20;
    private static final int RECOVER_TICKS = 10;
    /**
     * One volley takes 30 ticks, so a three-volley burst on Hard keeps the golem rooted for 90
     * ticks.
     */
    private static final int SINGLE_SHOT_DURATION = WARMUP_TICKS + RECOVER_TICKS;

    public GolemShotgunGoal(GolemCorrupto golem, IntSupplier phaseSupplier, double range, int cooldownTicks) {
        this.golem = golem;
        this.phaseSupplier = phaseSupplier;
        this.range = range;
        this.cooldownTicks = cooldownTicks;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.cooldown > 0) { this.cooldown--; return false; }


        if (this.golem instanceof GolemCorrupto golem && golem.isSummoning()) return false;

        LivingEntity target = this.golem.getTarget();
        if (target != null && target.isAlive()) {
            // Range is compared on squared distances; e.g. range 16 allows distanceToSqr up to
            // 256.
            return this.golem.distanceToSqr(target) <= (this.range * this.range) && this.golem.getSensing().hasLineOfSight(target);
        }
        return false;
    }
    @Override
    public boolean isInterruptable() { return false; }

    @Override
    public void start() {
        this.shotsFired = 0;
        this.currentShotTimer = 0;
        this.golem.getNavigation().stop();
        this.golem.setDeltaMovement(0, this.golem.getDeltaMovement().y, 0);

        // Detectar dificultad para decidir si carga ráfaga o tiro único
        boolean isHardMode = this.golem.level().getDifficulty() == Difficulty.HARD;
        if (isHardMode) {
            // Phase 5 still yields only 3 volleys because of the cap below.
            int phase = this.phaseSupplier.getAsInt();
            // Cantidad de tiros escala con la fase (ej. Fase 1 = 1 tiro, Fase 2 = 2 tiros)
            this.totalShotsToFire = Math.min(phase, 3);
        } else {
            this.totalShotsToFire = 1;
        }

        // The first cycle starts here; later ones are started from tick().
        startShotCycle();
    }

    private void startShotCycle() {
        this.currentShotTimer = 0;
        // Animation and sound replay at the start of every volley, not only the first.
        this.golem.triggerAnim("c_golem_attack_controller", "ataque_6");

        if (this.golem.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, this.golem.blockPosition(), SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.5F, 0.5F);
        }
    }

    @Override
    public boolean canContinueToUse() { return this.shotsFired < this.totalShotsToFire && this.golem.isAlive(); }

    @Override
    public void tick() {
        LivingEntity target = this.golem.getTarget();
        this.golem.getNavigation().stop();

        if (target != null && target.isAlive()) {
            this.golem.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }

        // Charge particles appear on timer values 0 through 19, four per tick.
        if (this.currentShotTimer < WARMUP_TICKS && this.golem.level() instanceof ServerLevel serverLevel) {
            Vec3 mouthPos = getMouthPosition();
            serverLevel.sendParticles(ParticleTypes.WITCH, mouthPos.x, mouthPos.y, mouthPos.z, 4, 0.20, 0.20, 0.20, 0.05);
        }

        // Checked before the increment, so the volley goes out on the 21st tick of the cycle.
        if (this.currentShotTimer == WARMUP_TICKS) {
            shootShotgun();
        }

        this.currentShotTimer++;

        // When the timer reaches 30 the volley counts as done; after the last one no new cycle
        // starts and canContinueToUse returns false.
        if (this.currentShotTimer >= SINGLE_SHOT_DURATION) {
            this.shotsFired++;
            if (this.shotsFired < this.totalShotsToFire) {
                startShotCycle();
            }
        }
    }

    private Vec3 getMouthPosition() {
        Vec3 lookVec = this.golem.getLookAngle().normalize();
        // 1.2 blocks ahead along the look direction, pitch included, and 2.2 above the feet.
        return this.golem.position().add(lookVec.scale(1.2)).add(0, 2.2, 0);
    }

    private void shootShotgun() {
        if (this.golem.level() instanceof ServerLevel serverLevel) {
            LivingEntity target = this.golem.getTarget();
            Vec3 mouthPos = getMouthPosition();

            Vec3 baseShootDir;
            if (target != null && target.isAlive()) {
                // Aims at three quarters of the target's eye height above its feet.
                Vec3 targetAimPos = target.position().add(0, target.getEyeHeight() * 0.75, 0);
                baseShootDir = targetAimPos.subtract(mouthPos).normalize();
            } else {
                // Without a living target the volley goes where the golem faces.
                baseShootDir = this.golem.getLookAngle().normalize();
            }

            // 3. Crear y disparar capsulas simulando pellas de perdigones
            int pelletCount = 6 + this.golem.getRandom().nextInt(6); // Entre 6 y 11 perdigones

            for (int i = 0; i < pelletCount; i++) {
                GolemSpitEntity spit = new GolemSpitEntity(serverLevel, this.golem);
                spit.setPos(mouthPos.x, mouthPos.y, mouthPos.z);
                // Escala aleatoria para darle irregularidad al impacto (entre 0.2F y 0.4F)
                float randomScale = 0.2F + this.golem.getRandom().nextFloat() * 0.2F;
                spit.setScale(randomScale);

                double spreadAngle = 0.25;
                // Adds a random offset of up to ±0.125 on x and z and ±0.0875 on y before
                // renormalizing, so vertical spread is tighter; e.g. draws 0.9, 0.5, 0.1 add +0.1,
                // 0, -0.1.
                Vec3 spreadDir = baseShootDir.add(
                        (this.golem.getRandom().nextDouble() - 0.5) * spreadAngle,
                        (this.golem.getRandom().nextDouble() - 0.5) * (spreadAngle * 0.7),
                        (this.golem.getRandom().nextDouble() - 0.5) * spreadAngle
                ).normalize();

                // Speed between 1.2 and 1.8; inaccuracy is 0 because the spread is already applied
                // above.
                float velocity = 1.2F + this.golem.getRandom().nextFloat() * 0.6F;
                spit.shoot(spreadDir.x, spreadDir.y, spreadDir.z, velocity, 0.0F);

                serverLevel.addFreshEntity(spit);
            }

            // 4. Fragor de explosión/disparo y humo
            serverLevel.playSound(null, this.golem.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.8F, 1.3F);
            // With a positive count, the offset arguments act as spread, so the smoke cloud
            // stretches along the shot direction.
            serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, mouthPos.x, mouthPos.y, mouthPos.z, 15, baseShootDir.x * 0.5, baseShootDir.y * 0.5, baseShootDir.z * 0.5, 0.15);
        }
    }

    /**
     * The cooldown is set whether the burst finished or ended through the golem's death.
     */
    @Override
    public void stop() { this.cooldown = this.cooldownTicks; }
}
