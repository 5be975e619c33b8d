/*
 * Drives the mod's bosses on a live server level from Host. Each test builds its own stone arena
 * in a separate stretch of x 4000..4999 so fights don't reach each other. Helpers build the floor
 * and a sturdy player, spawn mobs, advance the server one tick at a time, find nearby entities and
 * drops, read the boss bar by reflection and check advancements. Tests hurt bosses to exact health
 * values and tick exact counts, then assert on phases, targets, effects, drops, chat keys and
 * motion. Every test ends with cleanUp, which discards what is near its players and removes the
 * players.
 */
package cl.Obrivio.The_Fallen_God.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemDeHielo;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;
import cl.Obrivio.The_Fallen_God.inventory.CaballeroRedimidoMenu;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.network.BuyOfferPacket;
import host.Host;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

/** The bosses, fought on the started mod in x 4000..4999. */
class BossesTest {
    /**
     * JUnit builds a new test instance for each test method by default, so Host.boot() runs once
     * per test.
     */
    private final Host host = Host.boot();
    private final ServerLevel level = host.overworld;

    /** A stone floor at y 100 (standing height 101) around (x, z), and a sturdy player standing on it. */
    private ServerPlayer arena(String name, int x, int z, double px, double pz) {
        // Covers offsets -24..24, a 49 by 49 square; the arena at (4050, 4020) spans x 4026..4074
        // and z 3996..4044. Replacing y 100 gives the player and the spawned mobs a floor at
        // standing height 101.
        for (int dx = -24; dx <= 24; dx++) for (int dz = -24; dz <= 24; dz++) level.setBlockAndUpdate(new BlockPos(x + dx, 100, z + dz), Blocks.STONE.defaultBlockState());
        ServerPlayer p = host.join(name, px, 101, pz);
        // The base value is raised before setHealth because health is capped at the maximum.
        // Assertions later compare against this 2000, such as "below 1990" after a 10-point hit.
        p.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2000);
        p.setHealth(2000);
        return p;
    }

    /**
     * Places four stone blocks from foot up to foot+3 and puts the player centred on top. With
     * foot at y 101 the player stands at y 105, four blocks above a mob on the floor. Tests use
     * this height to make a boss jump.
     */
    private void standOnPillar(ServerPlayer p, BlockPos foot) {
        for (int y = 0; y < 4; y++) level.setBlockAndUpdate(foot.above(y), Blocks.STONE.defaultBlockState());
        p.teleportTo(foot.getX() + 0.5, foot.getY() + 4, foot.getZ() + 0.5);
    }

    private <T extends Mob> T spawn(EntityType<T> type, int x, int z) {
        // Spawns on the floor's standing height with COMMAND as the spawn reason, so every boss
        // starts at y 101.
        return type.spawn(level, new BlockPos(x, 101, z), MobSpawnType.COMMAND);
    }

    private void tick(int n) {
        // Each host.tick advances the server one tick, so the counts the tests pass are exact
        // timings, not waits.
        for (int i = 0; i < n; i++) host.tick();
    }

    private <T extends Entity> List<T> near(Class<T> type, Entity e, double r) {
        // The box is the entity's own bounding box grown by r on every side, so the reach is
        // measured from the box edges rather than the centre.
        return level.getEntitiesOfClass(type, e.getBoundingBox().inflate(r));
    }

    private boolean dropped(Entity e, Item item) {
        // True when any item entity within 3 blocks carries the item; the stack size is not
        // checked.
        return near(ItemEntity.class, e, 3).stream().anyMatch(i -> i.getItem().is(item));
    }

    /** Discards everything around the test's players, the players too. */
    private void cleanUp(ServerPlayer... players) {
        for (ServerPlayer p : players) {
            // The query box is built around the player, so the player itself is discarded with the
            // rest.
            near(Entity.class, p, 48).forEach(Entity::discard);
            // Removing the player from the server's list keeps it from being ticked or found by
            // later tests.
            host.server.getPlayerList().getPlayers().remove(p);
        }
        // One tick lets the discards and removals take effect before the next test starts.
        tick(1);
    }

    private static int count(ServerPlayer p, Item item) {
        int n = 0;
        // Sums stack sizes over every slot the inventory reports, so a split stack of 3 and 1
        // counts as 4.
        for (int i = 0; i < p.getInventory().getContainerSize(); i++) if (p.getInventory().getItem(i).is(item)) n += p.getInventory().getItem(i).getCount();
        return n;
    }

    private static ServerBossEvent bar(Entity boss) throws ReflectiveOperationException {
        // Only the boss's own class is scanned, because getDeclaredFields leaves out superclasses.
        // The first field typed ServerBossEvent is returned.
        for (Field f : boss.getClass().getDeclaredFields()) {
            if (f.getType() == ServerBossEvent.class) {
                f.setAccessible(true);
                return (ServerBossEvent) f.get(boss);
            }
        }
        // An AssertionError here fails the test, like a failed assertion, when the class holds no
        // such field.
        throw new AssertionError("no boss bar");
    }

    private boolean awarded(ServerPlayer p, String path) {
        // Advancement ids live in the the_fallen_god namespace. A missing id fails the test
        // through assertNotNull rather than reading as "not awarded".
        var adv = host.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("the_fallen_god", path));
        assertNotNull(adv, path + " is not loaded");
        // getOrStartProgress returns the player's progress for that advancement; isDone means
        // every criterion is met.
        return p.getAdvancements().getOrStartProgress(adv).isDone();
    }

    // ---- corrupt golem ----

    @Test
    void corruptGolemFightsAndOnDeathDropsTemplateAndAwardsAdvancement() throws Exception {
        ServerPlayer p = arena("golem_fighter", 4050, 4020, 4050.5, 4022.5);
        // A second player 40 blocks east, who must not get the advancement.
        ServerPlayer far = host.join("golem_far", 4090.5, 101, 4020.5);
        GolemCorrupto golem = spawn(ModEntities.GOLEM_CORROMPIDO.get(), 4050, 4020);
        tick(1);
        // The phase thresholds at 300, 200 and 100 in the next test put full health at 400, so 20
        // damage leaves 380, which is 95 %.
        golem.hurt(p.damageSources().playerAttack(p), 20);
        tick(1);
        // Being hurt by the player adds that player to the boss bar and makes the player the
        // golem's target.
        assertTrue(bar(golem).getPlayers().contains(p));
        assertEquals(p, golem.getTarget());
        tick(1);
        // at 95 % health one zombie villager comes for the player
        List<ZombieVillager> zombies = near(ZombieVillager.class, golem, 8);
        assertEquals(1, zombies.size());
        assertEquals(p, zombies.get(0).getTarget());
        // Sixty ticks give the golem time to reach the player and land both its melee and its
        // slam.
        tick(60);
        assertTrue(p.getHealth() < 2000, "melee and slam hit the player");
        assertTrue(p.hasEffect(ModEffects.CORRUPT_EFFECT));

        // 1000 is more than the golem's health, so this kills it; the template is on the ground
        // the same tick.
        golem.hurt(p.damageSources().playerAttack(p), 1000);
        assertTrue(dropped(golem, ModItems.PLANTILLA_MALVADA.get()));
        // Death lasts exactly 240 ticks: the golem is still present after 239 and removed on the
        // 240th, emptying its bar.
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
    void golemsLandingFromHighUpHitThePlayerNearby() {
        ServerPlayer p = arena("golem_landing", 4150, 4100, 4153.5, 4100.5);
        // Both golem types are checked in turn on the same player, who is moved back to the same
        // spot each round.
        for (EntityType<? extends Mob> type : List.of(ModEntities.GOLEM_CORROMPIDO.get(), ModEntities.GOLEM_DE_HIELO.get())) {
            p.teleportTo(4153.5, 101, 4100.5);
            // Spawned at y 109, eight blocks above standing height, three blocks west of the
            // player.
            Mob golem = type.spawn(level, new BlockPos(4150, 109, 4100), MobSpawnType.COMMAND);
            golem.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(0); // no target and no stroll: it only falls
            golem.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
            // before is refreshed at the start of each tick. When the loop stops on landing, it
            // holds the health from just before the landing tick. The loop gives up after 40
            // ticks.
            float before = p.getHealth();
            for (int i = 0; i < 40 && !golem.onGround(); i++) {
                before = p.getHealth();
                tick(1);
            }
            assertTrue(p.getHealth() < before, type + " lands with a shockwave");
            golem.discard();
            tick(20); // the player's hurt cooldown runs out
        }
        cleanUp(p);
    }

    @Test
    void corruptGolemPhasesChangeOnlyBelowEachQuarter() {
        ServerPlayer p = arena("golem_phases", 4100, 4020, 4100.5, 4040.5);
        GolemCorrupto golem = spawn(ModEntities.GOLEM_CORROMPIDO.get(), 4100, 4020);
        // Without AI the golem neither moves nor strikes, so only the hurts below change its
        // state.
        golem.setNoAi(true);
        // Each pair is health to hurt down to, then the expected phase. 301 stays in phase 1 while
        // exactly 300 gives phase 2, so each boundary value already belongs to the next phase.
        int[][] steps = {{301, 1}, {300, 2}, {201, 2}, {200, 3}, {101, 3}, {100, 4}};
        for (int[] step : steps) {
            // Clearing invulnerableTime lets each hurt land in full. Otherwise a hit inside the
            // hurt cooldown is cut or dropped and the health would miss its step.
            golem.invulnerableTime = 0;
            // Damage is the current health minus the step, so from 400 the first hit deals 99 and
            // leaves exactly 301.
            golem.hurt(p.damageSources().playerAttack(p), golem.getHealth() - step[0]);
            assertEquals(step[1], golem.getPhase(), "at " + step[0] + " health");
        }
        // Once in phase 4 the golem's movement speed reads 0.25.
        assertEquals(0.25, golem.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        cleanUp(p);
    }

    @Test
    void corruptGolemImpactsLandFortyTicksAfterEachShotThenItJumpsAtAHighTarget() {
        ServerPlayer p = arena("golem_ranged", 4100, 4100, 4108.5, 4100.5);
        GolemCorrupto golem = spawn(ModEntities.GOLEM_CORROMPIDO.get(), 4100, 4100);
        // Without AI it won't walk, but with a target set it still casts, as the effect below
        // shows.
        golem.setNoAi(true);
        golem.setTarget(p);
        tick(1);
        // the cast marked four points 3 blocks around where the player stood; the player steps onto the first
        p.teleportTo(p.getX() + 3 * Math.cos(Math.PI / 4), 101, p.getZ() + 3 * Math.sin(Math.PI / 4));
        tick(118);
        // Through 119 ticks after spawning, no impact has touched the player.
        assertFalse(p.hasEffect(ModEffects.CORRUPT_EFFECT));
        tick(1);
        // The effect arrives on the next tick; a duration of exactly 300 shows it was applied that
        // tick and has not yet counted down.
        assertEquals(300, p.getEffect(ModEffects.CORRUPT_EFFECT).getDuration());
        tick(200);
        // The pillar stands 4 blocks east of the golem, so the player ends up 4 blocks above it.
        standOnPillar(p, new BlockPos(4104, 101, 4100));
        tick(1);
        // Vertical motion of exactly 1.6 one tick later marks the jump toward the raised target.
        assertEquals(1.6f, golem.getDeltaMovement().y, 1e-6);
        cleanUp(p);
    }

    // ---- summoning with the evil template ----

    private void holdTemplateIn(ServerPlayer p, String biome) {
        // Sets the biome at the player's block to a standalone holder of the vanilla biome key.
        // The template's behaviour follows the biome at that spot.
        level.setBiome(p.blockPosition(), Holder.Reference.createStandAlone(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(biome))));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PLANTILLA_MALVADA.get()));
    }

    private List<String> chat(ServerPlayer p) {
        // System messages turned into strings. The tests expect raw translation keys such as
        // chat.the_fallen_god.hand_trembling.
        return p.getSystemMessages().stream().map(m -> m.getString()).toList();
    }

    @Test
    void templateHeldInTheDesertWarnsTwiceThenSummonsTheSandstorm() {
        ServerPlayer p = arena("summoner_desert", 4300, 4200, 4300.5, 4200.5);
        holdTemplateIn(p, "desert");
        // After 400 ticks of holding, two warnings have come and nothing has been summoned yet.
        tick(400);
        assertEquals(List.of("chat.the_fallen_god.hand_trembling", "chat.the_fallen_god.stalker_warning"), chat(p));
        // At 600 ticks the third message arrives together with the storm.
        tick(200);
        assertEquals("chat.the_fallen_god.sandstorm_warning", chat(p).get(2));
        // 8 blocks ahead of the player's look (south), on the surface
        List<SandstormEntity> storms = level.getEntitiesOfClass(SandstormEntity.class, new AABB(4300, 101, 4208, 4301, 102, 4209));
        assertEquals(1, storms.size());
        // The summon also starts a thunderstorm.
        assertTrue(level.isThundering());
        cleanUp(p);
    }

    @Test
    void templateInTheSnowSummonsTheIceGolemAndLettingGoRestartsTheCount() {
        ServerPlayer p = arena("summoner_snow", 4400, 4200, 4400.5, 4200.5);
        holdTemplateIn(p, "snowy_plains");
        // Hold for 300 ticks, let go for one tick, then hold again.
        tick(300);
        p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        tick(1);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PLANTILLA_MALVADA.get()));
        tick(599);
        // the count restarted: 300 ticks warned once, the 599 since twice
        assertEquals(List.of("chat.the_fallen_god.hand_trembling", "chat.the_fallen_god.hand_trembling", "chat.the_fallen_god.stalker_warning"), chat(p));
        // At 599 ticks of the second hold there is still no golem; it appears on the 600th, after
        // the fourth message.
        assertTrue(near(GolemDeHielo.class, p, 12).isEmpty());
        tick(1);
        assertEquals("chat.the_fallen_god.blizzard_warning", chat(p).get(3));
        assertEquals(1, near(GolemDeHielo.class, p, 12).size());
        // in the plains the template does nothing
        ServerPlayer q = arena("summoner_plains", 4400, 4300, 4400.5, 4300.5);
        holdTemplateIn(q, "plains");
        tick(600);
        assertTrue(chat(q).isEmpty());
        cleanUp(p, q);
    }

    // ---- ice golem ----

    @Test
    void iceGolemChargesDropsSpikesJumpsAndDropsItsCore() {
        ServerPlayer p = arena("ice_golem_fighter", 4150, 4020, 4150.5, 4026.5);
        GolemDeHielo golem = spawn(ModEntities.GOLEM_DE_HIELO.get(), 4150, 4020);
        tick(1);
        // A 10-point hit makes the golem take the player as its target.
        golem.hurt(p.damageSources().playerAttack(p), 10);
        tick(10);
        // Within 10 ticks the charge takes at least 10 health, leaving at most 1990.
        assertTrue(p.getHealth() <= 1990, "the charge hits the player");
        tick(80);
        int spikes = 0;
        // Scans a 13 by 13 square at standing height, x 4144..4156 and z 4020..4032, around the
        // player's spot six blocks south of the golem.
        for (int x = 4144; x <= 4156; x++) for (int z = 4020; z <= 4032; z++) {
            if (level.getBlockState(new BlockPos(x, 101, z)).is(ModBlocks.ICE_SPIKE.get())) spikes++;
        }
        assertTrue(spikes >= 4, "spikes fell around the player: " + spikes);
        // blockPosition is at y 101, so the pillar fills 101..104 three blocks east and puts the
        // player at 105.
        standOnPillar(p, golem.blockPosition().east(3));
        boolean jumped = false;
        for (int i = 0; i < 101 && !jumped; i++) {
            tick(1);
            // The double is compared with the widened float 1.4f, so the match is exact only when
            // the jump sets that float value.
            jumped = golem.getDeltaMovement().y == 1.4f;
        }
        // Up to 101 ticks are allowed, enough for the jump cooldown to run out.
        assertTrue(jumped, "a target 3 blocks up makes it jump once its cooldown allows");
        golem.hurt(p.damageSources().playerAttack(p), 1000);
        // The core is not on the ground after 99 ticks; it appears on the 100th tick after the
        // killing blow.
        tick(99);
        assertFalse(dropped(golem, ModItems.NUCLEO_GELIDO.get()));
        tick(1);
        assertTrue(dropped(golem, ModItems.NUCLEO_GELIDO.get()));
        cleanUp(p);
    }

    // ---- sandstorm ----

    @Test
    void sandstormThrowsItsStormPullsThePlayerAndDropsTheCrown() {
        // The player starts 8 blocks south of the storm.
        ServerPlayer p = arena("sandstorm_fighter", 4220, 4020, 4220.5, 4028.5);
        SandstormEntity storm = spawn(ModEntities.SANDSTORM_ENTITY.get(), 4220, 4020);
        tick(1);
        storm.hurt(p.damageSources().playerAttack(p), 10);
        // Ticks until a thrown attack entity exists within 30 blocks, giving up after 300 ticks.
        for (int i = 0; i < 300 && near(SandstormAttack.class, storm, 30).isEmpty(); i++) tick(1);
        assertEquals(SandstormEntity.ATAQUE_LANZAR, storm.getEstadoAtaque());
        assertEquals(1, near(SandstormAttack.class, storm, 30).size());
        tick(20);
        // Twenty ticks after the throw, the player is below 1990 health.
        assertTrue(p.getHealth() < 1990, "the thrown storm hurts the player");
        // with the throw cooling down, a player 8 blocks off is dashed at
        for (int i = 0; i < 60 && storm.getEstadoAtaque() != SandstormEntity.IDLE; i++) tick(1);
        p.teleportTo(storm.getX() + 8, 101, storm.getZ());
        float health = p.getHealth();
        // Stops as soon as the player has lost 15 health, or after 40 ticks.
        for (int i = 0; i < 40 && p.getHealth() > health - 15; i++) tick(1);
        assertEquals(SandstormEntity.ATAQUE_EMBESTIDA, storm.getEstadoAtaque());
        assertTrue(p.getHealth() <= health - 15, "the dash hits for 15");
        tick(100);
        // A hundred ticks later the thrown attack entity has gone.
        assertTrue(near(SandstormAttack.class, storm, 30).isEmpty(), "the thrown storm ends");
        storm.hurt(p.damageSources().playerAttack(p), 1000);
        assertTrue(dropped(storm, ModItems.CORONA_PROHIBIDA.get()));
        cleanUp(p);
    }

    // ---- corrupt knight ----

    private void hurtTo(Mob boss, ServerPlayer p, float health) {
        // Same cooldown reset as in the phase test, so the boss ends at exactly health.
        boss.invulnerableTime = 0;
        boss.hurt(p.damageSources().playerAttack(p), boss.getHealth() - health);
    }

    @Test
    void corruptKnightGoesThroughItsPhasesAndIsRedeemedWithAnEnchantedApple() {
        ServerPlayer p = arena("knight_fighter", 4320, 4020, 4320.5, 4025.5);
        CaballeroCorrompido knight = spawn(ModEntities.CABALLERO_CORROMPIDO.get(), 4320, 4020);
        tick(1);
        hurtTo(knight, p, 1190);
        // Twenty ticks after dropping to 1190, the thrown sword has applied the effect.
        tick(20);
        assertTrue(p.hasEffect(ModEffects.CORRUPT_EFFECT), "phase 1: the thrown sword hit");
        hurtTo(knight, p, 700);
        tick(2);
        assertEquals(2, knight.getPhase());
        // On entering phase 2 the scream has played and the knight is invulnerable.
        assertTrue(knight.hasPlayedGritoFase2() && knight.isInvulnerable(), "phase 2 opens with the scream");
        // Sixty ticks let the scream pass before the next hurt is dealt.
        tick(60);
        hurtTo(knight, p, 300);
        tick(1);
        assertEquals(3, knight.getPhase());
        // Waits up to 150 ticks for the clones; exactly 8 stand within 20 blocks.
        for (int i = 0; i < 150 && near(CaballeroHolograma.class, knight, 20).isEmpty(); i++) tick(1);
        assertEquals(8, near(CaballeroHolograma.class, knight, 20).size(), "phase 3 opens with the clone clash");
        tick(40);
        // a finishing blow right after another hit is cut by the hurt cooldown, yet still stops at 2
        hurtTo(knight, p, 250);
        // No cooldown reset here, so this hit falls inside the hurt cooldown of the one before it.
        knight.hurt(p.damageSources().playerAttack(p), 300);
        tick(1);
        // Even so, health stops at exactly 2 and the knight is in phase 4.
        assertEquals(2.0f, knight.getHealth());
        assertEquals(4, knight.getPhase());

        // Two enchanted golden apples. Interacting consumes one, replaces the knight with one
        // CaballeroRedimido and grants the advancement.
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
        ServerPlayer p = arena("knight_wrong_item", 4400, 4100, 4400.5, 4103.5);
        CaballeroCorrompido knight = spawn(ModEntities.CABALLERO_CORROMPIDO.get(), 4400, 4100);
        // With AI off the knight stays put while the wrong items are tried.
        knight.setNoAi(true);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ULTIMATE_COMPLETO.get()));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertFalse(knight.isRemoved(), "phase 1");
        // Hurting to 1 is enough to reach phase 4.
        hurtTo(knight, p, 1);
        tick(1);
        assertEquals(4, knight.getPhase());
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLDEN_APPLE));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertFalse(knight.isRemoved(), "a plain golden apple");
        // The plain golden apple is not consumed.
        assertEquals(1, p.getMainHandItem().getCount());
        // unredeemed, it dies when its 600 ticks of waiting run out, and drops its loot once
        tick(601);
        // 601 ticks after phase 4 began, the knight is dead; 20 more ticks of the death animation
        // remove it.
        assertFalse(knight.isAlive());
        tick(20);
        assertTrue(knight.isRemoved());
        // Exactly one blessed ingot lies nearby, so the loot is not dropped twice.
        assertEquals(1, near(ItemEntity.class, knight, 3).stream().filter(i -> i.getItem().is(ModItems.LINGOTE_BENDITO.get())).count());
        assertFalse(awarded(p, "gracias_por_el_combate"));
        cleanUp(p);
    }
    // ---- redeemed knight's shop ----

    @Test
    void redeemedKnightShopOpensSendsItsOffersAndSellsThroughTheBuyPacket() {
        ServerPlayer p = arena("shop_buyer", 4520, 4020, 4520.5, 4022.5);
        CaballeroRedimido knight = spawn(ModEntities.CABALLERO_REDIMIDO.get(), 4520, 4020);
        // host.connect gives a client-side player whose open menu mirrors the server's, which is
        // how the offers are checked on the client.
        LocalPlayer client = host.connect(p);
        p.getInventory().add(new ItemStack(ModItems.LINGOTE_ENDEMONIADO.get(), 3));
        p.getInventory().add(new ItemStack(ModItems.LINGOTE_BENDITO.get(), 3));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        // Interacting with empty hands opens the shop menu on the server.
        assertTrue(p.containerMenu instanceof CaballeroRedimidoMenu);
        CaballeroRedimidoMenu shown = (CaballeroRedimidoMenu) client.containerMenu;
        // Seven offers reached the client menu, and offer 2's slot shows a blessed ingot.
        assertEquals(7, shown.getOffers().size(), "the offers reached the client");
        assertTrue(shown.getOfferSlot(2).is(ModItems.LINGOTE_BENDITO.get()));

        PacketDistributor.sendToServer(new BuyOfferPacket(0));
        // Offer 0 turned 2 of the first ingot into 1 of the second: 3 to 1 and 3 to 4. The counts
        // are checked straight after sending, with no tick in between.
        assertEquals(1, count(p, ModItems.LINGOTE_ENDEMONIADO.get()));
        assertEquals(4, count(p, ModItems.LINGOTE_BENDITO.get()));
        // the helmet also costs 2 diamonds, which the player lacks: nothing is taken
        PacketDistributor.sendToServer(new BuyOfferPacket(1));
        assertEquals(4, count(p, ModItems.LINGOTE_BENDITO.get()));
        assertEquals(0, count(p, ModItems.CASCO_BENDITO.get()));
        // a second player can't take over the open shop, but can once it is closed; walking away closes it
        ServerPlayer other = host.join("shop_other", 4519.5, 101, 4022.5);
        other.interactOn(knight, InteractionHand.MAIN_HAND);
        assertFalse(other.containerMenu instanceof CaballeroRedimidoMenu);
        p.closeContainer();
        other.interactOn(knight, InteractionHand.MAIN_HAND);
        assertTrue(other.containerMenu instanceof CaballeroRedimidoMenu);
        // Moved 18 blocks south; one tick later its menu is closed.
        other.teleportTo(4520.5, 101, 4040.5);
        tick(1);
        assertNull(other.containerMenu, "walking away closes the shop");
        // a mob that targets a player becomes the knight's target
        Zombie zombie = spawn(EntityType.ZOMBIE, 4524, 4020);
        zombie.setTarget(p);
        // Within 100 ticks the knight turns on the zombie.
        for (int i = 0; i < 100 && knight.getTarget() != zombie; i++) tick(1);
        assertEquals(zombie, knight.getTarget());
        cleanUp(p, other);
    }

    // ---- survival challenge ----

    private CaballeroRedimido challenge(ServerPlayer p, int x, int z) {
        // A redeemed knight is spawned at (x, z).
        CaballeroRedimido knight = spawn(ModEntities.CABALLERO_REDIMIDO.get(), x, z);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.TOTEM_DEL_ARCANGEL.get()));
        p.setShiftKeyDown(true);
        // A sneaking interaction with the totem starts the challenge and consumes the totem.
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertTrue(knight.isChallengeActive());
        assertTrue(p.getMainHandItem().isEmpty(), "the totem is used up");
        return knight;
    }

    private Item reward(CaballeroRedimido knight) {
        // Exactly one item entity within 3 blocks of the knight is the reward; its item type is
        // returned.
        List<ItemEntity> items = near(ItemEntity.class, knight, 3);
        assertEquals(1, items.size());
        return items.get(0).getItem().getItem();
    }

    @Test
    void survivalChallengeRunsEveryAttackToTheEndAndPaysByHitsTaken() throws Exception {
        ServerPlayer p = arena("challenger", 4620, 4020, 4620.5, 4025.5);
        CaballeroRedimido knight = challenge(p, 4620, 4020);
        // Starting the challenge sets 16 holograms within 12 blocks of the player and adds the
        // player to the bar.
        assertEquals(16, near(CaballeroHolograma.class, p, 12).size(), "the ring of holograms");
        assertTrue(bar(knight).getPlayers().contains(p));
        List<CaballeroRedimido.AttackState> attacks = new ArrayList<>();
        int hits = 0;
        for (int i = 0; i < 1200; i++) {
            CaballeroRedimido.AttackState before = knight.getAttackState();
            tick(1);
            // Records each switch into a non-NONE state. An attack that comes round again is
            // recorded again, so the list shows the order the attacks ran in.
            if (knight.getAttackState() != before && knight.getAttackState() != CaballeroRedimido.AttackState.NONE) attacks.add(knight.getAttackState());
            // hits keeps the last count read, taken after the final tick of the loop.
            hits = knight.getHitsTaken();
        }
        // More than five entries, and every AttackState except NONE among them.
        assertTrue(attacks.size() > 5 && attacks.containsAll(EnumSet.complementOf(EnumSet.of(CaballeroRedimido.AttackState.NONE))),
                "every attack ran in turn, and on past the fifth: " + attacks);
        // After 1200 ticks the challenge is still running; it ends on tick 1201.
        assertTrue(knight.isChallengeActive());
        assertTrue(hits > 10, "the player stood in the attacks: " + hits);
        tick(1);
        assertFalse(knight.isChallengeActive());
        assertTrue(bar(knight).getPlayers().isEmpty());
        Item wings = reward(knight);
        // More than 10 hits earns golden or pixie wings.
        assertTrue(wings == ModItems.GOLDEN_WINGS.get() || wings == ModItems.PIXIE_WINGS.get(), "common wings for " + hits + " hits");
        cleanUp(p);
    }

    @Test
    void anUntouchedChallengerEarnsNetheriteWings() {
        ServerPlayer p = arena("challenger_flawless", 4720, 4020, 4720.5, 4025.5);
        // Creative mode keeps the attacks from hurting the player, so the run ends with no hits
        // taken.
        p.setGameMode(GameType.CREATIVE);
        CaballeroRedimido knight = challenge(p, 4720, 4020);
        // 1201 ticks, the same length as the full challenge above.
        tick(1201);
        assertFalse(knight.isChallengeActive());
        assertEquals(ModItems.NETHERITE_WINGS.get(), reward(knight));
        cleanUp(p);
    }

    @Test
    void aChallengerWhoWalksAwayFailsWithoutReward() {
        ServerPlayer p = arena("challenger_away", 4820, 4020, 4820.5, 4025.5);
        CaballeroRedimido knight = challenge(p, 4820, 4020);
        tick(100);
        // Moves the player 35 blocks south of where it stood.
        p.teleportTo(4820.5, 101, 4060.5);
        // Two ticks later the challenge has failed.
        tick(2);
        assertFalse(knight.isChallengeActive());
        // The failure message is matched by its challenge_failed key.
        assertTrue(p.getSystemMessages().stream().anyMatch(m -> m.getString().contains("challenge_failed")));
        assertTrue(near(CaballeroHolograma.class, knight, 50).isEmpty(), "the holograms are cleared");
        // A failed challenge leaves no item near the knight.
        assertTrue(near(ItemEntity.class, knight, 3).isEmpty());
        cleanUp(p);
    }
}
