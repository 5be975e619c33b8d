/*
 * Makes the boss slam the ground and summon zombies near itself. canUse triggers when no living
 * zombie, subclasses included, is near the mob, or when the target has stayed at least 8 blocks
 * away long enough for farTimer to reach 120. Once started the goal runs 40 ticks: the mob faces
 * the target briefly, slam effects fire at tick 10, and performSummon spawns one to three zombies
 * at tick 20 depending on the phase. On Hard they are armed, armored zombies; otherwise zombie
 * villagers. stop() sets a longer cooldown outside Hard.
 */
package cl.Obrivio.The_Fallen_God.entity.ai;

import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;

import java.util.EnumSet;
import java.util.List;
import java.util.function.IntSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoEntity;

public class GolemSummonZombiesGoal extends Goal {
    private final PathfinderMob mob;
    private final IntSupplier phaseSupplier;
    private int cooldown = 0;
    private int animTimer = 0;
    private boolean hasImpactedGround = false;
    private boolean hasSummoned = false;
    /**
     * Counts canUse calls with the target 8 or more blocks away and decays by one when closer,
     * floored at 0; it does not advance while the cooldown runs, and is reset on start, stop and
     * target loss.
     */
    private int farTimer = 0;
    private static final int REQUIRED_FAR_TICKS = 120;
    /**
     * Squared form of 8 blocks, to compare against distanceToSqr.
     */
    private static final double MIN_SUMMON_DISTANCE_SQR = 8.0 * 8.0;
    private static final int IMPACT_TICK = 10;
    private static final int SUMMON_TICK = 20;
    private static final int TOTAL_ANIM_TICKS = 40;
    private static final double DETECTION_RADIUS = 16.0;

    public GolemSummonZombiesGoal(PathfinderMob mob, IntSupplier phaseSupplier) {
        this.mob = mob;
        this.phaseSupplier = phaseSupplier;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.cooldown > 0) { this.cooldown--; return false; }


        if (this.mob instanceof GolemCorrupto golem && golem.isSummoning()) return false;

        LivingEntity target = this.mob.getTarget();
        // Losing the target wipes the distance count so a new target starts from zero.
        if (target == null || !target.isAlive()) { this.farTimer = 0; return false; }

        // 1. Lógica de contador de distancia
        double distSqr = this.mob.distanceToSqr(target);
        // A target alternating far and near on each check keeps the count flat, so brief retreats
        // don't build toward 120.
        if (distSqr >= MIN_SUMMON_DISTANCE_SQR) this.farTimer++;
        else this.farTimer = Math.max(0, this.farTimer - 1);

        // 2. No hay ningún zombie vivo alrededor
        boolean noZombies = !hasZombiesNearby();

        // 3. El jugador lleva demasiado tiempo lejos
        boolean isPlayerTooFar = this.farTimer >= REQUIRED_FAR_TICKS;

        // Either condition suffices, so with no zombies nearby the summon starts as soon as the
        // cooldown ends and a living target exists.
        return noZombies || isPlayerTooFar;
    }

    private boolean hasZombiesNearby() {
        // The mob's box grown by 16 blocks on every side, so the search covers a box, not a
        // sphere.
        AABB searchBox = this.mob.getBoundingBox().inflate(DETECTION_RADIUS);

        // Revisa si hay ALGÚN Zombie vivo, incluidas sus variantes (aldeano zombi, husk...)
        List<Zombie> nearbyZombies = this.mob.level().getEntitiesOfClass(
                Zombie.class,
                searchBox,
                zombie -> zombie.isAlive() && zombie != this.mob
        );
        return !nearbyZombies.isEmpty();
    }
    @Override
    public boolean isInterruptable() { return false; }

    @Override
    public void start() {
        this.animTimer = 0;
        this.hasImpactedGround = false;
        this.hasSummoned = false;
        this.farTimer = 0;
        this.mob.getNavigation().stop();
        if (this.mob instanceof GeoEntity geo) geo.triggerAnim("c_golem_attack_controller", "ataque_3");
    }

    @Override
    public boolean canContinueToUse() { return this.animTimer < TOTAL_ANIM_TICKS && this.mob.isAlive(); }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();

        // Turns toward the target only while animTimer is below 10 before the increment, i.e. the
        // first 10 ticks; after that the facing is held.
        if (target != null && this.animTimer < 10) {
            this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }

        this.animTimer++;

        if (this.mob.level() instanceof ServerLevel serverLevel) {
            // The latches make the slam and the summon happen once each even though their
            // thresholds stay true on later ticks.
            if (!this.hasImpactedGround && this.animTimer >= IMPACT_TICK) {
                this.hasImpactedGround = true;
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, this.mob.getX(), this.mob.getY() + 0.1, this.mob.getZ(), 3, 0.5, 0.1, 0.5, 0.0);
                serverLevel.playSound(null, this.mob.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1.5F, 0.8F);
            }

            if (!this.hasSummoned && this.animTimer >= SUMMON_TICK) {
                this.hasSummoned = true;
                performSummon(serverLevel);
            }
        }
    }

    private void performSummon(ServerLevel serverLevel) {
        LivingEntity target = this.mob.getTarget();
        boolean isHardMode = serverLevel.getDifficulty() == Difficulty.HARD;

        // Phase 3 gives 2 zombies, phase 4 gives 3, any other phase 1.
        int summonCount = switch (this.phaseSupplier.getAsInt()) {
            case 3 -> 2;
            case 4 -> 3;
            default -> 1;
        };

        for (int i = 0; i < summonCount; i++) {
            double angle = this.mob.getRandom().nextDouble() * Math.PI * 2;
            double distance = 3.0 + this.mob.getRandom().nextDouble() * 2.0;
            // Random angle and 3–5 block radius; the int casts truncate toward zero, e.g. -2.7
            // becomes -2, so offsets land on whole blocks at the golem's y level before the ground
            // search.
            BlockPos spawnPos = findValidSpawnPosition(serverLevel, this.mob.blockPosition().offset((int)(Math.cos(angle) * distance), 0, (int)(Math.sin(angle) * distance)));

            Zombie zombie;
            if (isHardMode) {
                // create may return null, so equipment and spawning are guarded.
                zombie = EntityType.ZOMBIE.create(serverLevel);
                if (zombie != null) equipHardZombie(zombie);
            } else {
                zombie = EntityType.ZOMBIE_VILLAGER.create(serverLevel);
            }

            if (zombie != null) {
                // Centers the zombie on the block with a random yaw.
                zombie.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, this.mob.getRandom().nextFloat() * 360F, 0);
                // The summon is given the golem's target directly.
                if (target != null) zombie.setTarget(target);
                serverLevel.addFreshEntity(zombie);
                serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, zombie.getX(), zombie.getY() + 0.1, zombie.getZ(), 15, 0.3, 0.2, 0.3, 0.05);
                serverLevel.playSound(null, spawnPos, isHardMode ? SoundEvents.ZOMBIE_AMBIENT : SoundEvents.ZOMBIE_VILLAGER_AMBIENT, SoundSource.HOSTILE, 1.0F, 0.6F);
            }
        }
        // The cast sound plays even if every create call returned null.
        serverLevel.playSound(null, this.mob.blockPosition(), SoundEvents.EVOKER_CAST_SPELL, SoundSource.HOSTILE, 1.2F, 0.8F);
    }

    private void equipHardZombie(Zombie zombie) {
        RandomSource random = this.mob.getRandom();

        // 1. Armas Toscas (al azar)
        Item[] weapons = {Items.IRON_SWORD, Items.IRON_AXE, Items.STONE_SWORD, Items.STONE_AXE};
        // Each of the four weapons has equal odds.
        Item chosenWeapon = weapons[random.nextInt(weapons.length)];
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(chosenWeapon));

        // 2. Armaduras Aleatorias (elige un set de Hierro, Cadena o Cuero)
        int armorType = random.nextInt(3);
        Item helm, chest, legs, boots;

        // 0 iron, 1 chainmail, 2 leather, each a one-in-three chance.
        switch (armorType) {
            case 0: // Armadura de Hierro
                helm = Items.IRON_HELMET;
                chest = Items.IRON_CHESTPLATE;
                legs = Items.IRON_LEGGINGS;
                boots = Items.IRON_BOOTS;
                break;
            case 1: // Armadura de Cota de Malla (Chain)
                helm = Items.CHAINMAIL_HELMET;
                chest = Items.CHAINMAIL_CHESTPLATE;
                legs = Items.CHAINMAIL_LEGGINGS;
                boots = Items.CHAINMAIL_BOOTS;
                break;
            default: // Armadura de Cuero
                helm = Items.LEATHER_HELMET;
                chest = Items.LEATHER_CHESTPLATE;
                legs = Items.LEATHER_LEGGINGS;
                boots = Items.LEATHER_BOOTS;
                break;
        }

        // Casco y botas son opcionales; pechera y grebas siempre
        if (random.nextBoolean()) zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helm));
        // Helmet and boots each appear half the time; chestplate and leggings always.
        zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        if (random.nextBoolean()) zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(boots));

        // 3. Evitar que suelten el arma, la pechera y las grebas (Drop chance 0)
        zombie.setDropChance(EquipmentSlot.MAINHAND, 0.0F);
        // Helmet and boots keep their default drop chance, since only these three slots are
        // zeroed.
        zombie.setDropChance(EquipmentSlot.CHEST, 0.0F);
        zombie.setDropChance(EquipmentSlot.LEGS, 0.0F);
    }

    private BlockPos findValidSpawnPosition(ServerLevel level, BlockPos pos) {
        // Scans from the given block down to 3 below for a solid block with two air blocks above
        // and returns the first of those; e.g. flat ground one block below pos fails at i = 0 (pos
        // is air) and returns pos at i = -1.
        for (int i = 0; i >= -3; i--) {
            BlockPos checkPos = pos.offset(0, i, 0);
            BlockPos abovePos = checkPos.above();
            if (level.getBlockState(checkPos).isSolid() && level.getBlockState(abovePos).isAir() && level.getBlockState(abovePos.above()).isAir()) return abovePos;
        }
        // With no fitting spot in those four levels, the unadjusted position is used.
        return pos;
    }

    @Override
    public void stop() {
        boolean isHardMode = this.mob.level().getDifficulty() == Difficulty.HARD;
        // 150 ticks of cooldown on Hard, 300 otherwise, counted down only on canUse calls.
        this.cooldown = isHardMode ? 150 : 300;
        this.farTimer = 0;
    }
}
