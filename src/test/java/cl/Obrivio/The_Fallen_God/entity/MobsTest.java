/*
 * Runs the mod's server-side mob behaviour on the test host: corruption timers, corrupt animals,
 * the corrupt creeper, the corrupt illager variants and the crocodile. Each test lays a grass
 * floor, spawns its mobs and often joins a player as the target. It then ticks the server with
 * tickUntil until a condition holds or a tick limit runs out. The static helpers take the host as
 * a parameter and do not depend on this class's instance, and clean() empties the test band after
 * each test.
 */
package cl.Obrivio.The_Fallen_God.entity;

import static org.junit.jupiter.api.Assertions.*;

import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ai.MaldeanoType;
import cl.Obrivio.The_Fallen_God.entity.custom.*;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;
import host.Host;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Corruption, corrupt animals, the corrupt creeper and illagers, the crocodile. World area x 3000-3579. */
class MobsTest {
    private final Host host = Host.boot();

    /** A grass floor at y 63 around (x, z), wide enough that no chase runs off its edge, cleared of entities. */
    static void floor(Host host, int x, int z) {
        // The square is 61 × 61 blocks. Layers 61 to 65 are cleared to air, except grass at y 63,
        // so mobs stand at y 64.
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++) {
            for (int y = 61; y <= 65; y++) host.overworld.setBlockAndUpdate(new BlockPos(x + dx, y, z + dz), (y == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState());
        }
        // The box reaches 40 blocks out, past the floor's 30, and up to y 200.
        clear(host, new AABB(x - 40, 0, z - 40, x + 40, 200, z + 40));
    }

    /** Removes the entities in the box; players there leave the server. */
    static void clear(Host host, AABB box) {
        for (Entity e : host.overworld.getEntities((Entity) null, box, e -> true)) {
            e.discard();
            // Players are also taken out of the server's player list.
            if (e instanceof ServerPlayer p) host.server.getPlayerList().getPlayers().remove(p);
        }
    }

    static <T extends Entity> T spawn(Host host, EntityType<T> type, double x, double z) {
        T e = type.create(host.overworld);
        // The + 0.5 puts the mob at the centre of the block, facing yaw 0 and pitch 0.
        e.moveTo(x + 0.5, 64, z + 0.5, 0, 0);
        host.overworld.addFreshEntity(e);
        return e;
    }

    /**
     * Checks before each tick and once more after the last one. It runs at most max ticks and
     * returns at once, with no tick, if done already holds. With () -> false it runs exactly max
     * ticks.
     */
    static boolean tickUntil(Host host, int max, BooleanSupplier done) {
        for (int i = 0; i < max; i++) {
            if (done.getAsBoolean()) return true;
            host.tick();
        }
        return done.getAsBoolean();
    }

    static <T extends Entity> List<T> near(Host host, Class<T> c, Entity e, double r) {
        // Grows the entity's bounding box by r on every side.
        return host.overworld.getEntitiesOfClass(c, e.getBoundingBox().inflate(r));
    }

    @AfterEach
    void clean() {
        // Covers every floor the tests lay, since all floors sit at z 0 within x 3000 to 3579.
        clear(host, new AABB(3000, 0, -40, 3580, 200, 40));
    }

    private Zombie zombieIn(int x, boolean corrupt) {
        floor(host, x, 0);
        Zombie zombie = spawn(host, EntityType.ZOMBIE, x, 0);
        // With no AI the zombie stays on the block whose biome is changed.
        zombie.setNoAi(true);
        zombie.setCustomName(Component.literal("Pepe"));
        // Only the biome at the zombie's block is set to corrupt forest.
        if (corrupt) host.overworld.setBiome(zombie.blockPosition(), Holder.Reference.createStandAlone(ModBiomes.CORRUPT_FOREST));
        return zombie;
    }

    @Test
    void aMobInACorruptBiomeTurnsCorruptAfterItsTimerKeepingItsName() {
        Zombie zombie = zombieIn(3030, true);
        // The zombie is removed when it turns. The new abomination is looked for within one block
        // of where it stood.
        assertTrue(tickUntil(host, 460, zombie::isRemoved));
        CorruptedAbomination corrupt = near(host, CorruptedAbomination.class, zombie, 1).get(0);
        assertEquals("Pepe", corrupt.getCustomName().getString());
    }

    @Test
    void aMobThatLeavesTheCorruptBiomeLosesItsProgressAndStaysItself() {
        Zombie zombie = zombieIn(3070, true);
        // Ticks until the stored counter reaches 200, which is halfway through the 400-tick stay.
        tickUntil(host, 300, () -> zombie.getPersistentData().getInt("TheFallenGod_TicksCorrupcion") >= 200);
        // A 3-block step on x takes the zombie off the block whose biome was set.
        zombie.moveTo(zombie.getX() + 3, 64, zombie.getZ());
        // After 21 ticks away the counter key is gone, not just paused.
        tickUntil(host, 21, () -> false);
        assertFalse(zombie.getPersistentData().contains("TheFallenGod_TicksCorrupcion"));
        zombie.moveTo(zombie.getX() - 3, 64, zombie.getZ());
        // Back on the corrupt block, the count starts again from 0, and 300 ticks fall short of
        // 400.
        tickUntil(host, 300, () -> false);
        assertFalse(zombie.isRemoved(), "300 more ticks are not the 400 of one stay");
    }

    @Test
    void corruptAnimalsAttackCorruptAndDropTheirLoot() {
        List<EntityType<? extends Mob>> types = List.of(ModEntities.CORRUPT_CHICKEN.get(), ModEntities.CORRUPT_COW.get(), ModEntities.CORRUPT_PIG.get(),
                ModEntities.CORRUPT_FISH.get(), ModEntities.CORRUPT_RABBIT.get(), ModEntities.CORRUPT_WOLF.get(), ModEntities.CORRUPTED_ABOMINATION.get(),
                ModEntities.TORTUGA_CORRUPTA.get());
        // Matches types by index: the i-th mob must drop loot.get(i), so the corrupt fish drops
        // bone meal.
        List<Item> loot = List.of(ModItems.TROZO_PODRIDO.get(), ModItems.TROZO_PODRIDO.get(), ModItems.TROZO_PODRIDO.get(), Items.BONE_MEAL,
                ModItems.TROZO_PODRIDO.get(), ModItems.COLMILLO_MUTANTE.get(), ModItems.TROZO_PODRIDO.get(), ModItems.CAPARAZON_MUTANTE.get());
        for (int i = 0; i < types.size(); i++) {
            // The mobs are 30 blocks apart. Each floor call clears entities within 40 blocks, so
            // the previous round's leftovers go.
            int x = 3110 + 30 * i;
            floor(host, x, 0);
            Mob mob = spawn(host, types.get(i), x, 0);
            ServerPlayer player = host.join("animal_" + i, x + 2.5, 64, 0.5);
            assertTrue(tickUntil(host, 300, () -> {
                // Health is reset on every check, so repeated attacks cannot kill the player
                // before the effect shows.
                player.setHealth(20);
                return player.hasEffect(ModEffects.CORRUPT_EFFECT);
            }), types.get(i) + " corrupts who it attacks");
            assertSame(player, mob.getTarget());
            // A 1000-point hit credited to the player kills the mob.
            assertTrue(mob.hurt(host.overworld.damageSources().playerAttack(player), 1000));
            // The player is removed first, so it cannot pick up the drops being checked.
            clear(host, player.getBoundingBox());
            Item expected = loot.get(i);
            // On failure, the message lists the items actually found near the mob.
            assertTrue(near(host, ItemEntity.class, mob, 2).stream().anyMatch(it -> it.getItem().is(expected)),
                    types.get(i) + " drops " + expected + ": " + near(host, ItemEntity.class, mob, 2).stream().map(it -> it.getItem().toString()).toList());
        }
    }

    @Test
    void corruptCreeperSleepsWakesIsChargedByLightningAndExplodesWithItsCorruptArea() {
        floor(host, 3370, 0);
        CreeperCorrupto creeper = spawn(host, ModEntities.CREEPER_CORROMPIDO.get(), 3370, 0);
        assertTrue(tickUntil(host, 2400, creeper::isSleeping), "with no one near it falls asleep between strolls");
        var bolt = EntityType.LIGHTNING_BOLT.create(host.overworld);
        // The bolt strikes at the sleeping creeper's own position, and one tick is enough to
        // charge it.
        bolt.moveTo(creeper.position());
        host.overworld.addFreshEntity(bolt);
        host.tick();
        assertTrue(creeper.isCharged());
        // The player joins 2 blocks away, within the 5 in the message.
        ServerPlayer player = host.join("creeper_waker", creeper.getX() + 2, 64, creeper.getZ());
        assertTrue(tickUntil(host, 40, () -> !creeper.isSleeping()), "a player within 5 blocks wakes it");
        assertTrue(tickUntil(host, 200, creeper::isRemoved));
        // The charged creeper's blast gives the corrupt effect at amplifier 1.
        assertEquals(1, player.getEffect(ModEffects.CORRUPT_EFFECT).getAmplifier());
    }

    @Test
    void corruptIllagerVariantPicksGearGoalsGuardReflectsAndAlliesAreSpared() {
        floor(host, 3420, 0);
        // Both arrays are indexed by MaldeanoType ordinal, so their order must follow the enum's.
        Item[] gear = {Items.IRON_SWORD, Items.IRON_AXE, Items.CROSSBOW, Items.BOOK};
        float[] health = {120, 140, 80, 100};
        for (MaldeanoType type : MaldeanoType.values()) {
            // The variants stand 4 blocks apart on z, starting at z -8.
            CorruptIllager illager = spawn(host, ModEntities.CORRUPT_ILLAGER.get(), 3420, -8 + 4 * type.ordinal());
            illager.setVariant(type);
            assertTrue(illager.getMainHandItem().is(gear[type.ordinal()]), type + " gear");
            assertEquals(health[type.ordinal()], illager.getMaxHealth(), type + " health");
            illager.discard();
        }
        // A natural spawn draws its own variant, and its health must be full for that variant.
        CorruptIllager fresh = ModEntities.CORRUPT_ILLAGER.get().spawn(host.overworld, new BlockPos(3424, 64, 8), MobSpawnType.NATURAL);
        assertEquals(fresh.getMaxHealth(), fresh.getHealth(), "a new one has the full health of the variant it drew");
        fresh.discard();
        CorruptIllager guard = spawn(host, ModEntities.CORRUPT_ILLAGER.get(), 3420, 0);
        guard.setVariant(MaldeanoType.GUARD);
        ServerPlayer player = host.join("guard_attacker", 3422.5, 64, 0.5);
        assertTrue(tickUntil(host, 200, () -> guard.getTarget() == player));
        // One more tick after it targets the player, before the hit.
        host.tick();
        float before = guard.getHealth();
        // A 10-point hit reflects 40 %, which is 4 points, so the player goes from 20 to 16 and
        // the guard loses 10 - 4 = 6.
        guard.hurt(host.overworld.damageSources().playerAttack(player), 10);
        assertEquals(16, player.getHealth(), 0.01, "40% of the hit goes back");
        assertEquals(before - 6, guard.getHealth(), 0.01);
        CorruptIllager ally = spawn(host, ModEntities.CORRUPT_ILLAGER.get(), 3419, 0);
        // A hit from another corrupt illager is refused. hurt returns false and the guard's health
        // does not change.
        assertFalse(guard.hurt(host.overworld.damageSources().mobAttack(ally), 10));
        assertEquals(before - 6, guard.getHealth(), 0.01);
    }

    @Test
    void crossbowVariantShootsCorruptArrows() {
        floor(host, 3460, 0);
        CorruptIllager archer = spawn(host, ModEntities.CORRUPT_ILLAGER.get(), 3460, 0);
        archer.setVariant(MaldeanoType.CROSSBOW);
        // The target stands 10 blocks away, so the effect can only come from a shot.
        ServerPlayer player = host.join("archer_target", 3470.5, 64, 0.5);
        assertTrue(tickUntil(host, 800, () -> {
            // Health is reset on every check, as in the animal test, so the player survives until
            // an arrow's effect lands.
            player.setHealth(20);
            return player.hasEffect(ModEffects.CORRUPT_EFFECT);
        }));
    }

    @Test
    void crocodileGrabsAPlayerAndDragsThemToWater() {
        floor(host, 3500, 0);
        // A 3 × 3 pool, 6 to 8 blocks east of the crocodile, holds water from y 61 to 63 on a
        // stone bottom at y 60.
        for (int dx = 6; dx <= 8; dx++) for (int y = 60; y <= 63; y++) for (int dz = -1; dz <= 1; dz++)
            host.overworld.setBlockAndUpdate(new BlockPos(3500 + dx, y, dz), (y == 60 ? Blocks.STONE : Blocks.WATER).defaultBlockState());
        CocodriloE croc = spawn(host, ModEntities.COCODRILO_ENTITY.get(), 3500, 0);
        ServerPlayer player = host.join("croc_prey", 3501.5, 64, 0.5);
        // Grabbing makes the player a passenger of the crocodile.
        assertTrue(tickUntil(host, 100, () -> player.getVehicle() == croc));
        assertEquals(CocodriloE.AGARRANDO, croc.getEstado());
        assertTrue(player.getHealth() < 20);
        // Dragging must reach the pool within 120 ticks.
        assertTrue(tickUntil(host, 120, croc::isInWater), "dragged to the pool");
        assertTrue(player.distanceTo(croc) < 2.5, "the player is carried along");
        // Even a 1-point hit makes it let go and go back to IDLE.
        croc.hurt(host.overworld.damageSources().playerAttack(player), 1);
        assertFalse(player.isPassenger(), "a hit makes it let go");
        assertEquals(CocodriloE.IDLE, croc.getEstado());
    }

    @Test
    void crocodileSleepsWhenLeftAloneAndChargesAPlayer() {
        floor(host, 3540, 0);
        CocodriloE croc = spawn(host, ModEntities.COCODRILO_ENTITY.get(), 3540, 0);
        // With no player near, it has 260 ticks to settle into DESCANSO.
        assertTrue(tickUntil(host, 260, () -> croc.getEstado() == CocodriloE.DESCANSO));
        // The player joins 5 blocks away, so the crocodile must close the gap before it can deal
        // damage.
        ServerPlayer player = host.join("croc_waker", 3545.5, 64, 0.5);
        double start = croc.distanceTo(player);
        assertTrue(tickUntil(host, 60, () -> player.getHealth() < 20));
        assertTrue(croc.distanceTo(player) < start);
    }
}
