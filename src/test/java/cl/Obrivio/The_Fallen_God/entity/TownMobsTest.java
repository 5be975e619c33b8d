/*
 * Exercises the town mobs against a booted game host. Each test lays a floor in its own strip of x
 * between 3560 and 3899. It then spawns the mob or villager under test, drives it with player
 * clicks, damage and game ticks, and asserts on health, pose, menus, advancements, targets,
 * respawns and spawn rules. Helpers such as floor, spawn, near, clear and tickUntil are imported
 * statically from MobsTest. Tests change the shared overworld's day time and leave entities
 * behind, so clean() runs after each one to restore the time and clear the whole strip.
 */
package cl.Obrivio.The_Fallen_God.entity;

import static cl.Obrivio.The_Fallen_God.entity.MobsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.Obrivio.The_Fallen_God.entity.custom.*;
import cl.Obrivio.The_Fallen_God.event.MrCarlosRespawnHandler;
import cl.Obrivio.The_Fallen_God.inventory.MrCarlosMenu;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.screen.MrPantalla;
import cl.Obrivio.The_Fallen_God.villager.ModVillagers;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** MrCarlosPuny, MrCarlos, the guardians, Chamaco and HuntLeo. World area x 3560-3899. */
class TownMobsTest {
    /**
     * JUnit creates a new test instance for each test by default, so Host.boot() is called once
     * per test.
     */
    private final Host host = Host.boot();
    /**
     * Captured when the instance is created, before any test sets night, so clean() can put the
     * clock back.
     */
    private final long dayTime = host.overworld.getDayTime();

    @AfterEach
    void clean() {
        // Restored first, so a night set by one test does not put mobs to sleep in the next.
        host.overworld.setDayTime(dayTime);
        // The box covers x 3560..3900 and z -40..40 from y 0 to 200, which holds every floor,
        // spawn and player used here, so no entity carries into another test.
        clear(host, new AABB(3560, 0, -40, 3900, 200, 40));
    }

    /**
     * Sums stack counts over every slot in the container, because bought items and leftover
     * emeralds can land in any slot. For example, 5 emeralds less a 4-emerald price counts as 1,
     * whichever slot holds it.
     */
    private int count(ServerPlayer player, net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) if (player.getInventory().getItem(i).is(item)) n += player.getInventory().getItem(i).getCount();
        return n;
    }

    @Test
    void mrCarlosPunyFedHealsAndSitsAndTheUltimateCompletoTurnsItIntoMrCarlos() {
        floor(host, 3600, 0);
        MrCarlosPuny puny = spawn(host, ModEntities.MR_CARLOS_PUNY.get(), 3600, 0);
        ServerPlayer player = host.join("puny_feeder", 3601.5, 64, 0.5);
        // Takes 10 health off so the feeding has room to heal, and the check after one completo
        // expects 26.
        puny.hurt(host.overworld.damageSources().generic(), 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMPLETO.get()));
        // consumesAction() shows the click was accepted, and the empty hand afterwards shows the
        // one completo was used up.
        assertTrue(player.interactOn(puny, InteractionHand.MAIN_HAND).consumesAction());
        assertEquals(26, puny.getHealth(), 0.01);
        assertTrue(puny.isSitting());
        assertTrue(player.getMainHandItem().isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ULTIMATE_COMPLETO.get()));
        player.interactOn(puny, InteractionHand.MAIN_HAND);
        // The change is not instant, so the test ticks up to 120 times for the puny to be removed,
        // then expects exactly one MrCarlos within 1 block of it.
        assertTrue(tickUntil(host, 120, puny::isRemoved));
        assertEquals(1, near(host, MrCarlos.class, puny, 1).size());
        // The feeder must have completed the the_fallen_god:mrcarlospuny advancement by the end of
        // the change.
        var advancement = host.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "mrcarlospuny"));
        assertTrue(player.getAdvancements().getOrStartProgress(advancement).isDone());
    }

    @Test
    void mrCarlosOpensHisShopAndSellsForEmeralds_notWithoutEnough() {
        floor(host, 3650, 0);
        MrCarlos carlos = spawn(host, ModEntities.MR_CARLOS.get(), 3650, 0);
        ServerPlayer player = host.join("carlos_buyer", 3651.5, 64, 0.5);
        // The player is connected before the click, so the client screen asserted below can be
        // read from Minecraft.getInstance().
        host.connect(player);
        player.getInventory().add(new ItemStack(Items.EMERALD, 5));
        player.interactOn(carlos, InteractionHand.MAIN_HAND);
        assertInstanceOf(MrCarlosMenu.class, player.containerMenu);
        MrPantalla screen = assertInstanceOf(MrPantalla.class, Minecraft.getInstance().screen);
        // Centres the 176 by 168 GUI and gives the origin for the clicks below. Offers are 36
        // pixels apart from x 26 and at y 24, and +8 aims inside one. For example, the second
        // offer is clicked at left + 26 + 36 + 8 = left + 70.
        int left = (screen.width - 176) / 2, top = (screen.height - 168) / 2;
        screen.mouseClicked(left + 26 + 36 + 8, top + 24 + 8, 0);           // the second offer: a completo for 4
        // 5 emeralds less the second offer's price of 4 leaves 1.
        assertEquals(1, count(player, Items.EMERALD));
        assertEquals(1, count(player, ModItems.COMPLETO.get()));
        // x = left + 42 falls in the gap after the first offer, so this click must change nothing.
        screen.mouseClicked(left + 26 + 16, top + 24 + 8, 0);               // between two offers
        screen.mouseClicked(left + 26 + 3 * 36 + 8, top + 24 + 8, 0);       // the fourth: a cap for 10
        assertEquals(1, count(player, Items.EMERALD), "a purchase without enough emeralds takes nothing");
        assertEquals(0, count(player, ModItems.GORRA_DE_MR_CARLOS.get()));
        // The refusal is the most recent overlay message, so only the last entry is compared.
        assertEquals("¡Necesitas 10 esmeraldas!", player.getOverlayMessages().get(player.getOverlayMessages().size() - 1).getString());
    }

    @Test
    void mrCarlosSleepsInHisBedAndRespawnsThereADayAfterDeath() {
        floor(host, 3700, 0);
        BlockPos bed = new BlockPos(3706, 63, 0);
        // The bed is 6 blocks east of the spawn, and the test expects him to claim it as his home
        // bed within 400 ticks.
        host.overworld.setBlockAndUpdate(bed, Blocks.RED_BED.defaultBlockState());
        MrCarlos carlos = spawn(host, ModEntities.MR_CARLOS.get(), 3700, 0);
        // 14000 is night in the overworld's 24000-tick day, which sends him to bed.
        host.overworld.setDayTime(14000);
        assertTrue(tickUntil(host, 400, carlos::isSleeping));
        assertEquals(bed, carlos.getHomeBedPos().orElseThrow());
        assertTrue(host.overworld.getBlockState(bed).getValue(BedBlock.OCCUPIED));
        // 1000 damage kills him outright. The single tick lets the death be processed before the
        // bed area is checked for living MrCarlos.
        carlos.hurt(host.overworld.damageSources().generic(), 1000);
        host.tick();
        AABB home = new AABB(bed).inflate(2);
        assertTrue(host.overworld.getEntitiesOfClass(MrCarlos.class, home, Entity::isAlive).isEmpty());
        // The respawn is due one full day, 24000 game ticks, after death. Ticking to 40 short of
        // that checks he is not back early. Up to 80 more ticks then allows the due tick with a
        // margin on both sides.
        long due = host.overworld.getGameTime() + 24000;
        while (host.overworld.getGameTime() < due - 40) host.tick();
        assertTrue(host.overworld.getEntitiesOfClass(MrCarlos.class, home, Entity::isAlive).isEmpty(), "not before a day");
        assertTrue(tickUntil(host, 80, () -> !host.overworld.getEntitiesOfClass(MrCarlos.class, home, Entity::isAlive).isEmpty()));
        // Once he is back, the saved respawn data holds no entries.
        assertTrue(MrCarlosRespawnHandler.MrCarlosSaveData.get(host.overworld).isEmpty());
    }

    /**
     * Spawns a vanilla villager and gives it the mod's guardian profession at the given level. The
     * test uses 1 for novice offers and 5 for master offers.
     */
    private Villager guardianVillager(int x, int level) {
        Villager villager = spawn(host, EntityType.VILLAGER, x, 0);
        villager.setVillagerData(villager.getVillagerData().setProfession(ModVillagers.GUARDIAN.value()).setLevel(level));
        return villager;
    }

    @Test
    void guardianVillagerOffersItsTradesAndWhenHurtCallsGuardiansThatShoot() {
        floor(host, 3750, 0);
        var novice = guardianVillager(3750, 1).getOffers();
        assertEquals(2, novice.size());
        // Both novice offers pay out 3 emeralds each.
        assertTrue(novice.stream().allMatch(o -> o.getResult().is(Items.EMERALD) && o.getResult().getCount() == 3));
        var master = guardianVillager(3752, 5).getOffers();
        assertEquals(2, master.size());
        // The master offers are a PETO_DE_ESCAMAS whose first cost is 18 items, and a totem of
        // undying.
        assertTrue(master.stream().anyMatch(o -> o.getResult().is(ModItems.PETO_DE_ESCAMAS.get()) && o.getCostA().getCount() == 18));
        assertTrue(master.stream().anyMatch(o -> o.getResult().is(Items.TOTEM_OF_UNDYING)));
        // Game time is brought to at least 200 before any guardian is called, matching the
        // 200-tick wait checked in the cooldown test.
        tickUntil(host, 200, () -> host.overworld.getGameTime() >= 200);
        Villager villager = guardianVillager(3750, 1);
        ServerPlayer player = host.join("guardian_attacker", 3752.5, 64, 0.5);
        // 2000 health keeps the attacker alive through the up to 400 ticks of arrows that follow,
        // so the guardians keep a living target.
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(2000);
        player.setHealth(2000);
        // A single 1-damage player attack on the villager brings exactly three guardians within 8
        // blocks, all targeting that player.
        villager.hurt(host.overworld.damageSources().playerAttack(player), 1);
        var guardians = near(host, GuardianEntity.class, villager, 8);
        assertEquals(3, guardians.size());
        assertTrue(guardians.stream().allMatch(g -> g.getTarget() == player));
        // Moving the player 10 blocks along z gives the arrows a clear horizontal direction to
        // check.
        player.moveTo(3750.5, 64, 10.5);
        List<Arrow> shots = new ArrayList<>();
        // ArrayList.addAll returns true only when something was added, so tickUntil stops at the
        // first tick that shows a guardian-owned arrow.
        assertTrue(tickUntil(host, 100, () -> shots.addAll(near(host, Arrow.class, villager, 8).stream().filter(a -> guardians.contains(a.getOwner())).toList())));
        for (Arrow shot : shots) {
            // Only horizontal direction counts: y is zeroed so the arrow's arc does not matter. A
            // dot product above 0.8 means within about 37 degrees of the line to the player.
            Vec3 aim = player.position().subtract(shot.position()).multiply(1, 0, 1).normalize();
            assertTrue(shot.getDeltaMovement().multiply(1, 0, 1).normalize().dot(aim) > 0.8, "the guardians shoot at the attacker");
        }
        // The condition is never true, so all 300 ticks run, giving stray arrows time to hit other
        // guardians before targets are checked again.
        tickUntil(host, 300, () -> false);
        assertTrue(guardians.stream().allMatch(g -> g.getTarget() == player), "they keep shooting the attacker, not each other");
    }

    @Test
    void guardiansComeAgainOnlyAfterTheCooldown() {
        floor(host, 3800, 0);
        tickUntil(host, 200, () -> host.overworld.getGameTime() >= 200);
        Villager villager = guardianVillager(3800, 1);
        ServerPlayer player = host.join("guardian_attacker_again", 3802.5, 64, 0.5);
        // The first attack calls the guardians. Discarding them lets the later checks count only
        // new arrivals.
        villager.hurt(host.overworld.damageSources().playerAttack(player), 1);
        near(host, GuardianEntity.class, villager, 8).forEach(Entity::discard);
        // Only 21 ticks after the first call, so the second attack must bring none.
        tickUntil(host, 21, () -> false);
        villager.hurt(host.overworld.damageSources().playerAttack(player), 1);
        assertTrue(near(host, GuardianEntity.class, villager, 8).isEmpty(), "within 200 ticks no guardian comes");
        // About 221 ticks after the first call, past the 200-tick wait, so the third attack brings
        // three again.
        tickUntil(host, 200, () -> false);
        villager.hurt(host.overworld.damageSources().playerAttack(player), 1);
        assertEquals(3, near(host, GuardianEntity.class, villager, 8).size());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void chamacoAndHuntLeoLiveSitSleepAndSpawnByTheirRules() {
        floor(host, 3850, 0);
        Chamaco chamaco = spawn(host, ModEntities.CHAMACO.get(), 3850, 0);
        ServerPlayer player = host.join("chamaco_tamer", 3851.5, 64, 0.5);
        // Taming can take several feeds, so up to 60 are tried, with a fresh cod in hand each
        // time, stopping once it is tame.
        for (int i = 0; i < 60 && !chamaco.isTame(); i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COD));
            player.interactOn(chamaco, InteractionHand.MAIN_HAND);
        }
        assertTrue(chamaco.isOwnedBy(player));
        assertTrue(chamaco.isInSittingPose());
        player.interactOn(chamaco, InteractionHand.MAIN_HAND);
        assertFalse(chamaco.isOrderedToSit(), "the owner's click makes it stand");
        // The second owner click sits it down again, so the night check below sees a seated
        // Chamaco.
        player.interactOn(chamaco, InteractionHand.MAIN_HAND);
        HuntLeo leo = spawn(host, ModEntities.HUNTLEO.get(), 3845, 5);
        host.overworld.setDayTime(14000);
        assertTrue(tickUntil(host, 40, () -> chamaco.isSleeping() && leo.isSleeping()), "seated at night it sleeps; HuntLeo sleeps at night");
        // Even 1 player damage must wake HuntLeo; the tick lets the wake take effect.
        leo.hurt(host.overworld.damageSources().playerAttack(player), 1);
        host.tick();
        assertFalse(leo.isSleeping(), "hurt, it wakes");
        // 1000 is morning, and the Chamaco must be up within 5 ticks.
        host.overworld.setDayTime(1000);
        assertTrue(tickUntil(host, 5, () -> !chamaco.isSleeping()));

        // Seed 6 makes the predicate's random draws the same on every run, so the counts below
        // repeat.
        RandomSource random = RandomSource.create(6);
        for (EntityType<?> type : new EntityType<?>[]{ModEntities.CHAMACO.get(), ModEntities.HUNTLEO.get()}) {
            // Calls each type's registered spawn predicate directly, as a natural spawn would.
            SpawnPlacements.SpawnPredicate rule = host.spawnPlacements.getEntries().get(type).predicate();
            int onGrass = 0, inAir = 0;
            // 400 tries at y 64, taken as ground, and at y 90, in the air. None may pass in the
            // air. About one in ten must pass on the ground, accepted between 16 and 69 passes, or
            // 4% to 17%.
            for (int i = 0; i < 400; i++) {
                if (rule.test(type, host.overworld, MobSpawnType.NATURAL, new BlockPos(3860, 64, 0), random)) onGrass++;
                if (rule.test(type, host.overworld, MobSpawnType.NATURAL, new BlockPos(3860, 90, 0), random)) inAir++;
            }
            assertEquals(0, inAir);
            assertTrue(onGrass > 15 && onGrass < 70, type + " spawns on about one try in ten: " + onGrass);
        }
    }
}
