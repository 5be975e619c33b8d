/*
 * Runs CaballeroRedimido's ranged pattern against any live target that is not a protected ally. It
 * fires three hologram thrusts aimed straight at the target 10 ticks apart, then a ring of
 * holograms around the boss followed by a 50-tick wait, then an eight-hologram prison around the
 * target, after which the pattern restarts. phaseStep and attackCooldown carry the pattern across
 * ticks, and the ring count keeps growing across cycles because resetPattern leaves it alone. The
 * goal yields while the mob's challenge is active.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;
import cl.Obrivio.The_Fallen_God.entity.custom.GuardianEntity;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.phys.Vec3;

public class CaballeroRedimidoAttackGoal extends Goal {
    private final CaballeroRedimido mob;
    
    private int phaseStep = 0; 
    private int attackCooldown = 0;
    private int noTargetTicks = 0;
    /**
     * Holograms in the next ring; each ring adds 2, giving 3, 5, 7...
     */
    private int ringHologramsCount = 3; 

    public CaballeroRedimidoAttackGoal(CaballeroRedimido mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Iron golems, any AbstractVillager and GuardianEntity are never accepted as targets by canUse
     * or tick.
     */
    public static boolean esAliadoProtegido(LivingEntity entity) {
        if (entity instanceof IronGolem) return true;
        if (entity instanceof AbstractVillager) return true;
        if (entity instanceof GuardianEntity) return true;
        return false;
    }

    @Override
    public boolean canUse() {
        if (mob.isChallengeActive()) return false;
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive() && !esAliadoProtegido(target);
    }

    @Override
    public boolean canContinueToUse() {
        return this.canUse() && noTargetTicks < 100;
    }

    @Override
    public void start() {
        // Gives a 10-tick delay before the first thrust.
        this.attackCooldown = 10; 
        this.noTargetTicks = 0;
    }

    @Override
    public void stop() {
        resetPattern();
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();

        // An invalid target leaves phaseStep and the cooldown untouched and only counts toward the
        // 100-tick reset.
        if (target != null && target.isAlive() && !esAliadoProtegido(target)) {
            this.noTargetTicks = 0;
            this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

            if (attackCooldown > 0) {
                attackCooldown--;
                return;
            }

            if (phaseStep < 3) {
                // Fases de proyectiles
                dispararHologramaDirecto(target);
                phaseStep++;
                attackCooldown = 10;
            } else if (phaseStep == 3) {
                // Una sola invocación de anillo, que crece con cada uso
                crearAnilloAlrededorDelBoss();
                phaseStep++;
                attackCooldown = 50; 
            } else if (phaseStep == 4) {
                // Fase final de la prisión
                crearPrisionEnEnemigo(target);
                resetPattern();
                attackCooldown = 10; 
            }
        } else {
            this.noTargetTicks++;
            if (this.noTargetTicks >= 100) this.resetPattern();
        }
    }

    private void dispararHologramaDirecto(LivingEntity target) {
        Vec3 dir = target.position().subtract(mob.position()).normalize();
        // Converts the direction into Minecraft yaw, where 0 faces +Z: a target due east (dir
        // 1,0,0) gives atan2(0,1) = 0 degrees, minus 90, so -90.
        float yaw = (float) (Math.atan2(dir.z, dir.x) * (180D / Math.PI)) - 90.0F;

        CaballeroHolograma holo = CaballeroHolograma.create(mob.level(), mob);
        if (holo != null) {
            holo.setAnimationState(CaballeroHolograma.STATE_ESTOCADA);
            holo.setHoloYaw(yaw);
            holo.setTravelDistance(20.0); 
            // Moves 0.85 blocks per tick along the normalized direction, with a travel distance of
            // 20 handed to the hologram.
            holo.setDeltaMovement(dir.scale(0.85));
            mob.level().addFreshEntity(holo);
            mob.level().playSound(null, mob.blockPosition(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.HOSTILE, 1.0F, 0.8F);
        }
    }

    private void crearAnilloAlrededorDelBoss() {
        LivingEntity target = mob.getTarget();
        if (target != null) {
            // The 360-degree limits let the head snap to the target in one step.
            this.mob.getLookControl().setLookAt(target, 360.0F, 360.0F);
        }

        double radius = 3.5; 
        double bossX = mob.getX();
        double bossY = mob.getY(); // El ancla inicial
        double bossZ = mob.getZ();

        for (int i = 0; i < ringHologramsCount; i++) {
            // Evenly spaced angles: with 3 holograms they sit at 0, 120 and 240 degrees on a
            // 3.5-block circle.
            double angleRad = i * (2 * Math.PI / ringHologramsCount);
            double x = bossX + radius * Math.cos(angleRad);
            double z = bossZ + radius * Math.sin(angleRad);

            CaballeroHolograma holo = ModEntities.CABALLERO_HOLOGRAMA.get().create(mob.level());
            if (holo != null) {
                holo.setOwner(mob);
                
                // Calculamos el yaw hacia afuera
                double dx = x - bossX;
                double dz = z - bossZ; 
                // dx and dz are the offset from the boss, so the yaw points away from it; for i =
                // 0, dx = 3.5 and dz = 0 give -90.
                float yawHaciaAfuera = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;

                // 1. Posición real y previa iguales, para que no se interpole desde otro punto
                holo.setPos(x, bossY, z);
                holo.xo = x;
                holo.yo = bossY;
                holo.zo = z;
                
                // 2. Seteamos el Yaw en el holograma
                holo.setHoloYaw(yawHaciaAfuera);
                
                // 3. El anillo maneja su movimiento
                holo.setupAnillo(angleRad, radius, 0.08);
                
                mob.level().addFreshEntity(holo);
            }
        }
        
        // Grows only after the loop, so the current ring uses the old count; nothing resets it, so
        // it keeps growing for the life of this goal.
        ringHologramsCount += 2;
        mob.level().playSound(null, mob.blockPosition(), SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.2F, 1.0F);
    }

    private void crearPrisionEnEnemigo(LivingEntity target) {
        int count = 8; 
        double radius = 4.5; 

        for (int i = 0; i < count; i++) {
            // Eight holograms at 45-degree steps on a 4.5-block circle centred on the target's
            // position at cast time.
            double angle = i * (2 * Math.PI / count);
            CaballeroHolograma holo = CaballeroHolograma.create(mob.level(), mob);
            if (holo != null) {
                holo.setupPrision(target.getX(), target.getY(), target.getZ(), angle, radius, 0.15);
                mob.level().addFreshEntity(holo);
            }
        }
        mob.level().playSound(null, target.blockPosition(), SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 0.8F, 1.5F);
    }

    /**
     * Leaves attackCooldown and ringHologramsCount as they are; callers set the cooldown
     * themselves.
     */
    private void resetPattern() {
        this.phaseStep = 0;
        this.noTargetTicks = 0;
    }
}
