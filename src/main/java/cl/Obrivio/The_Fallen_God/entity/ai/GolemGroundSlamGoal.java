/*
 * Area slam attack for a pathfinding GeckoLib mob. canUse drains a cooldown, refuses while a
 * GolemCorrupto is summoning, and requires a live target within range and in line of sight. start
 * picks three slams when the mob is a GolemCorrupto in phase 3, otherwise one. tick runs each
 * 25-tick slam cycle and fires the impact at tick 10. Each later slam hits harder, wider and
 * louder. stop re-arms the cooldown, so canUse only drains it after the whole sequence has ended.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

public class GolemGroundSlamGoal<T extends PathfinderMob & GeoEntity> extends Goal {
    private final T mob;
    private final double range;
    private final int cooldownTicks;
    private int cooldownTimer = 0;
    private int slamsPerformed = 0;
    /**
     * Placeholder only; start overwrites it before any tick runs.
     */
    private int totalSlamsToPerform = 1;
    private int currentSlamTimer = 0;

    private static final int IMPACT_TICK = 10;      // Tiempo hasta la explosión
    /**
     * With three slams the goal runs 75 ticks, with impacts at ticks 10, 35 and 60.
     */
    private static final int SINGLE_SLAM_DURATION = 25; // 1.25 segundos por slam

    public GolemGroundSlamGoal(T mob, double range, int cooldownTicks) {
        this.mob = mob;
        this.range = range;
        this.cooldownTicks = cooldownTicks;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // The cooldown drains one step per canUse poll, not per game tick.
        if (cooldownTimer > 0) {
            cooldownTimer--;
            return false;
        }
        // No atacar si el Golem está invocando
        if (mob instanceof GolemCorrupto golem && golem.isSummoning()) {
            return false;
        }

        LivingEntity target = mob.getTarget();
        if (target == null || !target.isAlive()) return false;

        // Squared distances are compared, e.g. a range of 5 accepts any target within 25 squared
        // blocks.
        return mob.distanceToSqr(target) <= range * range && mob.getSensing().hasLineOfSight(target);
    }

    @Override
    public boolean isInterruptable() {
        return false; // Es un ataque de área importante, no se debe cancelar
    }

    @Override
    public void start() {
        slamsPerformed = 0;
        currentSlamTimer = 0;
        mob.getNavigation().stop();

        // En Fase 3 se hacen 3 slams, si no solo 1
        totalSlamsToPerform = isPhase3() ? 3 : 1;

        // startSlamCycle keeps the vertical speed and zeroes only the horizontal motion, so the
        // mob still falls while rooted.
        startSlamCycle();
    }

    private void startSlamCycle() {
        currentSlamTimer = 0;
        mob.getNavigation().stop();
        // Aseguramos que el mob no se mueva mientras ataca
        mob.setDeltaMovement(0, mob.getDeltaMovement().y, 0);

        ((GeoEntity) mob).triggerAnim("c_golem_attack_controller", "ataque_3");
    }

    @Override
    public boolean canContinueToUse() {
        // Once slamsPerformed reaches the total, the goal ends and stop applies the cooldown.
        return slamsPerformed < totalSlamsToPerform && mob.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        if (target != null && target.isAlive()) {
            mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
        }

        // Punto de impacto exacto de la animación
        if (currentSlamTimer == IMPACT_TICK) {
            // The step is 1-based, so the first slam passes 1 and gets multiplier 1.0.
            performImpact(slamsPerformed + 1);
        }

        currentSlamTimer++;

        // Cuando termina el slam actual
        if (currentSlamTimer >= SINGLE_SLAM_DURATION) {
            slamsPerformed++;
            // The cycle restarts only while slams remain. After the last one the timer is left at
            // 25, and canContinueToUse already returns false.
            if (slamsPerformed < totalSlamsToPerform) {
                startSlamCycle();
            }
        }
    }

    private boolean isPhase3() {
        if (mob instanceof cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto golem) {
            // Only an exact phase of 3 counts; any other phase, or any other mob type, gives a
            // single slam.
            return golem.getPhase() == 3;
        }
        return false;
    }

    private void performImpact(int slamStep) {
        if (!(mob.level() instanceof ServerLevel serverLevel)) return;

        boolean isHard = serverLevel.getDifficulty() == Difficulty.HARD;

        // AUMENTO PROGRESIVO: Cada impacto es más grande que el anterior
        // Slam 1: 1.0x, Slam 2: 1.5x, Slam 3: 2.2x
        double sizeMultiplier = switch (slamStep) {
            case 2 -> 1.5;
            case 3 -> 2.2;
            default -> 1.0;
        };

        double baseRadius = isHard ? 3.0 : 2.0;
        // For example, slam 3 on Hard has radius 3.0 × 2.2 = 6.6 and deals 17.6 damage, while slam
        // 1 on other difficulties has radius 2.0 and deals 8.
        double radius = baseRadius * sizeMultiplier;
        float baseDamage = 8.0f;
        float currentDamage = (float) (baseDamage * sizeMultiplier);

        Vec3 look = mob.getLookAngle().normalize();
        // The box is axis-aligned, centred 1.2 blocks ahead along the look direction, and runs
        // from the mob's feet to 3 blocks up. It does not rotate with the facing.
        Vec3 center = mob.position().add(look.scale(1.2));

        AABB hitbox = new AABB(center.x - radius, mob.getY(), center.z - radius,
                center.x + radius, mob.getY() + 3.0, center.z + radius);

        // Only players and villagers are hit, so other mobs in the area take no damage.
        List<LivingEntity> hits = serverLevel.getEntitiesOfClass(LivingEntity.class, hitbox,
                e -> e != mob && e.isAlive() && (e instanceof Player || e instanceof AbstractVillager));

        for (LivingEntity e : hits) {
            boolean damaged = e.hurt(mob.damageSources().mobAttack(mob), currentDamage);

            // The effect and the knockback apply only when hurt reports that damage landed.
            if (damaged) {
                e.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100, 0));
                Vec3 kb = e.position().subtract(mob.position()).normalize();

                // Knockback también escala con el tamaño del slam
                double kbBase = isHard ? 1.0 : 0.7;
                double kbForce = kbBase * sizeMultiplier;

                // For example, slam 3 on Hard pushes 2.2 horizontally and 0.77 upward.
                e.push(kb.x * kbForce, 0.35 * sizeMultiplier, kb.z * kbForce);
                // Flagging the hit entity makes the game send its new velocity to clients, so the
                // push shows up for players.
                e.hurtMarked = true;
            }
        }

        // Efectos Visuales proporcionales al slam
        int particleCount = (int) ((isHard ? 12 : 5) * sizeMultiplier);
        // For example, slam 3 on Hard gives (int)(12 × 2.2) = 26 explosion particles spread by
        // 2.2, while slam 1 elsewhere gives 5 particles.
        double particleDeltas = (isHard ? 1.0 : 0.5) * sizeMultiplier;

        serverLevel.sendParticles(ParticleTypes.EXPLOSION, center.x, mob.getY() + 0.1, center.z, particleCount, particleDeltas, 0.1, particleDeltas, 0);
        // Smoke appears on every Hard slam, but only from the second slam on other difficulties.
        if (isHard || slamStep >= 2) {
            serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, center.x, mob.getY() + 0.1, center.z, (int)(15 * sizeMultiplier), particleDeltas * 1.2, 0.2, particleDeltas * 1.2, 0.05);
        }

        // Sonidos cada vez más potentes y pesados
        float pitch = 1.2f - (slamStep * 0.15f); // Cada slam es más grave
        // Pitch falls and volume rises with each step: slam 1 gives 1.05 / 2.5, and slam 3 gives
        // 0.75 / 3.5.
        float volume = 2.0f + (slamStep * 0.5f);

        serverLevel.playSound(null, BlockPos.containing(center), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, volume, pitch);
    }

    @Override
    public void stop() {
        // This runs however the goal ends, including the mob dying mid-sequence.
        this.cooldownTimer = cooldownTicks;
    }
}
