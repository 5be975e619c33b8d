package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Generic melee goal. It triggers a GeckoLib animation, chases during the warmup, hits once when
 * the timer reaches warmupTicks, runs for totalTicks, then starts the cooldown. The hit only
 * happens if totalTicks >= warmupTicks.
 */
public class AnimatedMeleeAttackGoal<T extends PathfinderMob> extends Goal {
    protected final T entity;
    protected final String controllerName;
    protected final String animName;

    protected final int warmupTicks; // Tiempo hasta el daño
    protected final int totalTicks;  // Tiempo total de la animación

    // Propiedades de la hitbox
    protected final float range;    // Distancia máxima de inicio (qué tan lejos puede estar para atacar)
    protected final float damage;
    protected final SoundEvent sound;

    // {Ancho, Alto, Largo}
    // Ej: {3.0, 2.0, 2.5} -> 1.5 bloques a cada lado, 2 de alto, 2.5 hacia adelante
    protected final Vec3 hitboxDimensions;

    // Efecto adicional opcional (slow, stun, etc.)
    protected final Consumer<LivingEntity> onHitEffect;

    protected final int cooldownTicks;
    protected int cooldown = 0;
    protected int timer = 0;
    protected boolean hasHit = false;

    protected final double speedModifier;

    public AnimatedMeleeAttackGoal(T entity, String controllerName, String animName,
                                   int warmupTicks, int totalTicks,
                                   float range, float damage,
                                   Vec3 hitboxDimensions,
                                   SoundEvent sound,
                                   Consumer<LivingEntity> onHitEffect,
                                   int cooldownTicks, double speedModifier) {
        this.entity = entity;
        this.controllerName = controllerName;
        this.animName = animName;
        this.warmupTicks = warmupTicks;
        this.totalTicks = totalTicks;
        this.range = range;
        this.damage = damage;
        this.hitboxDimensions = hitboxDimensions;
        this.sound = sound;
        this.onHitEffect = onHitEffect;
        this.cooldownTicks = cooldownTicks;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // Constructor con velocidad de persecución por defecto (1.25)
    public AnimatedMeleeAttackGoal(T entity, String controllerName, String animName,
                                   int warmupTicks, int totalTicks,
                                   float range, float damage,
                                   Vec3 hitboxDimensions,
                                   SoundEvent sound,
                                   Consumer<LivingEntity> onHitEffect,
                                   int cooldownTicks) {
        this(entity, controllerName, animName, warmupTicks, totalTicks, range, damage, hitboxDimensions, sound, onHitEffect, cooldownTicks, 1.25D);
    }

    @Override
    public boolean canUse() {
        // The cooldown only counts down inside canUse, so it drains while the goal is idle and
        // being polled, not while it runs.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        // Si la entidad está invocando, no puede usar melee
        if (entity instanceof GolemCorrupto golem && golem.isSummoning()) {
            return false;
        }
        LivingEntity target = entity.getTarget();
        if (target != null && target.isAlive()) {
            // Verificar distancia y visión (line of sight)
            return entity.distanceToSqr(target) <= (range * range) && entity.getSensing().hasLineOfSight(target);
        }
        return false;
    }

    @Override
    public boolean isInterruptable() {
        return false; // Es un ataque, no debe ser cortado por otros goals halfway
    }

    @Override
    public void start() {
        this.timer = 0;
        this.hasHit = false;

        LivingEntity target = entity.getTarget();
        if (target != null) {
            entity.getNavigation().moveTo(target, speedModifier); // Asegurar persecución en el warmup
        }

        // Activar animación de GeckoLib
        if (entity instanceof GeoEntity geo) {
            geo.triggerAnim(controllerName, animName);
        }
    }

    @Override
    public boolean canContinueToUse() {
        // The goal ends by time alone. Losing the target does not stop it once started.
        return timer < totalTicks && entity.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = entity.getTarget();
        if (target != null && timer < warmupTicks) {
            // Persecución durante el wind-up
            entity.getLookControl().setLookAt(target, 30.0f, 30.0f);

            // Re-path when the path ends or every 5 ticks, so a moving target is followed without
            // recomputing a path every tick.
            if (entity.getNavigation().isDone() || entity.tickCount % 5 == 0) {
                entity.getNavigation().moveTo(target, speedModifier);
            }
        }

        // Si llegamos al impacto, nos detenemos para dar el golpe
        if (timer == warmupTicks) {
            // This check runs before the increment below, so it fires on the tick after the
            // impact.
            entity.getNavigation().stop();
        }

        // Advancing before the impact check makes the hit land on the warmupTicks-th tick, e.g.
        // warmupTicks 10 hits on the 10th call.
        timer++;

        // MOMENTO DEL IMPACTO (Wind-up terminado)
        if (!hasHit && timer >= warmupTicks) {
            performImpact();
            // hasHit keeps it to a single impact per activation, even though timer stays >=
            // warmupTicks afterwards.
            hasHit = true;
        }
    }

    protected void performImpact() {
        // Damage and sound are only applied on the server side.
        if (!(entity.level() instanceof ServerLevel serverLevel)) return;

        // Calcular Hitbox basada en la mirada del mob
        AABB impactArea = calculateForwardHitbox();

        // Buscar todas las entidades vivas dentro del área del impacto, excepto la propia
        List<LivingEntity> targets = entity.level().getEntitiesOfClass(
                LivingEntity.class,
                impactArea,
                e -> e != entity && e.isAlive()
        );

        // Every living entity in the box is hit, not only the target. onHitEffect runs only when
        // hurt reports that damage was applied.
        for (LivingEntity target : targets) {
            // Aplicar daño como ataque del mob
            boolean damaged = target.hurt(entity.damageSources().mobAttack(entity), damage);

            if (damaged && onHitEffect != null) {
                onHitEffect.accept(target);
            }
        }

        // Sonido
        if (sound != null) {
            serverLevel.playSound(null, entity.blockPosition(), sound, SoundSource.HOSTILE, 1.2f, 1.0f);
        }
    }

    /**
     * The box is axis-aligned, so width always lies on X and length on Z whatever the facing. The
     * look vector includes pitch, so looking up or down shortens the forward offset. Example with
     * {3, 2, 2.5} facing +Z: X spans +/-1.5, Y spans feet to +2, Z spans 0 to 2.5 ahead.
     */
    private AABB calculateForwardHitbox() {
        // Obtenemos la dirección hacia donde mira la entidad
        Vec3 look = entity.getLookAngle().normalize();

        // Centro del impacto: desplazado hacia adelante la mitad del largo
        // hitboxDimensions.z es el alcance total, lo dividimos para plantar el pivote al borde
        Vec3 center = entity.position().add(look.scale(hitboxDimensions.z / 2.0));

        double w = hitboxDimensions.x / 2.0;
        double h = hitboxDimensions.y;
        double d = hitboxDimensions.z / 2.0;

        // Creamos el AABB alineado con los ejes cardinales sumando y restando desde el centro nuevo
        return new AABB(
                center.x - w, entity.getY(), center.z - d,
                center.x + w, entity.getY() + h, center.z + d
        );
    }

    @Override
    public void stop() {
        // stop runs whenever the goal ends, so the cooldown always restarts here.
        this.cooldown = cooldownTicks;
        entity.getNavigation().stop();
    }
}
