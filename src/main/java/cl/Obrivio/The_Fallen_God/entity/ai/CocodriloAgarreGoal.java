/*
 * Lets CocodriloE grab a nearby player and drag them. start forces the player to ride the mob and
 * switches it to AGARRANDO. tick bites every 20 ticks, pulls toward aguaObjetivo and applies
 * darkness and asphyxia while in water. stop releases the player, then either takes a final
 * 10-damage bite that heals the mob or reports the escape if the mob is dead. cdAgarre, read in
 * canUse, gates new grabs.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class CocodriloAgarreGoal extends Goal {
    private final CocodriloE mob;

    private Player jugadorAtrapado = null;
    private int ticksAgarrando = 0;
    private int ticksDano = 0;

    private static final int DURACION_AGARRE_MAX = 200; // 10 segundos

    public CocodriloAgarreGoal(CocodriloE mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = mob.getTarget();
        // distanceToSqr 9.0 means within 3 blocks; isVehicle blocks a second grab while a
        // passenger is still aboard.
        return target instanceof Player && mob.getEstado() == CocodriloE.IDLE && !mob.isVehicle()
                && mob.distanceToSqr(target) <= 9.0 && mob.cdAgarre == 0;
    }

    @Override
    public boolean canContinueToUse() {
        // Ends when the state leaves AGARRANDO, the passenger is gone or dead, or the 200 ticks run
        // out.
        return mob.getEstado() == CocodriloE.AGARRANDO && !mob.getPassengers().isEmpty()
                && mob.getPassengers().get(0).isAlive() && ticksAgarrando < DURACION_AGARRE_MAX;
    }

    @Override
    public void start() {
        LivingEntity target = mob.getTarget();
        if (target instanceof Player jugador) {
            // Forced riding; on failure the state stays IDLE, so canContinueToUse fails at once
            // and the goal stops with the short cooldown.
            if (!jugador.startRiding(this.mob, true)) {
                mob.cdAgarre = 20; // Cooldown corto si falla el inicio
                return;
            }

            this.jugadorAtrapado = jugador;
            mob.setEstado(CocodriloE.AGARRANDO); // Estado de arrastre en CocodriloE
            mob.getNavigation().stop();

            this.ticksAgarrando = 0;
            this.ticksDano = 0;
            mob.buscarAguaCercana();

            jugador.hurt(mob.damageSources().mobAttack(mob), 2.0F);
            jugador.displayClientMessage(Component.literal("§c Te han atrapado... "), true);
        }
    }

    @Override
    public void tick() {
        if (jugadorAtrapado != null && jugadorAtrapado.isAlive() && !mob.getPassengers().isEmpty()) {
            this.ticksAgarrando++;
            this.ticksDano++;

            moverHaciaAgua();

            // Daño cada segundo (20 ticks)
            if (ticksDano % 20 == 0) {
                jugadorAtrapado.hurt(mob.damageSources().mobAttack(mob), 1.5F);
                mob.level().playSound(null, mob.blockPosition(), SoundEvents.FOX_BITE, SoundSource.HOSTILE, 1.0F, 1.0F);
            }

            if (mob.isInWater()) {
                // Both effects last 100 ticks and are re-applied every tick in water, so they
                // persist while submerged.
                jugadorAtrapado.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, false, false));
                jugadorAtrapado.addEffect(new MobEffectInstance(ModEffects.ASFIXIA, 100, 0, false, false));
            }
        } else {
            // stop clears jugadorAtrapado and sets IDLE, so a later stop from the goal selector
            // finds no one to release.
            stop();
        }
    }

    private void moverHaciaAgua() {
        BlockPos agua = mob.aguaObjetivo;
        if (agua != null) {
            // Arrastra a la presa hacia el agua
            Vec3 dir = Vec3.atCenterOf(agua).subtract(mob.position()).normalize();
            // Horizontal pull 0.25 and vertical pull 0.15 of a unit vector toward the water
            // block's centre; water 4 blocks straight east gives (0.25, 0, 0).
            mob.setDeltaMovement(dir.x * 0.25, dir.y * 0.15, dir.z * 0.25);
        } else {
            // Fallback: Si no hay agua detectada, al menos intenta caminar hacia atrás/vecindad
            double gravedad = mob.isInWater() ? -0.08 : mob.getDeltaMovement().y;
            // Usamos una dirección simple basada en la rotación actual
            Vec3 reversa = Vec3.directionFromRotation(0, mob.getYRot()).scale(-0.15);
            mob.setDeltaMovement(reversa.x, gravedad, reversa.z);
        }
    }

    @Override
    public void stop() {
        // Cleared before releasing, so a repeated stop cannot hurt or message the player again.
        Player tempJugador = jugadorAtrapado;
        jugadorAtrapado = null;

        if (tempJugador != null && tempJugador.isAlive()) {
            if (tempJugador.isPassenger()) {
                tempJugador.stopRiding();
            }

            if (!mob.isAlive()) {
                tempJugador.displayClientMessage(Component.literal("§a Has sobrevivido... "), true);
            } else {
                tempJugador.hurt(mob.damageSources().mobAttack(mob), 10.0F);
                mob.heal(10.0F);
                mob.level().playSound(null, mob.blockPosition(), SoundEvents.FOX_BITE, SoundSource.HOSTILE, 1.0F, 0.5F);
                tempJugador.displayClientMessage(Component.literal("§c Te ha arrancado un pedazo... "), true);
            }
        }

        this.ticksAgarrando = 0;
        this.ticksDano = 0;
        mob.aguaObjetivo = null;

        // Only a real grab (AGARRANDO) sets the 200-tick cooldown; a failed start keeps its 20.
        if (mob.getEstado() == CocodriloE.AGARRANDO) {
            mob.setEstado(CocodriloE.IDLE);
            mob.cdAgarre = 200; // Cooldown largo tras soltar a la presa
        }
    }
}
