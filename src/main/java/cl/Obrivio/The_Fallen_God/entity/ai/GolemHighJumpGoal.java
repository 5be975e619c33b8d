package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Leaps toward the target and deals an area hit on landing. On Hard in phase 3 or above it chains
 * up to 3 jumps.
 */
public class GolemHighJumpGoal extends Goal {
    private final PathfinderMob mob;
    private final int cooldownTicks;
    private int cooldownTimer = 0;
    private int jumpTicks = 0;
    private boolean hasLanded = false;
    private int jumpRepetitions = 0;

    // Cooldown de 30 segundos (600 ticks) si es Difícil
    private static final int HARD_COOLDOWN_TICKS = 600;

    public GolemHighJumpGoal(PathfinderMob mob, int cooldownTicks) {
        this.mob = mob;
        this.cooldownTicks = cooldownTicks;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (cooldownTimer > 0) {
            cooldownTimer--;
            return false;
        }
        // No saltar si el Golem está invocando
        if (mob instanceof GolemCorrupto golem && golem.isSummoning()) {
            return false;
        }

        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) return false;

        boolean isHard = mob.level().getDifficulty() == Difficulty.HARD;

        // En HARD puede usarlo siempre que esté en el suelo

        if (mob.onGround()) {
            // On Hard, any grounded moment with a live target is enough.
            if (isHard) return true; // Acceso libre en Hard

            double dy = target.getY() - mob.getY();
            double dx = target.getX() - mob.getX();
            double dz = target.getZ() - mob.getZ();
            // Horizontal distance only. 64 is 8 squared.
            double distanceSqr = dx * dx + dz * dz;

            // Fuera de Hard, solo si el objetivo está al menos 4 bloques más alto y a 8 o menos en horizontal
            return dy >= 4.0 && distanceSqr <= 64.0;
        }

        return false;
    }

    @Override
    public boolean isInterruptable() {
        return false; // Esto evita que otros goals (como perseguir) lo pausen
    }

    @Override
    public void start() {
        this.jumpRepetitions = 0;
        executeJump();
    }

    private void executeJump() {
        this.jumpTicks = 0;
        this.hasLanded = false;
        this.jumpRepetitions++;

        // Aplicar velocidad hacia el target, si lo hay
        LivingEntity target = mob.getTarget();
        if (target != null) {
            // The direction is normalized in 3D, so a target far above leaves little horizontal
            // speed. With no target the golem gets no impulse, but the animation and sound still
            // play.
            Vec3 targetVec = target.position().subtract(mob.position()).normalize();
            mob.setDeltaMovement(targetVec.x * 0.6, 1.6, targetVec.z * 0.6);
            mob.hasImpulse = true;
        }

        // Activar animación de ataque 3 (Salto)
        if (mob instanceof GeoEntity geo) {
            geo.triggerAnim("c_golem_attack_controller", "ataque_3");
        }

        // Sonido de salto pesado
        if (mob.level() instanceof ServerLevel serverLevel) {
            serverLevel.playSound(null, mob.blockPosition(), SoundEvents.IRON_GOLEM_ATTACK, SoundSource.HOSTILE, 1.5F, 0.6F);
        }
    }

    @Override
    public boolean canContinueToUse() {
        // The 100-tick cap ends the goal even if the golem never registers landing.
        return !hasLanded && jumpTicks < 100 && mob.isAlive(); // Seguir mientras esté en el aire y no haya tocado tierra
    }

    @Override
    public void tick() {
        jumpTicks++;

        // Solo aterrizamos después de 10 ticks de salto
        if (jumpTicks > 10 && mob.onGround() && !hasLanded) {
            performLandingImpact();

            boolean isHard = mob.level().getDifficulty() == Difficulty.HARD;
            boolean isPhase3Plus = (mob instanceof GolemCorrupto golem) && golem.getPhase() >= 3;

            // En HARD y FASE 3, salta 3 veces (2 saltos adicionales)
            if (isHard && isPhase3Plus && jumpRepetitions < 3) {
                executeJump();
            } else {
                hasLanded = true;
            }
        }
    }

    private void performLandingImpact() {
        if (mob.level() instanceof ServerLevel serverLevel) {
            // Anillo de explosiones alrededor del golem
            for(int i = 0; i < 30; i++) {
                // 30 points, 12 degrees apart, on a circle of radius 3.
                double angle = (double) i / 30 * Math.PI * 2;
                double distance = 3.0;
                double px = mob.getX() + Math.cos(angle) * distance;
                double pz = mob.getZ() + Math.sin(angle) * distance;

                serverLevel.sendParticles(ParticleTypes.EXPLOSION, px, mob.getY() + 0.1, pz, 1, 0, 0, 0, 0);
            }

            // Daño a jugadores y aldeanos cercanos
            AABB impactBox = mob.getBoundingBox().inflate(3.5);
            List<LivingEntity> nearbyTargets = serverLevel.getEntitiesOfClass(LivingEntity.class, impactBox, e -> e != mob && e.isAlive());

            for (LivingEntity entity : nearbyTargets) {
                if (entity instanceof Player || entity instanceof AbstractVillager) {
                    // Knockback is applied even when hurt reports no damage.
                    entity.hurt(mob.damageSources().mobAttack(mob), 8.0f);
                    Vec3 kbDir = entity.position().subtract(mob.position()).normalize();
                    entity.push(kbDir.x * 1.2, 0.4, kbDir.z * 1.2);
                    entity.hurtMarked = true;
                }
            }

            serverLevel.playSound(null, mob.blockPosition(), SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 2.0F, 0.7F);
        }
    }

    @Override
    public void stop() {
        // On Hard the fixed 600 ticks replaces the constructor's cooldown.
        if (mob.level().getDifficulty() == Difficulty.HARD) {
            this.cooldownTimer = HARD_COOLDOWN_TICKS;
        } else {
            this.cooldownTimer = this.cooldownTicks;
        }
    }
}
