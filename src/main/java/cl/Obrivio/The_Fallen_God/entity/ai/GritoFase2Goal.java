/*
 * Plays the CaballeroCorrompido boss's one-time phase-2 roar. start marks the roar as played so
 * canUse never passes again, makes the boss invulnerable, drops its target and starts the roar
 * animation. tick lifts invulnerability after 60 ticks and, once the animation tick reaches 70,
 * plays the growl and knocks back nearby entities. stop restores the saved target if it is still
 * alive.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;

import java.util.EnumSet;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class GritoFase2Goal extends Goal {
    private final CaballeroCorrompido jefe;
    private static final int TOTAL_INVULN = 60;
    private static final double KNOCKBACK_RADIUS = 5.0;
    private static final double KNOCKBACK_STRENGTH = 2.2;
    private int ticksRunning;
    private boolean soundPlayed;
    private LivingEntity cachedTarget;

    public GritoFase2Goal(CaballeroCorrompido jefe) {
        this.jefe = jefe;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return jefe.getPhase() == 2 && !jefe.hasPlayedGritoFase2();
    }

    @Override
    public boolean canContinueToUse() {
        // The goal runs past 60 ticks until the roar has fired, so the timer cannot skip the
        // knockback.
        return ticksRunning < TOTAL_INVULN || !soundPlayed;
    }

    @Override
    public void start() {
        ticksRunning = 0;
        soundPlayed = false;
        jefe.markGritoFase2Played();
        jefe.setInvulnerable(true);
        cachedTarget = jefe.getTarget();
        jefe.setTarget(null);
        jefe.getNavigation().stop();
        jefe.setAttackState(CaballeroCorrompido.STATE_GRITO_FASE2);
        jefe.resetAnimationTick();
        jefe.triggerAnim("attackController", "anim_grito");
    }

    @Override
    public void tick() {
        ticksRunning++;
        if (ticksRunning == TOTAL_INVULN) {
            jefe.setInvulnerable(false);
        }

        if (!soundPlayed && jefe.getAnimationTick() >= 70) {
            jefe.level().playSound(null, jefe.blockPosition(),
                    SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 2.5f, 1.0f);
            knockbackNearby();
            soundPlayed = true;
        }
    }

    private void knockbackNearby() {
        for (LivingEntity living : jefe.level().getEntitiesOfClass(LivingEntity.class,
                jefe.getBoundingBox().inflate(KNOCKBACK_RADIUS))) {
            if (living == jefe) continue;
            // dx and dz point from the boss to the entity. knockback pushes opposite to the x and
            // z it is given, so passing the negated pair sends an entity 3 blocks east further
            // east, and its vertical speed is then raised to at least 0.5 but never lowered.
            double dx = living.getX() - jefe.getX();
            double dz = living.getZ() - jefe.getZ();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // The box inflated by 5 is a square, and this check trims it to a 5-block horizontal
            // circle, so an entity offset by (4, 4), about 5.66 away, is skipped.
            if (dist > KNOCKBACK_RADIUS) continue;

            // knockback(strength, x, z)
            living.knockback(KNOCKBACK_STRENGTH,
                    jefe.getX() - living.getX(),
                    jefe.getZ() - living.getZ());

            // vector hacia arriba encima del knockback base
            living.setDeltaMovement(living.getDeltaMovement().x,
                    Math.max(living.getDeltaMovement().y, 0.5),
                    living.getDeltaMovement().z);

            // sincronizar con el cliente
            living.hurtMarked = true;
            if (living instanceof ServerPlayer sp) {
                sp.connection.send(new ClientboundSetEntityMotionPacket(sp));
            }
        }
    }

    @Override
    public void stop() {
        // Repeated here so that an interrupted roar does not leave the boss invulnerable.
        jefe.setInvulnerable(false);
        jefe.setAttackState(CaballeroCorrompido.STATE_NONE);
        if (cachedTarget != null && cachedTarget.isAlive()) {
            jefe.setTarget(cachedTarget);
        }
        cachedTarget = null;
    }
}
