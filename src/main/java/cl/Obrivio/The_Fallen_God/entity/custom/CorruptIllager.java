/*
 * Defines a hostile mob that becomes one of four roles once a variant is set at spawn or load:
 * shielded guard, axe berserker, crossbowman or fang-casting mage. setVariant calls
 * rebuildGoalsAndEquipment, which applies the variant's attributes and then swaps held items and
 * the attack goal. Three synced values link server logic to client visuals: the variant, a guard
 * state read by the guard animation controller, and a casting flag. The server holds that flag for
 * 30 ticks after each fang spell, and clients draw hand smoke while it is set. Damage from allies
 * is dropped before the guard goal may reflect it.
 */
package cl.Obrivio.The_Fallen_God.entity.custom;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.CorruptCrossbowGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.GuardiaGoal;
import cl.Obrivio.The_Fallen_God.entity.ai.IGuardMob;
import cl.Obrivio.The_Fallen_God.entity.ai.MaldeanoType;
import cl.Obrivio.The_Fallen_God.item.ModItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Vanilla monster behaviour is combined with GeckoLib animation and the guard-mob contract;
 * variant goals are added on top of the shared ones from registerGoals.
 */
public class CorruptIllager extends Monster implements GeoEntity, IGuardMob {
    /* ===================== GECKOLIB ===================== */

    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    /* ===================== ESTADOS ===================== */

    private static final EntityDataAccessor<Integer> STATE =
            SynchedEntityData.defineId(CorruptIllager.class, EntityDataSerializers.INT);

    /**
     * Stores the variant as an enum ordinal; getVariant clamps it back into range, so an
     * out-of-range value never indexes outside the enum.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.defineId(CorruptIllager.class, EntityDataSerializers.INT);

    /**
     * Values of STATE that guard_controller maps to animations; any other value, including
     * STATE_IDLE, stops that controller.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_GUARD_START = 1;
    public static final int STATE_GUARD_LOOP = 2;
    public static final int STATE_GUARD_END = 3;
    /**
     * Written on the server and read on clients; it drives the mage's hand smoke in aiStep and is
     * cleared when spellTicks runs out.
     */
    private static final EntityDataAccessor<Boolean> IS_CASTING =
            SynchedEntityData.defineId(CorruptIllager.class, EntityDataSerializers.BOOLEAN);
    // Ticks que quedan de lanzamiento (0 si no está lanzando)
    private int spellTicks = 0;

    public int getEstado() {
        return this.entityData.get(STATE);
    }

    /**
     * Writes synced data, so a new state reaches clients and changes the guard animation there
     * without a trigger.
     */
    public void setEstado(int estado) {
        this.entityData.set(STATE, estado);
    }

    /* ===================== DATA SYNC ===================== */

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder); // Siempre llama al padre primero
        // All three keys get their defaults here (idle, ordinal 0, not casting); get or set on a
        // key not defined in this builder would fail.
        builder.define(STATE, STATE_IDLE);
        builder.define(VARIANT, 0);
        builder.define(IS_CASTING, false);
    }
    public boolean isCasting() {
        return this.entityData.get(IS_CASTING);
    }

    public void setCasting(boolean casting) {
        this.entityData.set(IS_CASTING, casting);
    }

    /* ===================== VARIANTE ===================== */

    public MaldeanoType getVariant() {
        // Clamps rather than throws on a bad ordinal: with four constants, 7 gives index 3 and -2
        // gives index 0.
        return MaldeanoType.values()[
                Mth.clamp(this.entityData.get(VARIANT), 0, MaldeanoType.values().length - 1)
                ];
    }

    public void setVariant(MaldeanoType type) {
        // The ordinal is stored first because the rebuild reads the variant back through
        // getVariant; on the client the rebuild returns at once, so only the server swaps goals
        // and gear.
        this.entityData.set(VARIANT, type.ordinal());
        rebuildGoalsAndEquipment();
    }

    /* ===================== ATRIBUTOS BASE ===================== */

    public static AttributeSupplier.Builder createAttributes() {
        // Shared base stats; applyVariantAttributes overwrites health, armor and speed for each of
        // the four variants, and only the berserker changes attack damage.
        return Monster.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.MOVEMENT_SPEED, 0.20)
                .add(Attributes.ARMOR, 10.0)
                .add(Attributes.FOLLOW_RANGE, 24.0)
                .add(Attributes.ATTACK_DAMAGE, 2.0);
    }

    /* ===================== BALANCE REAL ===================== */

    private void applyVariantAttributes() {
        // Attributes are set on the server only; clients skip this.
        if (level().isClientSide) return;

        AttributeInstance hp = this.getAttribute(Attributes.MAX_HEALTH);
        AttributeInstance armor = this.getAttribute(Attributes.ARMOR);
        AttributeInstance speed = this.getAttribute(Attributes.MOVEMENT_SPEED);
        AttributeInstance dmg = this.getAttribute(Attributes.ATTACK_DAMAGE);

        // Leaves everything unchanged if any of the four attributes is missing from the entity's
        // attribute map.
        if (hp == null || armor == null || speed == null || dmg == null) return;

        switch (getVariant()) {

            case GUARD -> {
                hp.setBaseValue(120.0);   // 🛡️ Tanque
                armor.setBaseValue(20.0);
                speed.setBaseValue(0.25);
            }

            case BERSERKER -> {
                hp.setBaseValue(140.0);    // 🔥 Alta presión
                armor.setBaseValue(10.0);
                speed.setBaseValue(0.25);

                // The only variant that lowers attack damage from the 2.0 base; the other three
                // leave it untouched.
                dmg.setBaseValue(0.4); // 👈 baja daño base
            }

            case CROSSBOW -> {
                hp.setBaseValue(80.0);
                armor.setBaseValue(5.0);
                speed.setBaseValue(0.35);
            }

            case MAGE -> {
                hp.setBaseValue(100.0);
                armor.setBaseValue(5.0);
                speed.setBaseValue(0.35);
            }
        }

        // Health is set to the new maximum when it is above it or still zero; e.g. a berserker at
        // 140 health switched to crossbow ends at 80.
        if (getHealth() > getMaxHealth() || getHealth() == 0)
            setHealth(getMaxHealth());
    }
    /* ===================== CONSTRUCTOR ===================== */

    public CorruptIllager(EntityType<? extends Monster> type, Level level) {
        // The variant is not chosen yet here; finalizeSpawn or readAdditionalSaveData sets it
        // later.
        super(type, level);
    }

    /* ===================== AI ===================== */

    @Override
    protected void registerGoals() {
        // Shared goals for every variant; the attack goal comes only from
        // rebuildGoalsAndEquipment, so a mob whose variant was never set has no attack goal at
        // all.
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(8, new RandomStrollGoal(this, 0.8));
        goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(10, new RandomLookAroundGoal(this));

        // setAlertOthers makes nearby mobs of this type also target whoever hurt this one.
        targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Villagers sit at priority 4, below iron golems at 3, so golems win when both target
        // goals can start.
        targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * Kept so the goal can be removed on a variant change and so hurt can ask it to reflect
     * damage; null for every variant but guard.
     */
    private GuardiaGoal guardGoal;
    /**
     * The single variant-specific attack goal in the selector at any time.
     */
    private Goal currentAttackGoal;

    private void rebuildGoalsAndEquipment() {
        if (level().isClientSide) return;

        // Attributes are reapplied on every rebuild, including on reload, since
        // readAdditionalSaveData also goes through setVariant.
        applyVariantAttributes();

        // Old goals are removed first so calling setVariant more than once never leaves two attack
        // goals in the selector.
        if (guardGoal != null) {
            goalSelector.removeGoal(guardGoal);
            guardGoal = null;
        }

        if (currentAttackGoal != null) {
            goalSelector.removeGoal(currentAttackGoal);
            currentAttackGoal = null;
        }

        MaldeanoType type = getVariant();

        switch (type) {

            case GUARD -> {
                // Equipment is replaced on each rebuild, so items loaded from a save are
                // overwritten by fresh ones for the variant.
                setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
                setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.SHIELD));

                // The guard goal at priority 1 outranks melee at 2; both stay registered so hurt
                // can consult guardGoal while it is active.
                guardGoal = new GuardiaGoal(this, 0.4f, 80, 160);
                // false here means the melee goal does not keep chasing a target it cannot see.
                currentAttackGoal = new MeleeAttackGoal(this, 1.25, false);

                goalSelector.addGoal(1, guardGoal);
                goalSelector.addGoal(2, currentAttackGoal);
            }

            case BERSERKER -> {
                setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_AXE));
                setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);

                // true, unlike the guard, so the berserker keeps pursuing a target out of sight.
                currentAttackGoal = new MeleeAttackGoal(this, 1.2, true);
                goalSelector.addGoal(2, currentAttackGoal);
            }

            case CROSSBOW -> {
                setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
                setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);

                currentAttackGoal = new CorruptCrossbowGoal(this);
                goalSelector.addGoal(2, currentAttackGoal);
            }

            case MAGE -> {
                setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOOK));
                setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);

                // MageSpellGoal only runs while the variant is MAGE and a live target exists.
                currentAttackGoal = new MageSpellGoal(this);
                goalSelector.addGoal(2, currentAttackGoal);
            }
        }
    }

    /* ===================== ATAQUE Y GUARDIA ===================== */

    @Override
    public void swing(InteractionHand hand, boolean updateSelf) {
        super.swing(hand, updateSelf);
        // Avisamos que queremos jugar la animación de ataque
        if (!this.level().isClientSide) {
            // Triggered on the server only; GeckoLib sends triggered animations on to clients.
            this.triggerAnim("attack_controller", "anim_attack");
        }
    }

    /**
     * Sound and particle hooks supplied through the guard-mob interface.
     */
    @Override
    public SoundEvent getGuardStartSound() {
        return SoundEvents.ITEM_BREAK;
    }

    @Override
    public SoundEvent getGuardReflectSound() {
        return SoundEvents.SHIELD_BLOCK;
    }

    @Override
    public void spawnReflectParticles() {
        if (level() instanceof ServerLevel server) {
            // Twelve crit particles in a 0.3 spread one block above the feet, sent to nearby
            // clients.
            server.sendParticles(
                    ParticleTypes.CRIT,
                    getX(), getY() + 1, getZ(),
                    12,
                    0.3, 0.3, 0.3,
                    0.1
            );
        }
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level,
                                        DifficultyInstance difficulty,
                                        MobSpawnType reason,
                                        @Nullable SpawnGroupData data) {


        // The parent runs first; a uniformly random variant among the four then replaces whatever
        // equipment or stats spawning set.
        SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, data);
        MaldeanoType randomVariant = MaldeanoType.values()[random.nextInt(MaldeanoType.values().length)];
        setVariant(randomVariant);
        // Fills health to the variant maximum even when applyVariantAttributes left it below; e.g.
        // the 40 default health becomes 120 for a guard.
        setHealth(getMaxHealth());

        return result;
    }

    /* ===================== HABILIDAD COMPARTIDA: COLMILLOS DE LÁTIGO ===================== */

    public void castLineFangs(LivingEntity target) {
        // 1. DISPARAR TU ANIMACIÓN DE GECKOLIB en el controlador "attack_controller"
        triggerAnim("attack_controller", "anim_spell");

        // 2. Encender el flag para el humito púrpura
        this.setCasting(true);
        // 30 ticks of casting flag, counted down in aiStep; each new cast restarts the count.
        this.spellTicks = 30;

        // === Línea de colmillos hacia el objetivo ===
        double minGroupY = Math.min(target.getY(), this.getY()) - 1.0D;
        // Fangs may land from one block below the lower to one above the higher of the two
        // heights, so the line can follow slopes.
        double maxGroupY = Math.max(target.getY(), this.getY()) + 1.0D;
        double dx = target.getX() - this.getX();
        double dz = target.getZ() - this.getZ();
        // Angle in radians from this mob toward the target in the x-z plane.
        float angle = (float) Mth.atan2(dz, dx);

        for (int i = 0; i < 12; ++i) {
            // Fangs land at 1.25, 2.5 and so on up to 15 blocks along that heading, with warmup
            // delay i so the line erupts outward one fang per tick.
            double distance = 1.25D * (double) (i + 1);
            this.createFang(this.getX() + Mth.cos(angle) * distance,
                    this.getZ() + Mth.sin(angle) * distance,
                    minGroupY, maxGroupY, angle, i);
        }
    }

    public void castCircleFangs() {
        // 1. DISPARAR TU ANIMACIÓN DE GECKOLIB
        triggerAnim("attack_controller", "anim_spell");

        // 2. Sumar el humito púrpura
        this.setCasting(true);
        this.spellTicks = 30;

        // === Círculo de colmillos alrededor del mago ===
        for (int i = 0; i < 8; ++i) {
            // Eight fangs at 45-degree steps on a 1.5 block radius, all with delay 0 so the ring
            // erupts at once.
            float angle = (float) i * Mth.PI * 2.0F / 8.0F;
            this.createFang(this.getX() + (double) Mth.cos(angle) * 1.5D,
                    this.getZ() + (double) Mth.sin(angle) * 1.5D,
                    this.getY() - 1.0D, this.getY() + 1.0D, angle, 0);
        }
    }

    // Busca el suelo bajando desde maxY hasta minY y coloca ahí el colmillo
    private void createFang(double x, double z, double minY, double maxY, float rotation, int warmupDelay) {
        // Starts at the block containing the top height and walks down; with minY 63.0 the scan
        // floor is floor(63.0) - 1, so y 62 is the last position checked.
        BlockPos pos = BlockPos.containing(x, maxY, z);
        boolean foundGround = false;
        double spawnY = 0.0D;

        while (pos.getY() >= Mth.floor(minY) - 1) {
            BlockPos lowerPos = pos.below();
            // Ground is the first block below that blocks motion.
            if (level().getBlockState(lowerPos).blocksMotion()) {
                // When the current block is not air, e.g. tall grass, the fang goes on top of it
                // at y + 1; otherwise it stands at the block's own y.
                if (!this.level().isEmptyBlock(pos)) {
                    spawnY = pos.getY() + 1.0D;
                } else {
                    spawnY = pos.getY();
                }
                foundGround = true;
                break;
            }
            pos = lowerPos;
        }

        // No fang is spawned when no motion-blocking block lies within the scanned range.
        if (foundGround) {
            // With this mob as owner, the fangs spare it and anything its isAlliedTo accepts, such
            // as raiders and other corrupt illagers.
            this.level().addFreshEntity(new EvokerFangs(this.level(), x, spawnY, z, rotation, warmupDelay, this));
        }
    }



    /* ===================== PERSISTENCIA ===================== */

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only the variant is saved; guard state, casting flag and spell countdown start fresh
        // after a reload.
        tag.putInt("Variant", getVariant().ordinal());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Without the key, the variant stays at ordinal 0 and no variant goals are built.
        if (tag.contains("Variant")) {
            // Clamping keeps a bad stored number loadable, and going through setVariant rebuilds
            // attributes, goals and equipment for the loaded entity.
            setVariant(MaldeanoType.values()[
                    Mth.clamp(tag.getInt("Variant"), 0, MaldeanoType.values().length - 1)
                    ]);
        }
    }

    /* ===================== ANIMACIONES ===================== */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 5-tick blend between the run, walk and idle loops.
        controllers.add(new AnimationController<>(this, "movement_controller", 5, event -> {
            if (event.isMoving()) {
                MaldeanoType v = getVariant();
                // Guardia y berserker corren cuando tienen objetivo
                if ((v == MaldeanoType.GUARD || v == MaldeanoType.BERSERKER) && getTarget() != null) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("anim_run"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("anim_walk"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("anim_idle"));
        }));

        // Its handler always continues without choosing an animation, so it plays only what
        // triggerAnim names, such as anim_attack from swing and anim_spell from the fang casts.
        controllers.add(new AnimationController<>(this, "attack_controller", 2, event -> PlayState.CONTINUE)
                .triggerableAnim("anim_attack", RawAnimation.begin().thenPlay("anim_attack"))
                .triggerableAnim("anim_spell", RawAnimation.begin().thenPlay("anim_spell"))
                .triggerableAnim("anim_shoot", RawAnimation.begin().thenPlay("anim_shoot")));

        controllers.add(new AnimationController<>(this, "guard_controller", 2, event -> {
            // Driven by the synced STATE, so the current state alone picks the guard animation on
            // each client.
            return switch (getEstado()) {
                case STATE_GUARD_START -> event.setAndContinue(RawAnimation.begin().thenPlay("anim_guard_inicio"));
                case STATE_GUARD_LOOP -> event.setAndContinue(RawAnimation.begin().thenLoop("anim_guard_loop"));
                case STATE_GUARD_END -> event.setAndContinue(RawAnimation.begin().thenPlay("anim_guard_fin"));
                default -> PlayState.STOP;
            };
        })
                .triggerableAnim("guardia_inicio", RawAnimation.begin().thenPlay("anim_guard_inicio"))
                .triggerableAnim("guardia_loop", RawAnimation.begin().thenLoop("anim_guard_loop"))
                .triggerableAnim("guardia_fin", RawAnimation.begin().thenPlay("anim_guard_fin")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /* ===================== HABILIDAD DEL MAGO (MAGE) ===================== */

    static class MageSpellGoal extends Goal {
        private final CorruptIllager mage;
        /**
         * Counts down one per tick while the goal runs; casts set it to 30 or 50.
         */
        private int attackCooldown = 0;

        public MageSpellGoal(CorruptIllager mage) {
            this.mage = mage;
        }

        @Override
        public boolean canUse() {
            LivingEntity target = this.mage.getTarget();
            // Needs a live target and the mage variant.
            return target != null && target.isAlive() && this.mage.getVariant() == MaldeanoType.MAGE;
        }

        @Override
        public void tick() {
            LivingEntity target = this.mage.getTarget();
            if (target == null) return;

            // Looking happens before the cooldown check, so the mage keeps facing the target while
            // cooling down.
            this.mage.getLookControl().setLookAt(target, 30.0F, 30.0F);
            double distanceSq = this.mage.distanceToSqr(target);

            // Nothing is cast while cooling down; after a circle cast the next cast comes 31 ticks
            // later at the earliest.
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
                return;
            }

            // HABILIDAD 2: Círculo
            if (distanceSq < 16.0D) { // Menos de 4 bloques
                // Close range wins: within 4 blocks (16 squared) the ring is used even though the
                // line range also covers it.
                this.mage.castCircleFangs();

                this.mage.playSound(SoundEvents.EVOKER_CAST_SPELL, 1.0F, 1.0F);

                this.attackCooldown = 30;
            }

            // HABILIDAD 1: Líneas
            else if (distanceSq < 256.0D) { // Menos de 16 bloques
                // Between 4 and 16 blocks the line is cast; beyond 16 nothing is cast and the
                // cooldown stays at zero.
                this.mage.castLineFangs(target);

                this.mage.playSound(SoundEvents.EVOKER_CAST_SPELL, 1.0F, 1.0F);

                this.attackCooldown = 50;
            }
        }
    }

    /* ===================== MECÁNICA DE INSIGNIAS ===================== */

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean allowChanges) {
        // 1. Llama primero al método de la clase padre para soltar el loot vanilla
        super.dropCustomDeathLoot(serverLevel, source, allowChanges);

        // 2. Calcula la drop rate base (de 1 a 3)
        int cantidadInsignias = 1 + this.random.nextInt(3);

        // 3. Verifica si quien nos mató fue una entidad viva (Player, Mob, etc.)
        if (source.getEntity() instanceof LivingEntity atacante) {
            // Looting is read from the killer's main hand only.
            ItemStack arma = atacante.getMainHandItem();

            // 4. Obtiene el encantamiento Saqueo del registro
            Holder<Enchantment> looting =
                    serverLevel.registryAccess()
                            .registryOrThrow(Registries.ENCHANTMENT)
                            .getHolderOrThrow(Enchantments.LOOTING);

            // 5. Calcula el nivel de Saqueo (Looting) del arma en la mano principal
            int nivelSaqueo = EnchantmentHelper.getItemEnchantmentLevel(looting, arma);

            // 6. Si tenía Saqueo, suma drops extra
            if (nivelSaqueo > 0) {
                // Adds 0 up to the Looting level; base 1 to 3 plus 0 to 3 from Looting III gives a
                // total of 1 to 6.
                cantidadInsignias += this.random.nextInt(nivelSaqueo + 1);
            }
        }

        // 7. Suelta las insignias finales en el mundo
        this.spawnAtLocation(new ItemStack(ModItems.INSIGNIA_DEL_DESERTOR.get(), cantidadInsignias));
    }

    @Override
    public void aiStep() {
        super.aiStep(); // 🔥 SIEMPRE primero

        // ⏱️ CONTROL DE MAGIA (SOLO SERVER)
        if (!this.level().isClientSide && this.spellTicks > 0) {
            // The server owns the countdown; after a cast sets 30, the flag clears on the 30th
            // tick after.
            this.spellTicks--;

            if (this.spellTicks <= 0) {
                // Clearing the synced flag is what stops the clients' hand smoke.
                this.setCasting(false);
            }
        }

        // 🌑 PARTÍCULAS SCULK
        if (this.level().isClientSide) {
            // Roughly three ticks in ten add one sculk-soul particle, for every variant.
            if (this.random.nextFloat() < 0.3f) {
                this.level().addParticle(
                        ParticleTypes.SCULK_SOUL,
                        this.getRandomX(0.5D),
                        this.getRandomY(),
                        this.getRandomZ(0.5D),
                        0.0D, 0.02D, 0.0D
                );
            }
        }

        // 🔮 HUMITO DE MAGO
        if (this.level().isClientSide && getVariant() == MaldeanoType.MAGE && this.isCasting()) {

            double radius = 0.45D; // separación de las manos respecto al cuerpo
            double baseY = this.getY() + 1.25D; // altura de las manos

            // yBodyRot is in degrees, so it is converted before cos and sin.
            double bodyAngleRad = Math.toRadians(this.yBodyRot);

            // The offset (cos, sin) is perpendicular to the facing, placing the two hands 0.45
            // blocks to either side of the centre.
            double rightHandX = this.getX() - Math.cos(bodyAngleRad) * radius;
            double rightHandZ = this.getZ() - Math.sin(bodyAngleRad) * radius;

            double leftHandX = this.getX() + Math.cos(bodyAngleRad) * radius;
            double leftHandZ = this.getZ() + Math.sin(bodyAngleRad) * radius;

            // Two passes give four witch particles per client tick, each jittered by up to 0.1
            // blocks.
            for (int i = 0; i < 2; i++) {

                // derecha
                this.level().addParticle(
                        ParticleTypes.WITCH,
                        rightHandX + (this.random.nextDouble() - 0.5D) * 0.2D,
                        baseY + (this.random.nextDouble() - 0.5D) * 0.2D,
                        rightHandZ + (this.random.nextDouble() - 0.5D) * 0.2D,
                        0.0D, 0.05D, 0.0D
                );

                // izquierda
                this.level().addParticle(
                        ParticleTypes.WITCH,
                        leftHandX + (this.random.nextDouble() - 0.5D) * 0.2D,
                        baseY + (this.random.nextDouble() - 0.5D) * 0.2D,
                        leftHandZ + (this.random.nextDouble() - 0.5D) * 0.2D,
                        0.0D, 0.05D, 0.0D
                );
            }
        }

        // 🔥 BERSERKER FURY
        if (!this.level().isClientSide && getVariant() == MaldeanoType.BERSERKER &&
                this.getHealth() < this.getMaxHealth() * 0.25F) {

            this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 0, false, true));
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hurt = super.doHurtTarget(target);

        // Effects are applied only when the hit landed and the target is a living entity.
        if (hurt && target instanceof LivingEntity livingTarget) {
            // LE APLICAS TU PROPIO EFECTO
            livingTarget.addEffect(new MobEffectInstance(
                    ModEffects.CORRUPT_EFFECT,
                    100, // Duración en ticks (100 ticks = 5 segundos)
                    0    // Nivel del efecto (0 = Nivel 1)
            ));

            // Y también le aplica oscuridad
            livingTarget.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0));
        }

        return hurt;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Exhaustive over the four variants with no default, so a new variant will not compile
        // until each sound switch covers it.
        return switch (this.getVariant()) {
            case GUARD, BERSERKER -> SoundEvents.VINDICATOR_AMBIENT;
            case CROSSBOW -> SoundEvents.PILLAGER_AMBIENT;
            case MAGE -> SoundEvents.EVOKER_AMBIENT;
        };
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return switch (this.getVariant()) {
            case GUARD, BERSERKER -> SoundEvents.VINDICATOR_HURT;
            case CROSSBOW -> SoundEvents.PILLAGER_HURT;
            case MAGE -> SoundEvents.EVOKER_HURT;
        };
    }

    @Override
    protected SoundEvent getDeathSound() {
        return switch (this.getVariant()) {
            case GUARD, BERSERKER -> SoundEvents.VINDICATOR_DEATH;
            case CROSSBOW -> SoundEvents.PILLAGER_DEATH;
            case MAGE -> SoundEvents.EVOKER_DEATH;
        };
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Null is never an ally.
        if (entity == null) return false;

        // 🔥 Uno mismo o mismo equipo → aliados
        if (entity == this) return true;
        // The parent check covers shared scoreboard teams.
        if (super.isAlliedTo(entity)) return true;

        // 🔥 Raiders comunes → aliados
        if (entity instanceof Raider ||
                entity instanceof Witch) {
            // Raiders and witches count as allies, which hurt uses to drop their damage and fangs
            // use to spare them.
            return true;
        }

        // 🔥 Otros Corrupts → aliados
        if (entity instanceof CorruptIllager) return true;
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {

        // ❌ MISMO BANDO → BLOQUEAR DAÑO TOTAL
        if (source.getEntity() != null && this.isAlliedTo(source.getEntity())) {
            // Returning false skips super.hurt entirely, so allied hits give neither damage nor
            // knockback.
            return false; // 🔥 ni daño ni animación
        }

        // 🛡️ REFLEJO SOLO CONTRA HOSTILES
        if (this.guardGoal != null && this.guardGoal.isActive()) {
            // Reflection only applies after the ally check and while guardGoal reports active; the
            // goal returns the amount passed on to super.hurt.
            amount = this.guardGoal.handleReflect(source, amount);
        }

        return super.hurt(source, amount);
    }
}
