/*
 * Plays the mod's items in the booted game host: wings, swords, copper armour, drill, anvil
 * enchantment, effects, brewing, the wormhole potion and creative tabs. Most tests stand a player
 * on a stone block at their own x between 2000 and 2110. Items are used through the player's
 * server game mode as a click would, and potions are drunk by using a bottle and ticking through
 * the drink. The wings' curios slot and its flight charge are read directly, and anvil
 * combinations run through a fresh AnvilMenu. No cleanup runs after each test, so every test that
 * joins players calls leave at its end and discards the entities it spawned.
 */
package cl.Obrivio.The_Fallen_God.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.client.gui.WormholeScreen;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.enchantment.ModEnchantments;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;
import cl.Obrivio.The_Fallen_God.potion.ModPotions;
import host.Host;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** Items, enchantment, effects, potions and the wormhole, played in x 2000..2999. */
class ItemsTest {
    /**
     * Called once per test instance; the world is not cleared between tests, so each test tidies
     * up after itself.
     */
    private final Host host = Host.boot();

    // ---- helpers: a player standing on a stone block, items used as the game uses them ----

    private ServerPlayer standingPlayer(String name, int x, int z) {
        // The stone at y 64 gives the player ground at y 65, and the tick lets the join settle
        // before the test acts.
        host.overworld.setBlockAndUpdate(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState());
        ServerPlayer player = host.join(name, x + 0.5, 65, z + 0.5);
        host.tick();
        return player;
    }

    private void use(ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Uses the server game mode's useItem, the path a right click in the air takes, so the
        // item's own use code runs.
        player.gameMode.useItem(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    private void drink(ServerPlayer player, Holder<Potion> potion) {
        ItemStack bottle = new ItemStack(Items.POTION);
        bottle.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        use(player, bottle);
        // 32 ticks is the vanilla potion drinking time, so the drink has finished when this
        // returns.
        for (int i = 0; i < 32; i++) host.tick();
    }

    private ItemStack wingSlot(ServerPlayer player) {
        // Slot 0 of the curios slot type named wings; orElseThrow fails the test if the player has
        // no curios inventory.
        return CuriosApi.getCuriosInventory(player).orElseThrow().getCurios().get("wings").getStacks().getStackInSlot(0);
    }

    private static int charge(ItemStack wings) {
        // The charge lives in the stack's custom data under RemainingFlight; a stack without
        // custom data reads as 0.
        return wings.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("RemainingFlight");
    }

    /** Steps off a cliff with the wings on, falls a second and a half, then presses jump and holds it. */
    private void takeOff(ServerPlayer player) {
        // At y 200 the 25 ticks of falling cannot reach the ground, so the player is airborne when
        // jump is pressed.
        player.teleportTo(player.getX(), 200, player.getZ());
        for (int i = 0; i < 25; i++) host.tick();
        // Jump stays held after this returns; callers release it with setJumping(false).
        player.setJumping(true);
        host.tick();
    }

    private Holder<Enchantment> enchantment(net.minecraft.resources.ResourceKey<Enchantment> key) {
        // Enchantments live in the level's dynamic registry, so they are looked up through its
        // registry access; an unknown key throws.
        return host.overworld.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    private ItemStack book(Holder<Enchantment> enchantment, int level) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        // Writes the enchantment at the given level onto the book.
        EnchantmentHelper.updateEnchantments(book, m -> m.set(enchantment, level));
        return book;
    }

    private ItemStack anvil(ServerPlayer player, ItemStack left, ItemStack right) {
        // A fresh menu, container id 1, on the player's inventory. The result is read from slot 2
        // right after both inputs are placed, and it is empty when the anvil makes nothing.
        AnvilMenu menu = new AnvilMenu(1, player.getInventory());
        menu.getSlot(0).set(left);
        menu.getSlot(1).set(right);
        return menu.getSlot(2).getItem();
    }

    /** The player logs out: off the player list and out of the level. */
    private void leave(ServerPlayer player) {
        // Off the player list first, so the player no longer counts as online, which the
        // offline-teammate wormhole test relies on; then out of the level.
        host.server.getPlayerList().getPlayers().remove(player);
        host.overworld.removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
    }

    private static boolean heard(ServerPlayer player, String key) {
        // Compares whole message strings, which in this host are the translation keys the tests
        // pass in.
        return player.getSystemMessages().stream().map(Component::getString).anyMatch(key::equals);
    }

    // ---- one test a feature ----

    @Test
    void wingsEquipInTheCuriosSlotFlyOnHeldJumpAndRefuelOnTheGround() {
        ServerPlayer player = standingPlayer("items_wings", 2000, 0);
        var client = host.connect(player);
        // Using the wings from the main hand moves them into the wings curio slot and empties the
        // hand.
        use(player, new ItemStack(ModItems.PIXIE_WINGS.get()));
        assertTrue(wingSlot(player).is(ModItems.PIXIE_WINGS.get()));
        assertTrue(player.getMainHandItem().isEmpty());

        takeOff(player);
        double startY = player.getY();
        for (int i = 0; i < 10; i++) host.tick();
        ItemStack wings = wingSlot(player);
        assertTrue(player.getY() > startY + 1, "held jump lifts the player");
        // The full charge is 100, as the refuel check shows. After take-off and ten flying ticks
        // it is 89, so 11 ticks were spent. The client's attachment reports the same 89.
        assertEquals(89, charge(wings));
        assertTrue(client.getData(ModAttachments.WING_FLIGHT.get()).isFlying);
        assertEquals(89, client.getData(ModAttachments.WING_FLIGHT.get()).currentFlightTicks);
        assertTrue(wings.getItem().isBarVisible(wings));
        // The item bar shows the remaining charge: 12 wide at 89 of 100.
        assertEquals(12, wings.getItem().getBarWidth(wings));

        player.setJumping(false);
        player.setShiftKeyDown(true); // crouching in the air glides down fast
        host.tick();
        assertTrue(client.getData(ModAttachments.WING_FLIGHT.get()).isGliding);
        player.setShiftKeyDown(false);
        // Back on the stone with no motion; two ticks on the ground refill the charge to the full
        // 100.
        player.teleportTo(2000.5, 65, 0.5);
        player.setDeltaMovement(0, 0, 0);
        host.tick();
        host.tick();
        assertEquals(100, charge(wingSlot(player)));
        leave(player);
    }

    @Test
    void swordsCorruptMarkStackHallowAndFireTheKnightsProjectile() {
        ServerPlayer player = standingPlayer("items_swords", 2010, 0);
        Zombie zombie = EntityType.ZOMBIE.create(host.overworld);
        zombie.moveTo(2012.5, 65, 0.5);
        host.overworld.addFreshEntity(zombie);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CORRUPT_SWORD.get()));
        // The corrupt effect does not come on every hit, so up to 60 attacks are made. Clearing
        // invulnerableTime and restoring 20 health each time lets every hit land and keeps the
        // zombie alive.
        for (int i = 0; i < 60 && !zombie.hasEffect(ModEffects.CORRUPT_EFFECT); i++) {
            zombie.invulnerableTime = 0;
            zombie.setHealth(20);
            player.attack(zombie);
        }
        // The corrupt effect lasts 120 ticks.
        assertEquals(120, zombie.getEffect(ModEffects.CORRUPT_EFFECT).getDuration());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ARCANGELS_SWORD.get()));
        // After seven hits with the arcangels sword, the zombie glows and the wielder's
        // HALLOW_EFFECT stands at amplifier 4.
        for (int hit = 0; hit < 7; hit++) {
            zombie.invulnerableTime = 0;
            zombie.setHealth(20);
            player.attack(zombie);
        }
        assertTrue(zombie.hasEffect(MobEffects.GLOWING));
        assertEquals(4, player.getEffect(ModEffects.HALLOW_EFFECT).getAmplifier());

        // Using the sword spends the hallow effect, removing it, and fires exactly one
        // CaballeroProyectil within 3 blocks of the player.
        use(player, player.getMainHandItem());
        assertFalse(player.hasEffect(ModEffects.HALLOW_EFFECT));
        List<CaballeroProyectil> shots = host.overworld.getEntitiesOfClass(CaballeroProyectil.class, player.getBoundingBox().inflate(3));
        assertEquals(1, shots.size());
        shots.forEach(Entity::discard);
        zombie.discard();
        leave(player);
    }

    @Test
    void copperSetDrawsLightningByItsRules() {
        ServerPlayer player = standingPlayer("items_copper", 2020, 0);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.CASCO_COPPER.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.PETO_COPPER.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.PANTALON_COPPER.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.BOTAS_COPPER.get()));
        // the full set without ENERGIZADO: its timer counts once a tick, however many pieces tick, struck at 60
        int ticks = 0;
        // The 80-tick cap makes a missing strike fail the assertion instead of looping forever.
        while (player.getOverlayMessages().isEmpty() && ticks < 80) {
            host.tick();
            ticks++;
        }
        assertEquals(60, ticks);
        assertEquals("chat.the_fallen_god.copper_set_lightning", player.getOverlayMessages().get(0).getString());
        // The no-buff timer in persistent data is back at 0 after the strike.
        assertEquals(0, player.getPersistentData().getInt("CopperSet_NoBuffTimer"));

        // with ENERGIZADO it is never struck
        player.getOverlayMessages().clear();
        // 400 ticks of ENERGIZADO outlast the 100 ticks checked, which is over the 60-tick timer.
        player.addEffect(new MobEffectInstance(ModEffects.ENERGIZADO, 400));
        for (int i = 0; i < 100; i++) host.tick();
        assertTrue(player.getOverlayMessages().isEmpty());

        // three pieces in a thunderstorm under open sky draw lightning, and only in a thunderstorm
        player.removeEffect(ModEffects.ENERGIZADO);
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // With three pieces in clear weather, 200 ticks pass without a message, over three times
        // the 60-tick timer.
        for (int i = 0; i < 200; i++) host.tick();
        assertTrue(player.getOverlayMessages().isEmpty());
        // Clear time 0, rain for 6000 ticks, raining and thundering. The finally block puts clear
        // weather back even if ticking throws, so the storm cannot carry into other tests.
        host.overworld.setWeatherParameters(0, 6000, true, true);
        try {
            // Ticks up to 1500 times, stopping at the first overlay message.
            for (int i = 0; i < 1500 && player.getOverlayMessages().isEmpty(); i++) host.tick();
        } finally {
            host.overworld.setWeatherParameters(6000, 0, false, false);
        }
        assertEquals("chat.the_fallen_god.copper_attracted_lightning", player.getOverlayMessages().get(0).getString());
        leave(player);
    }

    @Test
    void drillBreaksTheSquareFacingThePlayer() {
        // A 5 by 5 stone wall in the plane z 5, x 2029..2033 and y 69..73, centred on the block to
        // break.
        for (int x = 2029; x <= 2033; x++)
            for (int y = 69; y <= 73; y++) host.overworld.setBlockAndUpdate(new BlockPos(x, y, 5), Blocks.STONE.defaultBlockState());
        ServerPlayer player = host.join("items_drill", 2031.5, 70, 2.5);
        player.setYRot(0); // looking along +z, at the wall
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.EVIL_DRILL.get()));
        // Breaking the centre (2031, 71, 5) with the drill clears the 3 by 3 square around it in
        // the wall's plane. For example, (2032, 72) is within 1 on both axes and must turn to air,
        // while (2033, 71) is 2 away and must stay stone.
        assertTrue(player.gameMode.destroyBlock(new BlockPos(2031, 71, 5)));
        for (int x = 2029; x <= 2033; x++) {
            for (int y = 69; y <= 73; y++) {
                boolean inSquare = Math.abs(x - 2031) <= 1 && Math.abs(y - 71) <= 1;
                assertEquals(inSquare, host.overworld.getBlockState(new BlockPos(x, y, 5)).isAir(), x + "," + y);
            }
        }
        leave(player);
    }

    @Test
    void inquebrantableRepairsAndIsMadeAtTheAnvil() {
        ServerPlayer player = standingPlayer("items_anvil", 2040, 0);
        Holder<Enchantment> unbreaking = enchantment(Enchantments.UNBREAKING);
        Holder<Enchantment> inquebrantable = enchantment(ModEnchantments.INQUEBRANTABLE);

        // Two Unbreaking III books combine into a book holding INQUEBRANTABLE at level 1, which
        // the anvil then puts on the pickaxe.
        ItemStack newBook = anvil(player, book(unbreaking, 3), book(unbreaking, 3));
        assertEquals(1, newBook.get(DataComponents.STORED_ENCHANTMENTS).getLevel(inquebrantable));
        ItemStack pickaxe = anvil(player, new ItemStack(ModItems.CORRUPT_PICKAXE.get()), newBook);
        assertEquals(1, EnchantmentHelper.getItemEnchantmentLevel(inquebrantable, pickaxe));

        // 50 damage is fully repaired within 20 ticks while the pickaxe sits in inventory slot 3
        // rather than in the hand.
        pickaxe.setDamageValue(50);
        player.getInventory().items.set(3, pickaxe);
        for (int i = 0; i < 20; i++) host.tick();
        assertEquals(0, pickaxe.getDamageValue());
        leave(player);
    }

    @Test
    void effectsDoWhatTheirClassesSay() {
        ServerPlayer player = standingPlayer("items_effects", 2050, 0);
        // AIR_BOOST: the wings fly without spending their charge
        use(player, new ItemStack(ModItems.ANGEL_WINGS.get()));
        // With AIR_BOOST, the angel wings still read 200 flight ticks after ten ticks of flying.
        player.addEffect(new MobEffectInstance(ModEffects.AIR_BOOST, 600));
        takeOff(player);
        for (int i = 0; i < 10; i++) host.tick();
        assertTrue(player.getData(ModAttachments.WING_FLIGHT.get()).isFlying);
        assertEquals(200, player.getData(ModAttachments.WING_FLIGHT.get()).currentFlightTicks);

        Zombie zombie = EntityType.ZOMBIE.create(host.overworld);
        zombie.moveTo(2052.5, 65, 0.5);
        host.overworld.addFreshEntity(zombie);

        // THORNS reflects (50% + 25% a level) and steps down a level
        player.addEffect(new MobEffectInstance(ModEffects.THORNS, 600, 2));
        // Amplifier 2 reflects 50% + 25% × 2 = 100% of the 8 damage, so the zombie drops from 20
        // to 12 health, and the effect steps down to amplifier 1.
        player.hurt(host.overworld.damageSources().mobAttack(zombie), 8);
        assertEquals(12, zombie.getHealth(), 0.001);
        assertEquals(1, player.getEffect(ModEffects.THORNS).getAmplifier());
        // two thorned fighters: the reflection comes back once and no further
        zombie.addEffect(new MobEffectInstance(ModEffects.THORNS, 600, 0));
        player.invulnerableTime = zombie.invulnerableTime = 0;
        // The player now reflects 50% + 25% = 75% of 4, which is 3, leaving the zombie at 9. The
        // zombie's amplifier-0 thorns step down and are gone, the player's step to 0, and no third
        // reflection reaches the zombie.
        player.hurt(host.overworld.damageSources().mobAttack(zombie), 4);
        assertEquals(9, zombie.getHealth(), 0.001);
        assertFalse(zombie.hasEffect(ModEffects.THORNS));
        assertEquals(0, player.getEffect(ModEffects.THORNS).getAmplifier());

        // CORRUPT_EFFECT takes a quarter of the armor, HALLOW_EFFECT adds 10% attack speed a level
        zombie.addEffect(new MobEffectInstance(ModEffects.CORRUPT_EFFECT, 100));
        // A vanilla zombie has 2 armour; losing a quarter leaves 1.5.
        assertEquals(1.5, zombie.getAttributeValue(Attributes.ARMOR), 0.001);
        double speed = player.getAttributeValue(Attributes.ATTACK_SPEED);
        player.addEffect(new MobEffectInstance(ModEffects.HALLOW_EFFECT, 100, 2));
        // Amplifier 2 is level 3, and 3 × 10% is 30%, so attack speed is multiplied by 1.3.
        assertEquals(speed * 1.3, player.getAttributeValue(Attributes.ATTACK_SPEED), 0.001);

        // ASFIXIA empties the air out of water
        player.addEffect(new MobEffectInstance(ModEffects.ASFIXIA, 100, 1));
        host.tick();
        // With amplifier 1, one tick on dry ground takes the vanilla full air of 300 down to 290.
        assertEquals(290, player.getAirSupply());

        zombie.discard();
        leave(player);
    }

    @Test
    void brewingMixesGiveTheModsPotions() {
        // Builds the brewing recipes registered in the host and checks every row of the table
        // against them.
        PotionBrewing brewing = host.brewing.build();
        // Each row is input potion, ingredient, expected output. TURBID_WATER, brewed from
        // awkward, is the base for three further mixes, and AIR_BOOST is lengthened with redstone.
        Object[][] mixes = {
                {Potions.AWKWARD, ModItems.T_PODRIDO.get(), ModPotions.CORRUPT_POTION},
                {Potions.AWKWARD, ModItems.MALAHIERBA.get(), ModPotions.TURBID_WATER},
                {ModPotions.TURBID_WATER, Items.CACTUS, ModPotions.THORNS_POTION},
                {ModPotions.TURBID_WATER, Items.FEATHER, ModPotions.AIR_BOOST_POTION},
                {ModPotions.AIR_BOOST_POTION, Items.REDSTONE, ModPotions.LONG_AIR_BOOST_POTION},
                {ModPotions.TURBID_WATER, Items.ENDER_PEARL, ModPotions.WORMHOLE_POTION}};
        for (Object[] mix : mixes) {
            ItemStack bottle = new ItemStack(Items.POTION);
            bottle.set(DataComponents.POTION_CONTENTS, new PotionContents((Holder<Potion>) mix[0]));
            // mix takes the ingredient first and the bottle second, and returns the brewed bottle.
            ItemStack brewed = brewing.mix(new ItemStack((Item) mix[1]), bottle);
            assertTrue(brewed.get(DataComponents.POTION_CONTENTS).is((Holder<Potion>) mix[2]), mix[2].toString());
        }
    }

    @Test
    void wormholePotionOpensTheChoiceAndTeleportsToTheTeammate() {
        ServerPlayer traveller = standingPlayer("items_wh_traveller", 2060, 0);
        ServerPlayer mate = standingPlayer("items_wh_mate", 2070, 10);
        // Both players go in one scoreboard team; the choice screen then offers the teammate
        // before the respawn option.
        var team = host.server.getScoreboard().addPlayerTeam("items_wh_team");
        host.server.getScoreboard().addPlayerToTeam(traveller.getScoreboardName(), team);
        host.server.getScoreboard().addPlayerToTeam(mate.getScoreboardName(), team);
        // Only the traveller is connected, because the choice screen is read from the traveller's
        // client.
        host.connect(traveller);

        drink(traveller, ModPotions.WORMHOLE_POTION);
        WormholeScreen screen = assertInstanceOf(WormholeScreen.class, Minecraft.getInstance().screen);
        assertEquals(2, screen.children().size()); // the teammate, then respawn
        ((Button) screen.children().get(0)).onPress();
        assertEquals(mate.position(), traveller.position());
        assertTrue(heard(traveller, "chat.the_fallen_god.wormhole.success_self"));
        assertTrue(heard(mate, "chat.the_fallen_god.wormhole.success_target"));
        assertTrue(traveller.getMainHandItem().is(Items.GLASS_BOTTLE));
        leave(traveller);
        leave(mate);
    }

    @Test
    void creativeTabsListTheModsItemsAndBlocks() {
        Set<Item> listed = new HashSet<>();
        int tabs = 0;
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            // Only tabs in the the_fallen_god namespace are counted, and there must be 7.
            if (!BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).getNamespace().equals("the_fallen_god")) continue;
            // A tab's display items are filled by buildContents, run here with operator items
            // enabled and the server's registries.
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true, host.server.registryAccess()));
            tab.getDisplayItems().forEach(s -> listed.add(s.getItem()));
            tabs++;
        }
        assertEquals(7, tabs);
        assertTrue(listed.contains(ModItems.LOGO.get()) && listed.contains(ModBlocks.ALTAR_MAZMORRA.get().asItem()), "the mod's items and blocks");
    }

    // ---- the rules and error paths the features rest on ----

    @Test
    void anElytraBlocksTheWings() {
        ServerPlayer player = standingPlayer("items_elytra", 2080, 0);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
        // With an elytra on the chest, using the wings equips nothing and leaves them in the hand.
        use(player, new ItemStack(ModItems.DEMON_WINGS.get()));
        assertTrue(wingSlot(player).isEmpty());
        assertTrue(player.getMainHandItem().is(ModItems.DEMON_WINGS.get()));
        leave(player);
    }

    @Test
    void wormholeToAnOfflineTeammateOrToTheRespawnPoint() {
        ServerPlayer traveller = standingPlayer("items_wh2_traveller", 2090, 0);
        ServerPlayer mate = standingPlayer("items_wh2_mate", 2095, 10);
        var team = host.server.getScoreboard().addPlayerTeam("items_wh2_team");
        host.server.getScoreboard().addPlayerToTeam(traveller.getScoreboardName(), team);
        host.server.getScoreboard().addPlayerToTeam(mate.getScoreboardName(), team);
        host.connect(traveller);
        drink(traveller, ModPotions.WORMHOLE_POTION);
        // The button is taken while the mate is online, and the mate logs out before it is
        // pressed.
        Button toMate = (Button) Minecraft.getInstance().screen.children().get(0);
        leave(mate);
        toMate.onPress();
        // The traveller gets the offline message, stays at x 2090.5, and the screen closes.
        assertTrue(heard(traveller, "chat.the_fallen_god.wormhole.target_offline"));
        assertEquals(2090.5, traveller.getX(), 0.001);
        assertNull(Minecraft.getInstance().screen);

        // Arguments are dimension, position, angle 0, forced true and no message, so the respawn
        // choice leads to (2099, 80, 3).
        traveller.setRespawnPosition(host.overworld.dimension(), new BlockPos(2099, 80, 3), 0, true, false);
        drink(traveller, ModPotions.WORMHOLE_POTION);
        ((Button) Minecraft.getInstance().screen.children().get(0)).onPress(); // alone now: respawn only
        // The traveller lands on that exact block position.
        assertEquals(new BlockPos(2099, 80, 3), traveller.blockPosition());
        assertTrue(heard(traveller, "chat.the_fallen_god.wormhole.success_respawn"));
        leave(traveller);
    }

    @Test
    void theAnvilOnlyCombinesTwoUnbreakingThreeBooks() {
        ServerPlayer player = standingPlayer("items_anvil2", 2100, 0);
        Holder<Enchantment> unbreaking = enchantment(Enchantments.UNBREAKING);
        // Unbreaking II with III gives nothing. An Unbreaking III book put straight onto the
        // corrupt pickaxe gives nothing either.
        assertTrue(anvil(player, book(unbreaking, 2), book(unbreaking, 3)).isEmpty());
        assertTrue(anvil(player, new ItemStack(ModItems.CORRUPT_PICKAXE.get()), book(unbreaking, 3)).isEmpty());
        leave(player);
    }

    @Test
    void thornsThatTimeOutComeBackOneLevelLower() {
        ServerPlayer player = standingPlayer("items_thorns", 2110, 0);
        // Amplifier 1 lasting a single tick. After two ticks it has run out and come back at
        // amplifier 0 with about 600 ticks; the delta of 2 allows for ticks already elapsed.
        player.addEffect(new MobEffectInstance(ModEffects.THORNS, 1, 1));
        host.tick();
        host.tick();
        assertEquals(0, player.getEffect(ModEffects.THORNS).getAmplifier());
        assertEquals(600, player.getEffect(ModEffects.THORNS).getDuration(), 2);
        leave(player);
    }
}
