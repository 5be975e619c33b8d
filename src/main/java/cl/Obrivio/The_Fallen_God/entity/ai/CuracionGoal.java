/*
 * Channels a heal for the CaballeroCorrompido boss in phases 2 and 3 while it is not stunned or
 * attacking, holding it in place for 60 ticks and then restoring 5% of its max health. The channel
 * lasts only while the boss's isHealing flag stays true. stop clears that flag, and the 400-tick
 * cooldown runs from stop whether or not the heal finished.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;

public class CuracionGoal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int HEAL_DURATION = 60; // 3 segundos
    private static final int COOLDOWN = 400;
    private int ticksRunning;
    private long nextUsableTick = 0;

    public CuracionGoal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (jefe.getPhase() < 2 || jefe.getPhase() > 3 || jefe.isStunned) return false;

        // No curarse si hay un ataque activo
        if (jefe.isAttacking()) return false;

        return jefe.getPhase() >= 2
                && jefe.tickCount >= nextUsableTick
                && !jefe.isHealing;
    }

    @Override
    public boolean canContinueToUse() {
        // Anything that clears isHealing early ends the channel before ticksRunning reaches 60, so
        // stop skips the heal.
        return jefe.isHealing && ticksRunning < HEAL_DURATION;
    }

    @Override
    public void start() {
        ticksRunning = 0;
        jefe.getNavigation().stop();

        jefe.setAttackState(CaballeroCorrompido.STATE_CURACION); // Estado de curación
        jefe.resetAnimationTick();

        // Inicia la curación
        jefe.startHealing();

        // Sonido profundo de invocación
        jefe.level().playSound(null, jefe.blockPosition(),
                SoundEvents.EVOKER_PREPARE_SUMMON, SoundSource.HOSTILE, 1.0f, 1.0f);
    }

    @Override
    public void tick() {
        ticksRunning++;
    }

    @Override
    public void stop() {
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        jefe.isHealing = false;
        // An interrupted channel still costs the full cooldown.
        nextUsableTick = jefe.tickCount + COOLDOWN;

        if (ticksRunning >= HEAL_DURATION) {
            // With a max health of 200 this heals 10.
            jefe.heal(jefe.getMaxHealth() * 0.05f);

            jefe.level().playSound(null, jefe.blockPosition(),
                    SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
    }
}
