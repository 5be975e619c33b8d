package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Every 6 ticks, a hologram starts on a random edge of a 14 by 14 square centred on the challenger
 * and crosses the whole square.
 */
public class HoloBulletHellGoal extends Goal {
    private final CaballeroRedimido boss;
    private int phaseTicks;

    private int spawnCounter;
    /**
     * Spawns fall on ticks 6, 12 and so on up to 198, so one run sends 33 holograms.
     */
    private static final int ATTACK_DURATION = 200; // 10 segundos
    /**
     * At 0.65 blocks per tick, the 14-block crossing takes about 22 ticks.
     */
    private static final double HOLO_SPEED = 0.65; // Velocidad alta para retarte


    public HoloBulletHellGoal(CaballeroRedimido boss) {
        this.boss = boss;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return boss.isChallengeActive()
                && boss.getAttackState() == CaballeroRedimido.AttackState.BULLET_HELL_BOX
                && boss.getChallenger() != null;
    }

    @Override
    public boolean canContinueToUse() {
        Player challenger = boss.getChallenger();
        return boss.isChallengeActive()
                && challenger != null
                && challenger.isAlive()
                && phaseTicks < ATTACK_DURATION;
    }

    @Override
    public void start() {
        this.phaseTicks = 0;
        this.spawnCounter = 0;
        boss.getNavigation().stop();
    }

    @Override
    public void tick() {
        Player challenger = this.boss.getChallenger();
        // A null challenger does not advance phaseTicks; canContinueToUse already ends the goal in
        // that case.
        if (challenger == null) return;

        phaseTicks++;
        spawnCounter++;

        // Disparar un holograma periódicamente
        if (spawnCounter % 6 == 0 && !boss.level().isClientSide()) {
            spawnBulletHologram(challenger);
        }
    }

    private void spawnBulletHologram(Player target) {
        double HALF_SIZE = 7.0; // Mitad de un lado de la caja
        double TRAVEL_DIST = 14.0; // Debe recorrer el lado completo de la caja para salir de ella

        // 1. Posición aleatoria a lo largo de un borde (X o Z)
        // offset es un número aleatorio entre -7.0 y 7.0
        double offsetAlongEdge = (boss.getRandom().nextDouble() * (HALF_SIZE * 2)) - HALF_SIZE;

        // Start height ranges from 0.55 below to 0.95 above the challenger's feet.
        double startY = target.getY() + 0.2 + (boss.getRandom().nextDouble() * 1.5 - 0.75); // Altura con variación

        double startX = 0, startZ = 0;
        Vec3 direction = Vec3.ZERO;

        // 2. Selección aleatoria de uno de los 4 lados perimetrales
        int cardinalDirection = boss.getRandom().nextInt(4);

        switch (cardinalDirection) {
            case 0: // Borde Norte (Z negativo), Viaja hacia el Sur (Z positivo)
                startX = target.getX() + offsetAlongEdge; // Posición aleatoria en el borde
                startZ = target.getZ() - HALF_SIZE;
                direction = new Vec3(0, 0, 1);
                break;
            case 1: // Borde Sur (Z positivo), Viaja hacia el Norte (Z negativo)
                startX = target.getX() + offsetAlongEdge; // Posición aleatoria en el borde
                startZ = target.getZ() + HALF_SIZE;
                direction = new Vec3(0, 0, -1);
                break;
            case 2: // Borde Este (X positivo), Viaja hacia el Oeste (X negativo)
                startX = target.getX() + HALF_SIZE;
                startZ = target.getZ() + offsetAlongEdge; // Posición aleatoria en el borde
                direction = new Vec3(-1, 0, 0);
                break;
            case 3: // Borde Oeste (X negativo), Viaja hacia el Este (X positivo)
                startX = target.getX() - HALF_SIZE;
                startZ = target.getZ() + offsetAlongEdge; // Posición aleatoria en el borde
                direction = new Vec3(1, 0, 0);
                break;
        }

        // 3. Orientación y creación del holograma
        float yaw = (float) Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90.0F; // Ajuste de +/-90 si el modelo frontal es diferente

        CaballeroHolograma holo = CaballeroHolograma.create(boss.level(), boss);
        // If create returns null, this cycle spawns nothing while the timers keep running.
        if (holo != null) {
            holo.moveTo(startX, startY, startZ, yaw, 0);
            holo.setHoloYaw(yaw);
            holo.setAnimationState(CaballeroHolograma.STATE_ESTOCADA); // Animación de disparo
            holo.setTravelDistance(TRAVEL_DIST);
            holo.setDeltaMovement(direction.scale(HOLO_SPEED));
            boss.level().addFreshEntity(holo);
        }
    }

    @Override
    public void stop() {
        // Resetting the state makes canUse false until the boss selects this attack again.
        boss.setAttackState(CaballeroRedimido.AttackState.NONE);
    }
}
