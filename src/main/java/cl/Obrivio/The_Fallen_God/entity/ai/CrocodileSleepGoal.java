package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class CrocodileSleepGoal extends Goal {

    private final CocodriloE mob;

    private int ticksQuieto = 0;
    private int ticksDormido = 0;

    private static final int TICKS_AGUA    = 100;  // ~5s quieto en el agua para dormir
    private static final int TICKS_TIERRA  = 200;  // ~10s quieto en tierra para dormir
    private static final int MAX_TICKS_DIA = 300;  // ~15s máximo de día
    private static final int MAX_TICKS_NOCHE = 600; // ~30s máximo de noche

    public CrocodileSleepGoal(CocodriloE mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // The goal starts as soon as the mob is calm; the stillness wait happens in tick before
        // the state switches to DESCANSO.
        return mob.getTarget() == null
                && mob.getEstado() == CocodriloE.IDLE
                && !mob.isAngry();
    }

    @Override
    public boolean canContinueToUse() {
        // ticksDormido only grows in DESCANSO, so the day or night limit covers sleeping time only.
        // The limit is read again each tick, so a change between day and night changes it
        // mid-sleep.
        int duracionMaxima = mob.level().isDay() ? MAX_TICKS_DIA : MAX_TICKS_NOCHE;
        return mob.getTarget() == null
                && !mob.isAngry()
                && (mob.getEstado() == CocodriloE.IDLE || mob.getEstado() == CocodriloE.DESCANSO)
                && ticksDormido < duracionMaxima;
    }

    @Override
    public void start() {
        ticksQuieto = 0;
        ticksDormido = 0;
    }

    @Override
    public void tick() {
        if (mob.getEstado() != CocodriloE.DESCANSO) {
            ticksQuieto++;
            // The threshold is read every tick, so entering water partway through the wait lowers
            // it from 200 to 100.
            int umbralEntrada = mob.isInWater() ? TICKS_AGUA : TICKS_TIERRA;

            if (ticksQuieto >= umbralEntrada) {
                mob.setEstado(CocodriloE.DESCANSO);
                mob.getNavigation().stop();
            }
        } else {
            ticksDormido++;

            if (mob.isInWater()) {
                // Mantiene al cocodrilo flotando quieto en el agua
                Vec3 mov = mob.getDeltaMovement();
                // Horizontal speed loses 15% per tick, so 0.2 becomes 0.17.
                mob.setDeltaMovement(mov.x * 0.85, 0.04, mov.z * 0.85);
            }
        }
    }

    @Override
    public void stop() {
        ticksQuieto = 0;
        ticksDormido = 0;
        // State 3 is only cleared when it is still set, so a different state set while running is
        // kept.
        if (mob.getEstado() == CocodriloE.DESCANSO) {
            mob.setEstado(CocodriloE.IDLE);
        }
    }
}
