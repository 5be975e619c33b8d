package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class HoloRingGoal extends Goal {
    private final CaballeroRedimido boss;
    private int goalTicks = 0;

    // Duración total del ataque
    private static final int TOTAL_DURATION = 120; // 6 segundos

    public HoloRingGoal(CaballeroRedimido boss) {
        this.boss = boss;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Empieza en el estado de ataque de prisión o de anillo: ningún otro goal atiende HOLO_RING
        return boss.isChallengeActive()
                && (boss.getAttackState() == CaballeroRedimido.AttackState.HOLO_PRISION || boss.getAttackState() == CaballeroRedimido.AttackState.HOLO_RING)
                && boss.getChallenger() != null;
    }

    @Override
    public void start() {
        this.goalTicks = 0;
        boss.getNavigation().stop();
    }

    @Override
    public boolean canContinueToUse() {
        // Runs the full 120 ticks unless the challenge ends or the challenger becomes null. Waves
        // come at 0, 40 and 80, so the last 40 ticks spawn nothing.
        return boss.isChallengeActive()
                && goalTicks < TOTAL_DURATION
                && boss.getChallenger() != null;
    }

    @Override
    public void tick() {
        Player target = boss.getChallenger();
        // This return also skips goalTicks++, so ticks without a challenger do not count toward
        // the wave times.
        if (target == null || boss.level().isClientSide()) return;

        // LÓGICA DE TEMPORIZADORES: Generar 3 anillos en 3 momentos diferentes (40 ticks de diferencia)


        if (goalTicks == 0) {
            // Each wave takes the challenger's position at that moment, so later rings centre on
            // wherever the player then stands.
            spawnRingWave(target.position(), 6.0, 5, 0.1);  // Primera: Radio 6.0, Dirección +
        } else if (goalTicks == 40) {
            spawnRingWave(target.position(), 5.5, 5, -0.1); // Segunda: Radio 5.5, Dirección -
        } else if (goalTicks == 80) {
            spawnRingWave(target.position(), 5.0, 5, 0.1);  // Tercera: Radio 5.0, Dirección +
        }

        goalTicks++;
    }

    private void spawnRingWave(Vec3 center, double radius, int cloneCount, double rotationSpeed) {
        // Centro fijo de la prisión para esta oleada
        double centerX = center.x;
        double centerY = center.y;
        double centerZ = center.z;

        // With 5 clones, the step is 2π/5, or 72 degrees.
        double angleStep = (2.0 * Math.PI) / cloneCount;

        for (int i = 0; i < cloneCount; i++) {
            double initialAngle = i * angleStep;

            // Calcular la posición inicial, alrededor del centro proporcionado
            double spawnX = centerX + radius * Math.cos(initialAngle);
            double spawnZ = centerZ + radius * Math.sin(initialAngle);

            CaballeroHolograma holo = CaballeroHolograma.create(boss.level(), boss);
            if (holo != null) {
                holo.setNoGravity(true);

                // Usar centerX, centerY, centerZ para calcular el yaw (orientación) del clon
                double dx = centerX - spawnX;
                double dz = centerZ - spawnZ;
                // Faces the centre. The first clone sits on the +X side: atan2(0,-r)=180, so yaw
                // is 90.
                float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
                holo.setHoloYaw(yaw);

                // Posición de spawning inicial
                holo.moveTo(spawnX, centerY, spawnZ, yaw, 0);

                // --- LÓGICA DE MOVIMIENTO ORBITAL ---
                // La prisión gira alrededor de centerX, centerY, centerZ.
                holo.setupPrision(centerX, centerY, centerZ, initialAngle, radius, rotationSpeed);

                boss.level().addFreshEntity(holo);
            }
        }

        // Sonido de invocación masiva
        boss.level().playSound(null, boss.blockPosition(), SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.2F, 0.9F);

        // Partículas de remolino en el centro de la prisión
        if (boss.level() instanceof ServerLevel serverLevel) {
            // The particle spread is half the ring radius on X and Z.
            serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, centerX, centerY + 0.1, centerZ, 30, radius * 0.5, 0.1, radius * 0.5, 0.02);
        }
    }

    @Override
    public void stop() {
        boss.setAttackState(CaballeroRedimido.AttackState.NONE);
    }
}
