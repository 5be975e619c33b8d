/*
 * Runs a boss monster with three timed attacks, chosen through one synced state integer. Each
 * server tick updates the boss bar, counts the cooldowns down and turns the boss toward its
 * target. While idle it picks an attack from the target's distance and the ready cooldowns; during
 * an attack it advances the attack's tick counter. ejecutarLogicaDeAtaque fires each effect at
 * fixed ticks, and finalizarAtaque returns to idle and sets that attack's cooldown. The same state
 * picks the GeckoLib clip on the client, and the boss bar is shown to the players who can see the
 * boss.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.ai.FollowAndStickGoal;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;

public class SandstormEntity extends Monster implements GeoEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * The bar's progress is set every server tick from current health divided by max health, and
     * players are added or removed by startSeenByPlayer and stopSeenByPlayer.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            Component.literal("The Forbidden Storm"),
            BossEvent.BossBarColor.YELLOW,
            BossEvent.BossBarOverlay.NOTCHED_6
    );

    /**
     * The state is synced so that the client-side animation controller can read the attack the
     * server chose.
     */
    private static final EntityDataAccessor<Integer> STATE_ATAQUE = SynchedEntityData.defineId(SandstormEntity.class, EntityDataSerializers.INT);

    public static final int IDLE = 0;
    public static final int ATAQUE_LOCAL = 1;
    public static final int ATAQUE_LANZAR = 2;
    public static final int ATAQUE_EMBESTIDA = 3;

    /**
     * Cooldowns are counted in ticks and go down by one each server tick. An attack can start only
     * when its cooldown is 0.
     */
    private int cdAtaqueLocal = 0;
    private int cdAtaqueLanzar = 0;
    private int cdAtaqueEmbestida = 0;

    /**
     * Counts the ticks since the current attack began. It is reset to 0 by both iniciarAtaque and
     * finalizarAtaque.
     */
    private int ticksAtaqueActual = 0;
    /**
     * Set once at tick 15 of a charge and reused for the velocity and the knockback of every later
     * tick of that charge.
     */
    private Vec3 vectorEmbestida = Vec3.ZERO;
    /**
     * Holds the entities already hit in the current charge and is cleared at its tick 15, so each
     * one takes charge damage at most once per charge.
     */
    private final Set<LivingEntity> entidadesGolpeadasEnEmbestida = new HashSet<>();

    public SandstormEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Every boss starts in IDLE, so the first attack only begins after the selection logic in
        // tick() picks one.
        builder.define(STATE_ATAQUE, IDLE);
    }

    public int getEstadoAtaque() { return this.entityData.get(STATE_ATAQUE); }
    public void setEstadoAtaque(int estado) { this.entityData.set(STATE_ATAQUE, estado); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 350.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D)
                .add(Attributes.MOVEMENT_SPEED, 0.23D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers have higher priority. The target goals pick players before iron golems.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.goalSelector.addGoal(3, new FollowAndStickGoal(this, 1.2D, 0.5D));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The boss is immune to these environmental damage types, which include the cactus and
        // in-wall types its storms use. Any other type falls through to the normal check.
        if (source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.CACTUS) ||
                source.is(DamageTypes.FALL) || source.is(DamageTypes.IN_WALL) ||
                source.is(DamageTypes.SWEET_BERRY_BUSH) || source.is(DamageTypes.HOT_FLOOR)) {
            return true;
        }
        return super.isInvulnerableTo(source);
    }

    @Override
    public void tick() {
        super.tick();
        // Everything below runs on the server only. Clients follow the attacks through the synced
        // state.
        if (level().isClientSide) return;
        bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // Cooldowns keep counting down during an attack as well. finalizarAtaque passes the
        // current values of the other two attacks, so they are not reset.
        if (cdAtaqueLocal > 0) cdAtaqueLocal--;
        if (cdAtaqueLanzar > 0) cdAtaqueLanzar--;
        if (cdAtaqueEmbestida > 0) cdAtaqueEmbestida--;

        LivingEntity target = this.getTarget();

        if (target != null && target.isAlive()) {
            // The boss turns toward its target on every tick, even mid-attack, but never more than
            // 10 degrees per tick.
            forzarMiradaHaciaTarget(target);
        }

        int estado = getEstadoAtaque();

        if (estado == IDLE) {
            if (target != null && target.isAlive()) {
                double distanciaSq = this.distanceToSqr(target);
                // Distances are squared: 16 is 4 blocks, 400 is 20 blocks, 9 is 3 blocks and 144
                // is 12 blocks. The charge is chosen only at 3 to 4 blocks while the close attack
                // is on cooldown, or at 4 to 12 blocks while the throw is on cooldown. For
                // example, a target 10 blocks away gets the throw first, then the charge on the
                // next idle tick. Beyond 20 blocks, nothing starts.
                if (distanciaSq <= 16.0D && cdAtaqueLocal == 0) {
                    iniciarAtaque(ATAQUE_LOCAL);
                } else if (cdAtaqueLanzar == 0 && distanciaSq > 16.0D && distanciaSq <= 400.0D) {
                    iniciarAtaque(ATAQUE_LANZAR);
                } else if (cdAtaqueEmbestida == 0 && distanciaSq > 9.0D && distanciaSq <= 144.0D) {
                    iniciarAtaque(ATAQUE_EMBESTIDA);
                }
            }
        } else {
            // The counter is raised before the attack logic runs, so the logic first sees tick 1.
            ticksAtaqueActual++;
            ejecutarLogicaDeAtaque(estado, target);
        }
    }

    private void forzarMiradaHaciaTarget(LivingEntity target) {
        double dx = target.getX() - this.getX();
        double dy = target.getEyeY() - this.getEyeY();
        double dz = target.getZ() - this.getZ();
        double distHoriz = Math.sqrt(dx * dx + dz * dz);

        // atan2 gives the angle from the +X axis, and subtracting 90 turns it into Minecraft yaw.
        // A target straight toward +Z gives atan2(1,0)=90 degrees, which becomes yaw 0. The pitch
        // is negated so that a target above gives a negative pitch, which looks up.
        float yawObjetivo = (float) (Math.toDegrees(Math.atan2(dz, dx))) - 90.0F;
        float pitchObjetivo = (float) (-Math.toDegrees(Math.atan2(dy, distHoriz)));

        // Giro máximo en grados por tick
        float velocidadGiro = 10.0F;

        float newYaw = interpolarAngulo(this.getYRot(), yawObjetivo, velocidadGiro);
        float newPitch = interpolarAngulo(this.getXRot(), pitchObjetivo, velocidadGiro);

        this.setYRot(newYaw);
        this.setXRot(newPitch);
        // Head and body are given the same yaw as the entity, so the whole model faces the target
        // together.
        this.yHeadRot = newYaw;
        this.yBodyRot = newYaw;
    }

    private float interpolarAngulo(float actual, float objetivo, float velocidad) {
        // The difference is wrapped into -180 to 180 so the turn takes the shorter way, then
        // clamped to the speed. From 170 toward -170, the raw -340 becomes +20, is clamped to 10,
        // and gives 180.
        float diff = objetivo - actual;
        while (diff > 180.0F) diff -= 360.0F;
        while (diff < -180.0F) diff += 360.0F;
        diff = Math.max(-velocidad, Math.min(velocidad, diff));
        return actual + diff;
    }

    private void iniciarAtaque(int tipoAtaque) {
        setEstadoAtaque(tipoAtaque);
        ticksAtaqueActual = 0;
        // Stopping the navigation cancels the current path when the attack starts.
        this.getNavigation().stop();
    }

    private void ejecutarLogicaDeAtaque(int estado, LivingEntity target) {
        switch (estado) {
            case ATAQUE_LOCAL: // anim_attack_3
                // The close attack pulls on ticks 10 through 35, which is 26 ticks in total, ends
                // at tick 50, and then waits 140 ticks.
                if (ticksAtaqueActual >= 10 && ticksAtaqueActual <= 35) {
                    aplicarTormentaLocal(3.0D);
                }
                if (ticksAtaqueActual >= 50) {
                    finalizarAtaque(140, cdAtaqueLanzar, cdAtaqueEmbestida);
                }
                break;

            case ATAQUE_LANZAR: // anim_attack_1 lanzando el proyectil
                // The storm is thrown only on tick 20. If there is no target on that tick, no
                // storm spawns, but the attack still ends at tick 30 with its 120-tick cooldown.
                if (ticksAtaqueActual == 20 && target != null) {
                    lanzarTormentaProyectil(target);
                }
                if (ticksAtaqueActual >= 30) {
                    finalizarAtaque(cdAtaqueLocal, 120, cdAtaqueEmbestida);
                }
                break;

            case ATAQUE_EMBESTIDA: // anim_attack_2
                if (ticksAtaqueActual == 15) {
                    entidadesGolpeadasEnEmbestida.clear();
                    if (target != null) {
                        // The direction is normalized in 3D before scaling, so a height difference
                        // lowers the horizontal speed below 1.1. Without a target, the current yaw
                        // at level pitch is used instead.
                        vectorEmbestida = target.position().subtract(this.position()).normalize().scale(1.1D);
                    } else {
                        vectorEmbestida = Vec3.directionFromRotation(0, this.getYRot()).scale(1.1D);
                    }
                    level().playSound(null, this.blockPosition(), SoundEvents.BREEZE_CHARGE, SoundSource.HOSTILE, 1.5F, 0.7F);
                }
                if (ticksAtaqueActual > 15 && ticksAtaqueActual <= 30) {
                    // On ticks 16 to 30, the horizontal velocity is forced to the charge vector
                    // and the vertical velocity is kept. Ticks 31 to 59 are recovery time before
                    // the state returns to idle.
                    this.setDeltaMovement(vectorEmbestida.x, this.getDeltaMovement().y, vectorEmbestida.z);
                    aplicarDanoContactoEmbestida();
                }
                if (ticksAtaqueActual >= 60) {
                    finalizarAtaque(cdAtaqueLocal, cdAtaqueLanzar, 160);
                }
                break;
        }
    }

    /**
     * All three cooldowns are overwritten here. Each caller passes the current values of the two
     * attacks it did not use.
     */
    private void finalizarAtaque(int newCdLocal, int newCdLanzar, int newCdEmbestida) {
        setEstadoAtaque(IDLE);
        ticksAtaqueActual = 0;
        cdAtaqueLocal = newCdLocal;
        cdAtaqueLanzar = newCdLanzar;
        cdAtaqueEmbestida = newCdEmbestida;
    }

    private void aplicarTormentaLocal(double radio) {
        // The sound plays only when the boss's age is a multiple of 3, so it does not repeat on
        // every tick of the pull.
        if (this.tickCount % 3 == 0)
            level().playSound(null, this.blockPosition(), SoundEvents.SAND_BREAK, SoundSource.HOSTILE, 0.5F, 0.5F);

        List<LivingEntity> victimas = level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(radio));
        for (LivingEntity entity : victimas) {
            // Skips the boss itself, its storms, iron golems, any entity whose type string
            // contains "golem", and entities wider than 1.8 blocks.
            if (entity == this || entity instanceof SandstormAttack || entity instanceof IronGolem) continue;
            if (entity.getType().toString().contains("golem")) continue;
            if (entity.getBbWidth() > 1.8) continue;

            // Each victim gets 0.18 toward the boss's position in 3D plus 0.02 upward, added to
            // its current velocity. A victim standing exactly on the boss's position gets only the
            // upward part, because normalizing the zero vector gives zero.
            Vec3 vectorAtraccion = this.position().subtract(entity.position()).normalize().scale(0.18D).add(0, 0.02D, 0);
            entity.setDeltaMovement(entity.getDeltaMovement().add(vectorAtraccion));
            entity.hurtMarked = true;

            // Players take 3 cactus damage every 10th tick of the boss's age. All other victims
            // take 6 in-wall damage on each pull tick.
            if (entity instanceof Player) {
                if (this.tickCount % 10 == 0)
                    entity.hurt(this.damageSources().cactus(), 3.0F);
            } else {
                entity.hurt(this.damageSources().inWall(), 6.0F);
            }
        }
    }

    private void lanzarTormentaProyectil(LivingEntity target) {
        EntityType<? extends Mob> tipoTormenta = ModEntities.SANDSTORM_ATTACK.get();
        if (tipoTormenta != null) {
            SandstormAttack tormenta = new SandstormAttack(tipoTormenta, this.level());

            level().playSound(null, this.blockPosition(), SoundEvents.BREEZE_SHOOT, SoundSource.HOSTILE, 2.0F, 0.5F);

            // The storm spawns 0.5 blocks above the boss's feet.
            tormenta.moveTo(this.getX(), this.getY() + 0.5D, this.getZ());

            // The 1.3 scale has no effect, because SandstormAttack.setDirection normalizes the
            // vector again.
            Vec3 dirTarget = target.position().subtract(this.position()).normalize().scale(1.3D);
            tormenta.setDirection(dirTarget);
            // Setting the owner keeps the storm from pulling the boss.
            tormenta.setOwner(this);

            level().addFreshEntity(tormenta);
        }
    }

    private void aplicarDanoContactoEmbestida() {
        List<LivingEntity> objetivos = level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.6D));
        for (LivingEntity entity : objetivos) {
            if (entity == this || entidadesGolpeadasEnEmbestida.contains(entity)) continue;
            // An entity is recorded only when hurt returns true, so one that refuses the damage
            // can still be hit on a later tick of the same charge. The knockback is 1.5 times the
            // charge vector: 1.65 blocks for a flat charge, plus 0.3 upward.
            if (entity.hurt(this.damageSources().mobAttack(this), 15.0F)) {
                entity.push(vectorEmbestida.x * 1.5D, 0.3D, vectorEmbestida.z * 1.5D);
                entity.hurtMarked = true;
                entidadesGolpeadasEnEmbestida.add(entity);
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        // One CORONA_PROHIBIDA item is added to the normal drops on every death.
        this.spawnAtLocation(ModItems.CORONA_PROHIBIDA.get());
    }

    @Override
    public void startSeenByPlayer(ServerPlayer serverPlayer) { super.startSeenByPlayer(serverPlayer); bossEvent.addPlayer(serverPlayer); }
    @Override
    public void stopSeenByPlayer(ServerPlayer serverPlayer) { super.stopSeenByPlayer(serverPlayer); bossEvent.removePlayer(serverPlayer); }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // The 4-tick transition blends between clips. Each attack state plays its clip once, and
        // any other state loops the idle clip.
        registrar.add(new AnimationController<>(this, "elemental_attack_controller", 4, state -> {
            int estado = state.getAnimatable().getEstadoAtaque();
            if (estado == ATAQUE_LOCAL) return state.setAndContinue(RawAnimation.begin().then("anim_attack_3", Animation.LoopType.PLAY_ONCE));
            if (estado == ATAQUE_LANZAR) return state.setAndContinue(RawAnimation.begin().then("anim_attack_1", Animation.LoopType.PLAY_ONCE));
            if (estado == ATAQUE_EMBESTIDA) return state.setAndContinue(RawAnimation.begin().then("anim_attack_2", Animation.LoopType.PLAY_ONCE));
            return state.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
