/*
 * Runs the boss's clone impact attack while its attack state is BULLET_HELL_IMPACT: it places five
 * to seven hologram clones at random spots around the challenger, one every 10 ticks, each facing
 * the player and playing the impact animation. The goal ends when every clone is placed, the
 * challenge ends or the challenger dies. stop then resets the attack state to NONE, so the boss
 * can pick another attack.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class HoloImpactGoal extends Goal {
    private final CaballeroRedimido boss;
    /**
     * This count, checked against totalClonesToSpawn in canContinueToUse, is what ends the goal.
     */
    private int spawnedClonesCount;
    private int totalClonesToSpawn;
    private int tickCounter;

    // Intervalo de tiempo entre cada clon. El movimiento debe ser casi instantáneo.
    private static final int SPAWN_INTERVAL = 10;

    public HoloImpactGoal(CaballeroRedimido boss) {
        this.boss = boss;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return boss.isChallengeActive()
                && boss.getAttackState() == CaballeroRedimido.AttackState.BULLET_HELL_IMPACT
                && boss.getChallenger() != null;
    }

    @Override
    public boolean canContinueToUse() {
        Player challenger = boss.getChallenger();
        return boss.isChallengeActive()
                && challenger != null
                && challenger.isAlive()
                && spawnedClonesCount < totalClonesToSpawn;
    }

    @Override
    public void start() {
        this.spawnedClonesCount = 0;
        this.tickCounter = 0;
        // Generar un número aleatorio de clones (entre 5 y 7)
        this.totalClonesToSpawn = 5 + boss.getRandom().nextInt(3);
        // Stopping navigation keeps the boss still for the whole attack, since the goal also
        // claims the movement flag.
        boss.getNavigation().stop();
    }

    @Override
    public void tick() {
        Player challenger = this.boss.getChallenger();
        if (challenger == null) return;

        tickCounter++;

        // Generar un nuevo clon cada SPAWN_INTERVAL ticks
        if (tickCounter % SPAWN_INTERVAL == 0 && spawnedClonesCount < totalClonesToSpawn) {
            // The first clone appears on tick 10, so seven clones take 70 ticks; the clone is
            // counted here even when spawnImpactClone returns early on the client.
            spawnImpactClone(challenger);
            spawnedClonesCount++;
        }
    }

    private void spawnImpactClone(Player target) {
        // Only the server creates clones and particles.
        if (boss.level().isClientSide()) return;

        // Área de Spawn aleatoria alrededor del jugador (un radio de 7 bloques)
        double radius = 7.0;
        // Each offset is uniform between -7 and 7, so clones land in a 14 by 14 square around the
        // player, not a circle; for example, nextDouble 0.75 gives (0.25) × 14 = 3.5 blocks.
        double offsetX = (boss.getRandom().nextDouble() - 0.5) * (radius * 2);
        double offsetZ = (boss.getRandom().nextDouble() - 0.5) * (radius * 2);

        double targetX = target.getX() + offsetX;
        double targetY = target.getY();
        double targetZ = target.getZ() + offsetZ;

        // Calcular el yaw para que el clon apunte al jugador
        double dx = target.getX() - targetX;
        double dz = target.getZ() - targetZ;
        // atan2 gives the clone-to-player direction in degrees, and subtracting 90 turns it into
        // Minecraft yaw, where 0 faces +Z; a player straight toward +Z gives 90 − 90 = 0.
        float yaw = (float)(Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;

        CaballeroHolograma holo = CaballeroHolograma.create(boss.level(), boss);
        if (holo != null) {
            // With gravity off, the clone stays at the player's foot height wherever it spawns.
            holo.setNoGravity(true);
            holo.setAnimationState(CaballeroHolograma.STATE_IMPACTO);
            holo.setHoloYaw(yaw);
            holo.moveTo(targetX, targetY, targetZ, yaw, 0);

            // Partículas de aparición
            if (boss.level() instanceof ServerLevel serverLevel) {
                // Twenty soul fire flames spread 0.4 blocks sideways just above the spawn point
                // mark where the clone appears.
                serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        targetX, targetY + 0.1, targetZ, 20, 0.4, 0.1, 0.4, 0.05);
            }

            boss.level().addFreshEntity(holo);
        }
    }

    @Override
    public void stop() {
        boss.setAttackState(CaballeroRedimido.AttackState.NONE);
    }
}
