package cl.Obrivio.The_Fallen_God.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemDeHielo;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import host.Host;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Jobs X1-X7: the bosses, fought on the started mod in x 4000..4999. */
class BossesTest {
    private final Host host = Host.boot();
    private final ServerLevel level = host.overworld;

    /** A stone floor at y 100 (standing height 101) around (x, z), and a sturdy player standing on it. */
    private ServerPlayer arena(String name, int x, int z, double px, double pz) {
        for (int dx = -24; dx <= 24; dx++) for (int dz = -24; dz <= 24; dz++) level.setBlockAndUpdate(new BlockPos(x + dx, 100, z + dz), Blocks.STONE.defaultBlockState());
        ServerPlayer p = host.join(name, px, 101, pz);
        p.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2000);
        p.setHealth(2000);
        return p;
    }

    private <T extends Mob> T spawn(EntityType<T> type, int x, int z) {
        return type.spawn(level, new BlockPos(x, 101, z), MobSpawnType.COMMAND);
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) host.tick();
    }

    private <T extends Entity> List<T> near(Class<T> type, Entity e, double r) {
        return level.getEntitiesOfClass(type, e.getBoundingBox().inflate(r));
    }

    private boolean dropped(Entity e, Item item) {
        return near(ItemEntity.class, e, 3).stream().anyMatch(i -> i.getItem().is(item));
    }

    private void cleanUp(Entity... keep) {
        for (Entity e : keep) near(Entity.class, e, 48).forEach(Entity::discard);
        tick(1);
    }

    private static ServerBossEvent bar(Entity boss) throws ReflectiveOperationException {
        for (Field f : boss.getClass().getDeclaredFields()) {
            if (f.getType() == ServerBossEvent.class) {
                f.setAccessible(true);
                return (ServerBossEvent) f.get(boss);
            }
        }
        throw new AssertionError("no boss bar");
    }

    private boolean awarded(ServerPlayer p, String path) {
        var adv = host.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("the_fallen_god", path));
        assertNotNull(adv, path + " is not loaded");
        return p.getAdvancements().getOrStartProgress(adv).isDone();
    }

    // ---- X1 ----

    @Test
    void corruptGolemFightsAndOnDeathDropsTemplateAndAwardsAdvancement() throws Exception {
        ServerPlayer p = arena("x1_golem", 4020, 4020, 4020.5, 4022.5);
        ServerPlayer far = host.join("x1_far", 4060.5, 101, 4020.5);
        GolemCorrupto golem = spawn(ModEntities.GOLEM_CORROMPIDO.get(), 4020, 4020);
        tick(1);
        golem.hurt(p.damageSources().playerAttack(p), 20);
        tick(1);
        assertTrue(bar(golem).getPlayers().contains(p));
        assertEquals(p, golem.getTarget());
        tick(1);
        // at 95 % health one zombie villager comes for the player
        List<ZombieVillager> zombies = near(ZombieVillager.class, golem, 8);
        assertEquals(1, zombies.size());
        assertEquals(p, zombies.get(0).getTarget());
        tick(60);
        assertTrue(p.getHealth() < 2000, "melee and slam hit the player");
        assertTrue(p.hasEffect(ModEffects.CORRUPT_EFFECT));

        golem.hurt(p.damageSources().playerAttack(p), 1000);
        assertTrue(dropped(golem, ModItems.PLANTILLA_MALVADA.get()));
        tick(239);
        assertFalse(golem.isRemoved());
        tick(1);
        assertTrue(golem.isRemoved());
        assertTrue(bar(golem).getPlayers().isEmpty());
        assertTrue(awarded(p, "corrupted_golem"));
        assertFalse(awarded(far, "corrupted_golem"));
        cleanUp(p, far);
    }
    @Test
    void corruptGolemPhasesChangeOnlyBelowEachQuarter() {
        ServerPlayer p = arena("x1_phase", 4100, 4020, 4100.5, 4040.5);
        GolemCorrupto golem = spawn(ModEntities.GOLEM_CORROMPIDO.get(), 4100, 4020);
        golem.setNoAi(true);
        int[][] steps = {{301, 1}, {300, 2}, {201, 2}, {200, 3}, {101, 3}, {100, 4}};
        for (int[] step : steps) {
            golem.invulnerableTime = 0;
            golem.hurt(p.damageSources().playerAttack(p), golem.getHealth() - step[0]);
            assertEquals(step[1], golem.getPhase(), "at " + step[0] + " health");
        }
        assertEquals(0.25, golem.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        cleanUp(p);
    }

    // ---- X3 ----

    @Test
    void iceGolemChargesDropsSpikesJumpsAndDropsItsCore() throws Exception {
        ServerPlayer p = arena("x3_ice", 4150, 4020, 4150.5, 4026.5);
        GolemDeHielo golem = spawn(ModEntities.GOLEM_DE_HIELO.get(), 4150, 4020);
        tick(1);
        golem.hurt(p.damageSources().playerAttack(p), 10);
        tick(10);
        assertTrue(p.getHealth() <= 1990, "the charge hits the player");
        tick(80);
        int spikes = 0;
        for (int x = 4144; x <= 4156; x++) for (int z = 4020; z <= 4032; z++) {
            if (level.getBlockState(new BlockPos(x, 101, z)).is(ModBlocks.ICE_SPIKE.get())) spikes++;
        }
        assertTrue(spikes >= 4, "spikes fell around the player: " + spikes);
        BlockPos pillar = golem.blockPosition().east(3);
        for (int y = 101; y <= 104; y++) level.setBlockAndUpdate(new BlockPos(pillar.getX(), y, pillar.getZ()), Blocks.STONE.defaultBlockState());
        p.teleportTo(pillar.getX() + 0.5, 105, pillar.getZ() + 0.5);
        { var f = GolemDeHielo.class.getDeclaredField("jumpCooldown"); f.setAccessible(true); System.out.println("DBG cd=" + f.get(golem) + " tc=" + golem.tickCount); }
        tick(1);
        System.out.println("DBG " + golem.position() + " ground=" + golem.onGround() + " target=" + golem.getTarget() + " p=" + p.position() + golem.getDeltaMovement());
        assertEquals(1.4, golem.getDeltaMovement().y, 1e-6, "a target 3 blocks up makes it jump");
        golem.hurt(p.damageSources().playerAttack(p), 1000);
        tick(99);
        assertFalse(dropped(golem, ModItems.NUCLEO_GELIDO.get()));
        tick(1);
        assertTrue(dropped(golem, ModItems.NUCLEO_GELIDO.get()));
        cleanUp(p);
    }

    // ---- X4 ----

    @Test
    void sandstormThrowsItsStormPullsThePlayerAndDropsTheCrown() {
        ServerPlayer p = arena("x4_sand", 4220, 4020, 4220.5, 4028.5);
        SandstormEntity storm = spawn(ModEntities.SANDSTORM_ENTITY.get(), 4220, 4020);
        tick(1);
        storm.hurt(p.damageSources().playerAttack(p), 10);
        for (int i = 0; i < 40 && near(SandstormAttack.class, storm, 30).isEmpty(); i++) tick(1);
        assertEquals(SandstormEntity.ATAQUE_LANZAR, storm.getEstadoAtaque());
        assertEquals(1, near(SandstormAttack.class, storm, 30).size());
        tick(20);
        assertTrue(p.getHealth() < 1990, "the thrown storm hurts the player");
        tick(100);
        assertTrue(near(SandstormAttack.class, storm, 30).isEmpty(), "the thrown storm ends");
        storm.hurt(p.damageSources().playerAttack(p), 1000);
        assertTrue(dropped(storm, ModItems.CORONA_PROHIBIDA.get()));
        cleanUp(p);
    }

    // ---- X5 ----

    private void hurtTo(Mob boss, ServerPlayer p, float health) {
        boss.invulnerableTime = 0;
        boss.hurt(p.damageSources().playerAttack(p), boss.getHealth() - health);
    }

    @Test
    void corruptKnightGoesThroughItsPhasesAndIsRedeemedWithAnEnchantedApple() {
        ServerPlayer p = arena("x5_knight", 4320, 4020, 4320.5, 4025.5);
        CaballeroCorrompido knight = spawn(ModEntities.CABALLERO_CORROMPIDO.get(), 4320, 4020);
        tick(1);
        hurtTo(knight, p, 1190);
        tick(20);
        assertTrue(p.hasEffect(ModEffects.CORRUPT_EFFECT), "phase 1: the thrown sword hit");
        hurtTo(knight, p, 700);
        tick(2);
        assertEquals(2, knight.getPhase());
        assertTrue(knight.hasPlayedGritoFase2() && knight.isInvulnerable(), "phase 2 opens with the scream");
        tick(60);
        hurtTo(knight, p, 300);
        tick(1);
        assertEquals(3, knight.getPhase());
        for (int i = 0; i < 150 && near(CaballeroHolograma.class, knight, 20).isEmpty(); i++) tick(1);
        assertEquals(8, near(CaballeroHolograma.class, knight, 20).size(), "phase 3 opens with the clone clash");
        tick(40);
        hurtTo(knight, p, -50);
        tick(1);
        assertEquals(2.0f, knight.getHealth());
        assertEquals(4, knight.getPhase());

        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 2));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertTrue(knight.isRemoved());
        assertEquals(1, near(CaballeroRedimido.class, p, 10).size());
        assertEquals(1, p.getMainHandItem().getCount());
        assertTrue(awarded(p, "gracias_por_el_combate"));
        cleanUp(p);
    }

    @Test
    void corruptKnightIsNotRedeemedWithAnotherItemOrBeforePhaseFour() {
        ServerPlayer p = arena("x5_wrong", 4400, 4100, 4400.5, 4103.5);
        CaballeroCorrompido knight = spawn(ModEntities.CABALLERO_CORROMPIDO.get(), 4400, 4100);
        knight.setNoAi(true);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ULTIMATE_COMPLETO.get()));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertFalse(knight.isRemoved(), "phase 1");
        hurtTo(knight, p, 1);
        tick(1);
        assertEquals(4, knight.getPhase());
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLDEN_APPLE));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertFalse(knight.isRemoved(), "a plain golden apple");
        assertEquals(1, p.getMainHandItem().getCount());
        // unredeemed, it dies when its 600 ticks of waiting run out
        tick(601);
        assertFalse(knight.isAlive());
        assertTrue(dropped(knight, ModItems.LINGOTE_BENDITO.get()));
        assertFalse(awarded(p, "gracias_por_el_combate"));
        cleanUp(p);
    }
}
