/*
 * Drives the mod's command, blocks and block entities in a booted Host's overworld, with each test
 * kept to its own stretch of x between 1000 and 1999 so builds do not overlap. Helpers place
 * blocks, lay floors, join and remove players, use an item on a block, list entities near a point,
 * run ticks and round-trip an entity through save and load. Each test then ticks the server and
 * checks block states, entities, effects and messages. It removes the players and most of the
 * entities and blocks it created.
 */
package cl.Obrivio.The_Fallen_God.block;

import static org.junit.jupiter.api.Assertions.*;

import cl.Obrivio.The_Fallen_God.block.custom.AltarMazmorraBlock;
import cl.Obrivio.The_Fallen_God.block.custom.CactusRodante;
import cl.Obrivio.The_Fallen_God.block.custom.Mesa;
import cl.Obrivio.The_Fallen_God.block.custom.VillagerSpawnerBlock;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;
import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;
import cl.Obrivio.The_Fallen_God.inventory.TrapCraftingMenu;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The command, the mod's blocks and their block entities, in x 1000..1999. */
class BlocksTest {
    private final Host host = Host.boot();
    /**
     * Every test works in this one level, so blocks and entities persist between tests unless a
     * test removes them.
     */
    private final ServerLevel level = host.overworld;

    /**
     * setBlockAndUpdate sends block updates, so the placed block and its neighbours react as in
     * play. For example, two adjacent tables set their side properties in tablesJoinCorruptCactus.
     */
    private void set(BlockPos pos, Block block) { level.setBlockAndUpdate(pos, block.defaultBlockState()); }

    /** A stone floor at y 63 under x0..x1, z -3..z1, cleared above. */
    private void floor(int x0, int x1, int z1) {
        // x0..x1 and -3..z1 are inclusive, so floor(1095, 1105, 20) lays 11 by 24 stone columns. y
        // 64..67 is emptied above them, leaving a player who joins at y 64 standing clear.
        for (int x = x0; x <= x1; x++) for (int z = -3; z <= z1; z++) {
            set(new BlockPos(x, 63, z), Blocks.STONE);
            for (int y = 64; y < 68; y++) level.removeBlock(new BlockPos(x, y, z), false);
        }
    }

    /**
     * Joined players stand at y 64, on top of a floor laid at y 63.
     */
    private ServerPlayer join(String name, double x, double z) { return host.join(name, x, 64, z); }

    private void leave(ServerPlayer p) {
        // The player is taken out of both the server's player list and the level. Blocks that look
        // for nearby players then see no one, as the cactus and altar tests rely on after leave.
        host.server.getPlayerList().getPlayers().remove(p);
        level.removePlayerImmediately(p, Entity.RemovalReason.DISCARDED);
    }

    private InteractionResult use(ServerPlayer p, BlockPos pos, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit is the block's centre on its top face, as if the player clicked the top of pos.
        // The stack is also put in the main hand for code that reads the held item.
        return p.gameMode.useItemOn(p, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private <T extends Entity> List<T> near(Class<T> type, BlockPos pos, double r) {
        // AABB(pos) is the block's unit cube, and inflate(r) grows it r blocks on every side. So r
        // = 1 searches a 3 by 3 by 3 box around pos.
        return level.getEntitiesOfClass(type, new AABB(pos).inflate(r));
    }

    private void ticks(int n) { for (int i = 0; i < n; i++) host.tick(); }

    /** The entity saved, unloaded and loaded back as a new one of its type, as a chunk reload does. */
    private <T extends Entity> T reload(T entity, EntityType<T> type) {
        // A new entity of the type is filled from the tag the old one saves. The old one is then
        // discarded and one tick passes before the copy is added, so the saved copy, which carries
        // the same UUID, never sits in the level beside the original.
        T loaded = type.create(level);
        loaded.load(entity.saveWithoutId(new CompoundTag()));
        entity.discard();
        host.tick();
        level.addFreshEntity(loaded);
        return loaded;
    }

    private static CommandSourceStack source(double x, int permission) {
        // Boots a Host for this source's level and server. The position is (x, 70, 0.5).
        // Permission 2 lets the command run, while 0 makes the dispatcher reject it in the test
        // below.
        Host h = Host.boot();
        return new CommandSourceStack(new Vec3(x, 70, 0.5), h.overworld, permission, "op", Component.literal("op"), h.server, null);
    }

    @Test
    void generaraldeanoSpawnsVillagerOfTheTypeAtTheSource() throws CommandSyntaxException {
        CommandSourceStack op = source(1000.5, 2);
        // execute returns the command's own result: 1 when it spawns a villager and 0 when it
        // refuses.
        assertEquals(1, host.dispatcher.execute("generaraldeano desert true", op));
        assertEquals("Aldeano generado: Bioma=desert, EsVerde=true", op.getSuccessMessages().get(0).getString());
        List<Villager> villagers = near(Villager.class, new BlockPos(1000, 70, 0), 1);
        assertEquals(1, villagers.size());
        assertEquals(VillagerType.DESERT, villagers.get(0).getVillagerData().getType());
        // The second argument true makes the villager a nitwit, and the first argument sets its
        // type to desert.
        assertEquals(VillagerProfession.NITWIT, villagers.get(0).getVillagerData().getProfession());
        villagers.get(0).discard();
    }

    @Test
    void generaraldeanoRefusesUnknownBiomeWordAndLowPermission() throws CommandSyntaxException {
        CommandSourceStack op = source(1010.5, 2);
        // A biome word the command does not know gives result 0 and a failure message, not an
        // exception.
        assertEquals(0, host.dispatcher.execute("generaraldeano nowhere", op));
        assertEquals("Tipo de bioma inválido.", op.getFailureMessages().get(0).getString());
        assertEquals(0, host.dispatcher.execute("generaraldeano Desert", op));    // a word no key can hold
        assertEquals("Tipo de bioma inválido.", op.getFailureMessages().get(1).getString());
        // At permission 0 the dispatcher throws instead of returning 0, and none of the three
        // attempts leaves a villager near the source.
        assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute("generaraldeano plains", source(1010.5, 0)));
        assertTrue(near(Villager.class, new BlockPos(1010, 70, 0), 2).isEmpty());
    }

    @Test
    void steppedOnCactusHurtsArmsAndRollsAwayCorruptInCorruptBiome() {
        floor(1095, 1105, 20);
        BlockPos pos = new BlockPos(1100, 64, 0);
        // A corrupt desert biome at the cactus is what makes the rolled entity corrupt; the test
        // without it gets a plain one.
        level.setBiome(pos, Holder.Reference.createStandAlone(ModBiomes.CORRUPT_DESERT));
        set(pos, ModBlocks.CACTUS_RODANTE.get());
        ServerPlayer p = host.join("cactus_stepper", 1100.5, 65, 0.5); // looks south
        host.tick();
        // Standing on the cactus both hurts the player and sets TRIGGERED within one tick.
        assertTrue(p.getHealth() < p.getMaxHealth());
        assertTrue(level.getBlockState(pos).getValue(CactusRodante.TRIGGERED));
        leave(p);
        ticks(10);
        // The block is still there after 11 ticks in all and gone by 25, so the roll starts in
        // that window, not at the first queued check.
        assertFalse(level.getBlockState(pos).isAir(), "the check queued at placement does not cut the 15-tick wait short");
        ticks(14);
        assertTrue(level.getBlockState(pos).isAir());
        CactusRodanteE cactus = near(CactusRodanteE.class, pos, 12).get(0);
        // South is +z: the entity moved more than 2.5 blocks in z while its x stayed at the block
        // centre.
        assertTrue(cactus.getZ() > 3.0 && Math.abs(cactus.getX() - 1100.5) < 0.01, "rolled south: " + cactus.position());
        // The corrupt state is saved under the tag key "Corrupt", which reload carries over to the
        // new entity.
        assertTrue(cactus.saveWithoutId(new CompoundTag()).getBoolean("Corrupt"));
        CactusRodanteE reloaded = reload(cactus, ModEntities.CACTUS_RODANTE_E.get());
        ticks(6);
        // After loading, the copy gains more than a block in z within 6 ticks, so direction and
        // motion survive the save.
        assertTrue(reloaded.getZ() > cactus.getZ() + 1, "saved and loaded, it rolls on: " + reloaded.position());
        reloaded.discard();
    }

    @Test
    void cactusArmsTowardPlayerInItsDetectionBoxAndIsPlainOutsideCorruptBiomes() {
        floor(1120, 1135, 3);
        BlockPos pos = new BlockPos(1125, 64, 0);
        set(pos, ModBlocks.CACTUS_RODANTE.get());
        // The player is 4 blocks east of the cactus, without touching it, and the cactus records
        // EAST as its trigger direction.
        ServerPlayer p = join("cactus_watcher", 1129.5, 0.5);
        ticks(6);
        BlockState state = level.getBlockState(pos);
        assertTrue(state.getValue(CactusRodante.TRIGGERED));
        assertEquals(Direction.EAST, state.getValue(CactusRodante.TRIGGER_DIR));
        leave(p);
        ticks(16);
        CactusRodanteE cactus = near(CactusRodanteE.class, pos, 8).get(0);
        // With no corrupt biome set here, the rolled entity saves Corrupt as false.
        assertFalse(cactus.saveWithoutId(new CompoundTag()).getBoolean("Corrupt"));
        cactus.discard();
    }

    @Test
    void rockTrapRollsHurtsPlayerAndBreaksOnWall() {
        floor(1195, 1215, 3);
        set(new BlockPos(1210, 64, 0), Blocks.STONE);
        BlockPos pos = new BlockPos(1200, 64, 0);
        set(pos, ModBlocks.ROCA_RODANTE.get());
        ServerPlayer p = join("rock_victim", 1204.5, 0.5);
        ticks(6);
        assertTrue(level.getBlockState(pos).isAir());
        // The trap block turns into a rolling entity within 6 ticks. That entity is saved and
        // reloaded before it reaches the player at x 1204.5.
        RocaRodanteE rock = reload(near(RocaRodanteE.class, pos, 2).get(0), ModEntities.ROCA_RODANTE.get());  // saved and loaded, it rolls on
        for (int i = 0; i < 60 && !rock.isRemoved(); i++) host.tick();
        assertTrue(p.getHealth() < p.getMaxHealth());
        assertTrue(rock.isRemoved(), "broke on the wall");
        // The rock ends between the player and the wall, so it passed the player, hurting them,
        // and broke before entering x 1210.
        assertTrue(rock.getX() > 1205 && rock.getX() < 1210);
        leave(p);
    }

    @Test
    void corruptAltarCursesNearbyPlayersWhoThenCannotDigHardBlocksOrExplode() {
        floor(1295, 1315, 3);
        set(new BlockPos(1300, 64, 0), ModBlocks.ALTAR_CORRUPTO.get());
        ServerPlayer p = join("cursed_miner", 1305.5, 0.5);
        // The curse arrives within at most 200 ticks of standing 5 blocks from the altar.
        for (int i = 0; i < 200 && !p.hasEffect(ModEffects.MINING_CURSE); i++) host.tick();
        assertTrue(p.hasEffect(ModEffects.MINING_CURSE));
        BlockPos stone = new BlockPos(1306, 64, 0), dirt = new BlockPos(1306, 64, 1);
        set(stone, Blocks.STONE);
        set(dirt, Blocks.DIRT);
        // Both blocks get the same 150 ticks of digging: the stone survives and the dirt is
        // broken, so the curse blocks only the harder block here.
        for (BlockPos dig : List.of(stone, dirt)) {
            p.gameMode.startDestroyBlock(dig);
            ticks(150);
            p.gameMode.stopDestroyBlock(dig);
        }
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        assertTrue(level.getBlockState(dirt).isAir());
        BlockPos tnt = new BlockPos(1308, 64, 0);
        set(tnt, ModBlocks.TNT_INSTANTANEA.get());
        use(p, tnt, new ItemStack(Items.FLINT_AND_STEEL));
        // The instant TNT is used up but the stone under it stays, while the uncursed case below
        // clears both.
        assertTrue(level.getBlockState(tnt).isAir() && level.getBlockState(tnt.below()).is(Blocks.STONE), "lit, but no blast");
        leave(p);
        // The corrupt altar is removed so it cannot curse players in later tests.
        level.removeBlock(new BlockPos(1300, 64, 0), false);
    }

    @Test
    void dungeonAltarRunsItsWavesThenDropsTheKeyAndRemovesItself() {
        floor(1395, 1405, 3);
        BlockPos pos = new BlockPos(1400, 64, 0);
        set(pos, ModBlocks.ALTAR_MAZMORRA.get());
        ServerPlayer p = join("trial_runner", 1402.5, 0.5);
        // One tick with a player 2 blocks away turns the altar ACTIVE and brings its first wave.
        host.tick();
        leave(p);
        assertEquals(AltarMazmorraBlock.State.ACTIVE, level.getBlockState(pos).getValue(AltarMazmorraBlock.ALTAR_STATE));
        List<CorruptIllager> wave = near(CorruptIllager.class, pos, 4);
        assertFalse(wave.isEmpty());
        assertTrue(wave.stream().allMatch(m -> m.getHealth() == m.getMaxHealth()), "each comes at the full health of its variant");
        ticks(5); // the wave stays while its mobs live
        // After 5 ticks the count within 30 blocks is unchanged, so no new wave comes while the
        // first one lives.
        assertEquals(wave.size(), near(CorruptIllager.class, pos, 30).size());
        int waves = 0;
        List<Entity> spawned = new ArrayList<>();
        Predicate<ItemEntity> key = e -> e.getItem().is(ModItems.LLAVE_MAZMORRA.get());
        // Each pass kills every living illager and ticks once, stopping when the key lies near the
        // altar or after 10 passes. Passes that found live mobs are counted as waves.
        for (int i = 0; i < 10 && near(ItemEntity.class, pos, 3).stream().noneMatch(key); i++) {
            List<CorruptIllager> alive = near(CorruptIllager.class, pos, 30).stream().filter(Entity::isAlive).toList();
            if (!alive.isEmpty()) waves++;
            alive.forEach(m -> { m.kill(); spawned.add(m); });
            host.tick();
        }
        // Exactly three waves come before the key drops; killing the third makes the altar drop
        // it.
        assertEquals(3, waves);
        assertTrue(near(ItemEntity.class, pos, 3).stream().anyMatch(key));
        ticks(100);
        // Within 100 more ticks the altar block removes itself.
        assertTrue(level.getBlockState(pos).isAir());
        near(ItemEntity.class, pos, 3).forEach(Entity::discard);
        spawned.forEach(Entity::discard);
    }

    @Test
    void placedDungeonLockBuildsBarriersThatTheKeyOpens() {
        floor(1495, 1505, 5);
        ServerPlayer p = join("lock_placer", 1500.5, 3.5);
        p.setYRot(180); // faces north
        BlockPos pos = new BlockPos(1500, 64, 0);
        // The lock is placed by using it on the top of the block below pos, so it lands at pos.
        use(p, pos.below(), new ItemStack(ModBlocks.BLOQUE_MAZMORRA.get()));
        host.tick();
        Block barrier = ModBlocks.BARRERA_MAZMORRA.get();
        // Barriers appear to the east, west and above, and beside the block below. These sides
        // follow from the player facing north.
        for (BlockPos b : List.of(pos.east(), pos.west(), pos.above(), pos.below().east())) assertTrue(level.getBlockState(b).is(barrier), b.toString());
        ItemStack key = new ItemStack(ModItems.LLAVE_MAZMORRA.get());
        use(p, pos, key);
        // Opening uses up the key stack. The lock and its east, west and upper barriers turn to
        // air, while the one below is not checked.
        assertTrue(key.isEmpty());
        for (BlockPos b : List.of(pos, pos.east(), pos.west(), pos.above())) assertTrue(level.getBlockState(b).isAir(), b.toString());
        leave(p);
    }

    @Test
    void villagerSpawnerSpawnsVillagerOfTheBiomeAndTurnsToAir() {
        BlockPos pos = new BlockPos(1600, 64, 0), watched = new BlockPos(1610, 64, 0), off = new BlockPos(1620, 64, 0);
        level.setBiome(pos, Holder.Reference.createStandAlone(Biomes.DESERT));
        set(pos, ModBlocks.VILLAGER_SPAWNER_BLOCK.get());
        set(watched, ModBlocks.VILLAGER_SPAWNER_BLOCK.get());
        // ACTIVE set to false keeps this spawner from firing.
        level.setBlockAndUpdate(off, ModBlocks.VILLAGER_SPAWNER_BLOCK.get().defaultBlockState().setValue(VillagerSpawnerBlock.ACTIVE, false));
        ServerPlayer creative = join("spawner_watcher", 1610.5, 3.5);
        creative.setGameMode(GameType.CREATIVE);
        host.tick();
        // The unwatched spawner in the desert biome fires within one tick, turning to air with a
        // desert villager above it.
        assertTrue(level.getBlockState(pos).isAir());
        Villager villager = near(Villager.class, pos.above(), 1).get(0);
        assertEquals(VillagerType.DESERT, villager.getVillagerData().getType());
        villager.discard();
        // The spawner beside the creative player stays, and so does the inactive one.
        assertFalse(level.getBlockState(watched).isAir());
        assertFalse(level.getBlockState(off).isAir());
        leave(creative);
        level.removeBlock(watched, false);
        level.removeBlock(off, false);
    }

    @Test
    void trapTableCraftsTrapsAndReturnsTheEmptyContainer() {
        BlockPos pos = new BlockPos(1700, 64, 0);
        set(pos, ModBlocks.MESA_DE_TRAMPAS.get());
        ServerPlayer p = join("trap_crafter", 1701.5, 0.5);
        use(p, pos, ItemStack.EMPTY);
        TrapCraftingMenu menu = assertInstanceOf(TrapCraftingMenu.class, p.containerMenu);
        ItemStack bottle = new ItemStack(Items.POTION);
        bottle.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
        // Button 3 picks the fourth entry of BLOQUES_TRAMPA. The index stays selected for both
        // crafts below.
        assertTrue(menu.clickMenuButton(p, 3));
        // Clay ball plus water bottle gives one block, and the glass bottle is left in slot 1.
        assertEquals(new ItemStack(TrapCraftingMenu.BLOQUES_TRAMPA.get(3), 1).toString(), take(menu, p, Items.CLAY_BALL, bottle).toString());
        assertTrue(menu.getSlot(1).getItem().is(Items.GLASS_BOTTLE));
        // The bottle is picked up and dropped from the cursor so slot 1 is empty for the next
        // craft.
        menu.clicked(1, 0, ClickType.PICKUP, p);
        menu.setCarried(ItemStack.EMPTY);
        ItemStack out = take(menu, p, Blocks.CLAY.asItem(), new ItemStack(Items.WATER_BUCKET));
        // Clay block plus water bucket gives 4, and the empty bucket stays in slot 1.
        assertEquals(4, out.getCount());
        assertTrue(menu.getSlot(1).getItem().is(Items.BUCKET));
        // A button equal to the list size is one past the last index and is refused.
        assertFalse(menu.clickMenuButton(p, TrapCraftingMenu.BLOQUES_TRAMPA.size()));
        leave(p);
    }

    /** Puts the clay and the liquid in the table's slots and takes what the output holds. */
    private static ItemStack take(TrapCraftingMenu menu, ServerPlayer p, Item clay, ItemStack liquid) {
        // Slot 0 takes the clay and slot 1 the liquid. PICKUP with a carried stack on an empty
        // slot puts the stack down.
        for (int slot = 0; slot < 2; slot++) {
            menu.setCarried(slot == 0 ? new ItemStack(clay) : liquid);
            menu.clicked(slot, 0, ClickType.PICKUP, p);
        }
        // PICKUP on output slot 2 moves the result onto the cursor, which is then returned and
        // cleared.
        menu.clicked(2, 0, ClickType.PICKUP, p);
        ItemStack out = menu.getCarried();
        menu.setCarried(ItemStack.EMPTY);
        return out;
    }

    @Test
    void trapTableWithoutItsIngredientsGivesNothing() {
        BlockPos pos = new BlockPos(1710, 64, 0);
        set(pos, ModBlocks.MESA_DE_TRAMPAS.get());
        ServerPlayer p = join("trap_misuser", 1711.5, 0.5);
        use(p, pos, ItemStack.EMPTY);
        TrapCraftingMenu menu = (TrapCraftingMenu) p.containerMenu;
        // With no button pressed, the output stays empty even with valid ingredients.
        assertFalse(menu.getSlot(2).hasItem());
        assertTrue(take(menu, p, Items.CLAY_BALL, new ItemStack(Items.WATER_BUCKET)).isEmpty());
        leave(p);
    }

    @Test
    void trapBlockLetsPlayerFallAndInstaTntExplodesAtOnce() {
        floor(1795, 1805, 3);
        BlockPos trap = new BlockPos(1800, 63, 0);
        set(trap, ModBlocks.PIEDRA_TRAMPA_JUGADOR.get());
        set(trap.below(), Blocks.AIR);
        set(trap.below(2), Blocks.STONE);
        ServerPlayer p = join("trap_faller", 1800.5, 0.5);
        ticks(10);
        // The player at y 64 sinks through the trap stone at y 63 and the air at 62, and lands on
        // the stone at 61, so they end at 62.
        assertEquals(62.0, p.getY(), 0.01);
        BlockPos tnt = new BlockPos(1803, 64, 0);
        set(tnt, ModBlocks.TNT_INSTANTANEA.get());
        use(p, tnt, new ItemStack(Items.FLINT_AND_STEEL));
        // Unlike the cursed case, the TNT and the block under it are gone right after lighting.
        assertTrue(level.getBlockState(tnt).isAir() && level.getBlockState(tnt.below()).isAir());
        leave(p);
    }

    @Test
    void cropsGrowFromTheirSeedsAndTheLemonBushIsPicked() {
        floor(1820, 1830, 3);
        BlockPos soil = new BlockPos(1820, 63, 0);
        set(soil, Blocks.DIRT);
        ServerPlayer p = join("farmer", 1822.5, 0.5);
        // Using the tomato item on the dirt plants the tomato sprout above it.
        use(p, soil, new ItemStack(ModItems.TOMATE.get()));
        BlockState crop = level.getBlockState(soil.above());
        assertTrue(crop.is(ModBlocks.BROTE_DE_TOMATE.get()));
        crop.randomTick(level, soil.above(), level.random);
        // One random tick raises the sprout's age from 0 to 1.
        assertEquals(1, level.getBlockState(soil.above()).getValue(((cl.Obrivio.The_Fallen_God.block.custom.TomatePro) crop.getBlock()).getAgeProperty()));
        BlockPos bush = new BlockPos(1824, 64, 0);
        level.setBlockAndUpdate(bush, ModBlocks.ARBUSTO_DE_LIMON.get().defaultBlockState().setValue(net.minecraft.world.level.block.SweetBerryBushBlock.AGE, 3));
        use(p, bush, ItemStack.EMPTY);
        // Picking the bush at age 3 with an empty hand drops it to age 1 and drops at least 2
        // lemons beside it.
        assertEquals(1, level.getBlockState(bush).getValue(net.minecraft.world.level.block.SweetBerryBushBlock.AGE));
        ItemEntity lemons = near(ItemEntity.class, bush, 1).get(0);
        assertTrue(lemons.getItem().is(ModItems.LEMON.get()) && lemons.getItem().getCount() >= 2);
        lemons.discard();
        leave(p);
    }

    @Test
    void iceSpikeTipHurtsWhatFallsOnItAndSpikesFallWithTheirSupport() {
        BlockPos ground = new BlockPos(1860, 63, 0);
        set(ground, Blocks.STONE);
        set(ground.above(), ModBlocks.ICE_SPIKE.get());
        set(ground.above(2), ModBlocks.CORRUPT_ICE_SPIKE.get());
        ServerPlayer p = host.join("spike_faller", 1860.5, 69, 0.5);
        ticks(20);
        // The player drops from y 69 and lands on the upper spike, whose top is y 66.
        assertEquals(66.0, p.getY(), 0.01);
        assertTrue(p.getHealth() < p.getMaxHealth() && p.hasEffect(ModEffects.CORRUPT_EFFECT)); // a 3-block fall on plain ground hurts nothing
        leave(p);
        level.removeBlock(ground, false);
        // Removing the stone under the spikes also removes both spikes, since each needs the block
        // beneath it.
        assertTrue(level.getBlockState(ground.above()).isAir() && level.getBlockState(ground.above(2)).isAir());
    }

    @Test
    void tablesJoinCorruptCactusCorruptsAndTooltipsShowKeys() {
        BlockPos a = new BlockPos(1850, 64, 0), b = a.east();
        set(a, ModBlocks.MESA_ROBLE.get());
        set(b, ModBlocks.MESA_ROBLE.get());
        // Adjacent tables set facing sides: a gets EAST and b gets WEST. Removing b clears a's
        // EAST.
        assertTrue(level.getBlockState(a).getValue(Mesa.EAST) && level.getBlockState(b).getValue(Mesa.WEST));
        level.removeBlock(b, false);
        assertFalse(level.getBlockState(a).getValue(Mesa.EAST));

        BlockPos cactus = new BlockPos(1870, 64, 0);
        set(cactus.below(), Blocks.SAND);
        set(cactus, ModBlocks.CACTUS_CORRUPTO.get());
        // At x 1869.8 the player's box, 0.3 wide on each side, reaches x 1870.1 and so overlaps
        // the cactus column. One tick of that contact gives the corrupt effect.
        ServerPlayer p = host.join("cactus_hugger", 1869.8, 64, 0.5);
        host.tick();
        assertTrue(p.hasEffect(ModEffects.CORRUPT_EFFECT));
        leave(p);

        List<Component> lines = new ArrayList<>();
        ItemStack rock = new ItemStack(ModBlocks.ROCA_RODANTE.get());
        rock.getItem().appendHoverText(rock, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // With no translation loaded here, the line reads as its translation key, so this checks
        // the key the item adds.
        assertEquals("tooltip.the_fallen_god.roca_rodante.tooltip", lines.get(0).getString());
    }
}
