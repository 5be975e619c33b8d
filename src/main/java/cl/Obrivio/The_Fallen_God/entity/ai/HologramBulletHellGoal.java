package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Every 6 ticks, a hologram starts at a random point 12 blocks from the challenger and flies at
 * where the challenger stood at that moment.
 */
public class HologramBulletHellGoal extends Goal {
    private final CaballeroRedimido boss;
    private int phaseTicks;


    private int spawnCounter;
    /**
     * Spawns fall on ticks 6 to 198, so one run sends 33 holograms.
     */
    private static final int ATTACK_DURATION = 200; // 10 segundos
    private static final double SPAWN_RADIUS = 12.0; // Radio de aparición alrededor del jugador
    /**
     * 24 is twice SPAWN_RADIUS, so a hologram ends on the opposite side of the circle.
     */
    private static final double TRAVEL_DISTANCE = 24.0; // Distancia que recorre la bala (para pasarte por encima)
    /**
     * At 0.65 blocks per tick, the 24 blocks take about 37 ticks.
     */
    private static final double HOLO_SPEED = 0.65; // Velocidad alta para retarte


    public HologramBulletHellGoal(CaballeroRedimido boss) {
        this.boss = boss;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return boss.isChallengeActive()
                && boss.getAttackState() == CaballeroRedimido.AttackState.BULLET_HELL_TARGETED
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
        if (challenger == null) return;

        phaseTicks++;
        spawnCounter++;

        // Disparar un holograma periódicamente
        if (spawnCounter % 6 == 0 && !boss.level().isClientSide()) {
            spawnBulletHologram(challenger);
        }
    }

    private void spawnBulletHologram(Player target) {
        // 1. Determinar una posición aleatoria en el borde de la circunferencia alrededor del jugador
        // Ángulo aleatorio entre 0 y 360 grados (en radianes)
        double angleRad = boss.getRandom().nextDouble() * 2.0 * Math.PI;

        double startX = target.getX() + SPAWN_RADIUS * Math.cos(angleRad);
        double startZ = target.getZ() + SPAWN_RADIUS * Math.sin(angleRad);
        // Height ranges from 0.55 below to 0.95 above the challenger's feet.
        double startY = target.getY() + 0.2 + (boss.getRandom().nextDouble() * 1.5 - 0.75); // Altura aleatoria

        Vec3 startPos = new Vec3(startX, startY, startZ);

        // 2. Calcular la dirección hacia el jugador en ese mismo plano
        Vec3 targetPos = new Vec3(target.getX(), startY, target.getZ());
        // The aim point uses startY, so the flight is level. The 12-block gap keeps normalize from
        // seeing a zero vector.
        Vec3 direction = targetPos.subtract(startPos).normalize();

        // 3. Calcular la orientación frontal (facing) basada en el Yaw del movimiento
        // Usamos -90 grados como compensación típica para que el modelo mire hacia adelante
        float yaw = (float) Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90.0F;

        // 4. Instanciar y configurar el holograma
        CaballeroHolograma holo = CaballeroHolograma.create(boss.level(), boss);
        if (holo != null) {
            // Posición de spawn física
            holo.moveTo(startX, startY, startZ, yaw, 0);

            // Guardamos el yaw propio del holograma
            holo.setHoloYaw(yaw);

            // 0: Estado de ataque inicial / Disparo de pistola (Start Fire)
            holo.setAnimationState(CaballeroHolograma.STATE_ESTOCADA);

            // Distancia de viaje igual al diámetro del círculo de aparición
            holo.setTravelDistance(TRAVEL_DISTANCE);

            // Vector de movimiento hacia el jugador
            holo.setDeltaMovement(direction.scale(HOLO_SPEED));

            boss.level().addFreshEntity(holo);
        }
    }

    @Override
    public void stop() {
        boss.setAttackState(CaballeroRedimido.AttackState.NONE);
    }
}
