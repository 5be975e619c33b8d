// Stand-in for Minecraft 1.21 net.minecraft.world.entity.LivingEntity: only what the mod calls, plain state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration;
    protected float lastHurt;
    public float yBodyRot, yBodyRotO;
    public float yHeadRot, yHeadRotO;
    public float xxa, yya, zza;
    protected boolean jumping;
    private float speed;
    public boolean swinging;
    public int swingTime;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected int lastHurtByPlayerTime;
    @Nullable private BlockPos sleepingPos;
    private ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
        this.yHeadRot = this.yBodyRot = getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.STEP_HEIGHT);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    // ---- attributes ----
    public AttributeMap getAttributes() { return attributes; }
    @Nullable public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    @Override
    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }

    // ---- health ----
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    /**
     * Health is raised directly, without the NeoForge LivingHealEvent that Minecraft's heal posts.
     */
    public void heal(float amount) {
        if (getHealth() > 0.0F) setHealth(getHealth() + amount);
    }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }

    // ---- effects ----
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean canBeAffected(MobEffectInstance effect) { return true; }
    public final boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
    /**
     * A stronger or longer effect replaces the old instance outright and no weaker effect is kept
     * hidden, unlike Minecraft's MobEffectInstance.update. NeoForge's MobEffectEvent.Added is not
     * posted.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        if (!canBeAffected(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        if (old != null) removeEffectModifiers(old);
        activeEffects.put(effect.getEffect(), effect);
        effect.getEffect().value().createModifiers(effect.getAmplifier(), (attribute, modifier) -> {
            AttributeInstance inst = attributes.getInstance(attribute);
            if (inst != null) inst.addOrUpdateTransientModifier(modifier);
        });
        if (old == null) effect.onEffectStarted(this);
        return true;
    }
    private void removeEffectModifiers(MobEffectInstance effect) {
        effect.getEffect().value().getAttributeModifiers().forEach((attribute, template) -> {
            AttributeInstance inst = attributes.getInstance(attribute);
            if (inst != null) inst.removeModifier(template.id());
        });
    }
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        removeEffectModifiers(removed);
        return true;
    }
    protected void tickEffects() {
        Iterator<Map.Entry<Holder<MobEffect>, MobEffectInstance>> it = activeEffects.entrySet().iterator();
        List<MobEffectInstance> expired = new ArrayList<>();
        while (it.hasNext()) {
            MobEffectInstance inst = it.next().getValue();
            if (!inst.tick(this, () -> {})) {
                it.remove();
                expired.add(inst);
            }
        }
        for (MobEffectInstance inst : expired) {
            removeEffectModifiers(inst);
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, inst));
        }
    }

    // ---- equipment ----
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> list = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) list.add(getItemBySlot(slot));
        return list;
    }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    public void startUsingItem(InteractionHand hand) {
        this.useItem = getItemInHand(hand);
        this.usedItemHand = hand;
        this.useItemRemaining = useItem.getUseDuration(this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { this.useItem = ItemStack.EMPTY; this.useItemRemaining = 0; }
    /** Each tick of use counts down; at the end of its use duration the item finishes (a potion is drunk, food eaten). */
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        // The held stack is compared by identity, so any replacement stack ends the use, whereas
        // Minecraft keeps going while the item matches.
        if (getItemInHand(usedItemHand) != useItem) { stopUsingItem(); return; }
        useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0 && !level().isClientSide) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(usedItemHand, result);
            stopUsingItem();
        }
    }
    /**
     * Always false, whereas Minecraft reports true while a shield is raised.
     */
    public boolean isBlocking() { return false; }

    public void swing(InteractionHand hand) { swing(hand, false); }
    /**
     * Nothing is sent to clients, unlike Minecraft, which broadcasts the swing animation. The
     * swing always restarts at 0 and ends after a fixed 6 ticks.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
        this.swinging = true;
        this.swingTime = 0;
    }

    // ---- rotation ----
    @Override
    public float getYHeadRot() { return yHeadRot; }
    @Override
    public void setYHeadRot(float rot) { this.yHeadRot = rot; }
    @Override
    public void setYBodyRot(float rot) { this.yBodyRot = rot; }

    // ---- sleeping ----
    public boolean isSleeping() { return sleepingPos != null; }
    public void startSleeping(BlockPos pos) {
        setBedOccupied(pos, true);
        this.sleepingPos = pos;
        setPose(Pose.SLEEPING);
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        setDeltaMovement(Vec3.ZERO);
    }
    public void stopSleeping() {
        if (sleepingPos != null) setBedOccupied(sleepingPos, false);
        this.sleepingPos = null;
        setPose(Pose.STANDING);
    }

    private void setBedOccupied(BlockPos pos, boolean occupied) {
        net.minecraft.world.level.block.state.BlockState state = level().getBlockState(pos);
        if (state.getBlock() instanceof net.minecraft.world.level.block.BedBlock) {
            level().setBlock(pos, state.setValue(net.minecraft.world.level.block.BedBlock.OCCUPIED, occupied), 3);
        }
    }

    // ---- combat ----
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = tickCount;
    }
    public boolean canAttack(LivingEntity target) {
        return !(target instanceof Player p && (p.isCreative() || p.isSpectator())) && target.isAlive();
    }
    @Override
    public boolean isPickable() { return !isRemoved(); }
    /**
     * Only checks that both entities share a level, whereas Minecraft ray-casts for blocks in
     * between.
     */
    public boolean hasLineOfSight(Entity other) { return other.level() == level(); }
    protected boolean isImmobile() { return isDeadOrDying(); }
    public boolean canBreatheUnderwater() { return false; }
    /** NeoForge ILivingEntityExtension: whether this entity loses air in the given fluid. */
    public boolean canDrownInFluidType(FluidType type) { return !canBreatheUnderwater(); }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (event.isCanceled()) return false;
        amount = event.getAmount();
        if (isSleeping()) stopSleeping();
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtDuration = 10;
            hurtTime = hurtDuration;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof Player) lastHurtByPlayerTime = 100;
        markHurt();
        if (attacker != null) knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ());
        if (isDeadOrDying()) {
            SoundEvent sound = getDeathSound();
            if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
            die(source);
        } else {
            SoundEvent sound = getHurtSound(source);
            if (sound != null) playSound(sound, getSoundVolume(), getVoicePitch());
        }
        return true;
    }

    /**
     * No armor, enchantment or absorption reduction is applied, unlike Minecraft, so the full
     * amount comes off health.
     */
    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || amount <= 0.0F) return;
        setHealth(getHealth() - amount);
    }

    /**
     * No NeoForge LivingKnockBackEvent is posted here, unlike Minecraft under NeoForge.
     */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0.0 || x * x + z * z < 1.0E-5) return;
        this.hasImpulse = true;
        Vec3 d = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(d.x / 2.0 - push.x, onGround() ? Math.min(0.4, d.y / 2.0 + strength) : d.y, d.z / 2.0 - push.z);
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // A fixed safe distance of 3 is used rather than the SAFE_FALL_DISTANCE and
        // FALL_DAMAGE_MULTIPLIER attributes that Minecraft reads. Example: a fall of 5 with
        // multiplier 1 gives ceil(2) = 2 damage.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    /** A killing hit: generic-kill damage of Float.MAX_VALUE, so the entity dies (and drops its loot) as from any blow. */
    @Override
    public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        this.dead = true;
        if (level() instanceof ServerLevel serverLevel) dropAllDeathLoot(serverLevel, source);
        level().broadcastEntityEvent(this, (byte) 3);
        setPose(Pose.DYING);
    }

    /**
     * Only the custom-loot hook runs here, whereas Minecraft also rolls the loot table, drops
     * equipment and experience, and posts LivingDropsEvent.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        dropCustomDeathLoot(level, source, lastHurtByPlayerTime > 0);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    public boolean shouldDropExperience() { return !isBaby(); }
    protected int getBaseExperienceReward() { return 0; }
    public boolean isBaby() { return false; }

    // ---- sounds ----
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return 1.0F; }

    // ---- movement / ticking ----
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    protected float getJumpPower() { return 0.42F; }
    public void jumpFromGround() {
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x, getJumpPower(), d.z);
        this.hasImpulse = true;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (isDeadOrDying()) tickDeath();
        tickEffects();
        this.yBodyRotO = yBodyRot;
        this.yHeadRotO = yHeadRot;
    }

    @Override
    public void tick() {
        super.tick();
        updatingUsingItem();
        aiStep();
        if (swinging && ++swingTime >= 6) { swingTime = 0; swinging = false; }
    }

    public void aiStep() {
        if (isImmobile()) {
            this.jumping = false;
            this.xxa = 0.0F;
            this.zza = 0.0F;
        } else if (isEffectiveAi()) {
            serverAiStep();
        }
        if (jumping && onGround()) jumpFromGround();
        this.xxa *= 0.98F;
        this.zza *= 0.98F;
        travel(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() {}

    /** Plain travel: input pushes along the body facing, then the position moves by the velocity, then drag and gravity. */
    public void travel(Vec3 travelVector) {
        // Fixed drag of 0.546 is used in place of the friction of the block below. Water, lava and
        // gliding are ignored, unlike Minecraft's travel.
        moveRelative(getSpeed() * 0.21600002F / (0.546F * 0.546F * 0.546F), travelVector);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 d = getDeltaMovement();
        double dy = d.y;
        if (!isNoGravity() && !onGround()) dy -= 0.08;
        setDeltaMovement(d.x * 0.546, dy * 0.98, d.z * 0.546);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
        tag.putInt("HurtTime", hurtTime);
        tag.putInt("DeathTime", deathTime);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
        hurtTime = tag.getInt("HurtTime");
        deathTime = tag.getInt("DeathTime");
    }
}
