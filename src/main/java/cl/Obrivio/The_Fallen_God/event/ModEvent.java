/*
 * Game event handlers for the mod. Breaking a block with a DrillItem or SuperPala also breaks the
 * neighbouring blocks that the tool picks, and HARVESTED_BLOCKS stops those extra breaks from
 * setting off the same handler again. Once per second, vanilla mobs standing in a corrupt biome
 * add to a counter kept in their persistent data, and after 20 continuous seconds they are
 * replaced by a corrupted counterpart. The class also registers brewing mixes and Guardian
 * villager trades, summons guardians when a Guardian villager is hit, applies the mining curse to
 * block breaking and explosions, resets wing flight on dimension change, and stops the local
 * player's animation when the player joins a level.
 */
package cl.Obrivio.The_Fallen_God.event;

import cl.Obrivio.The_Fallen_God.attachment.ModAttachments;
import cl.Obrivio.The_Fallen_God.attachment.WingFlightData;
import cl.Obrivio.The_Fallen_God.client.PlayerAnimationHandler;
import cl.Obrivio.The_Fallen_God.effect.ModEffects;
import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptIllager;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptWolf;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedAbomination;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedChicken;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedCow;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedFish;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedPig;
import cl.Obrivio.The_Fallen_God.entity.custom.CorruptedRabbit;
import cl.Obrivio.The_Fallen_God.entity.custom.CreeperCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GolemCorrupto;
import cl.Obrivio.The_Fallen_God.entity.custom.GuardianEntity;
import cl.Obrivio.The_Fallen_God.entity.custom.TortugaCorrupta;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.item.custom.DrillItem;
import cl.Obrivio.The_Fallen_God.item.custom.SuperPala;
import cl.Obrivio.The_Fallen_God.network.WingSyncPacket;
import cl.Obrivio.The_Fallen_God.potion.ModPotions;
import cl.Obrivio.The_Fallen_God.villager.ModVillagers;
import cl.Obrivio.The_Fallen_God.worldgen.biome.ModBiomes;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "the_fallen_god")
public class ModEvent {
    /**
     * Holds the positions being broken by force inside onBlockBreak. destroyBlock raises a
     * BreakEvent again for each such position, and the early return on membership keeps that from
     * starting a second round of area breaking. Each entry lives for one loop iteration only.
     */
    private static final java.util.Set<BlockPos> HARVESTED_BLOCKS = new java.util.HashSet<>();

    /**
     * Stays null until the first biome check. After that it is a copy of
     * ModBiomes.ALL_CORRUPT_BIOMES made once, so later changes to that list are not seen here.
     */
    private static Set<ResourceKey<Biome>> CORRUPT_BIOMES_CACHE = null;

    /**
     * Builds the lookup set lazily on first use, which makes each later biome check a single hash
     * lookup.
     */
    private static void initBiomeCache() {
        if (CORRUPT_BIOMES_CACHE == null) {
            // Solo usamos la lista proporcionada por ModBiomes
            CORRUPT_BIOMES_CACHE = new HashSet<>(ModBiomes.ALL_CORRUPT_BIOMES);
        }
    }

    // --- Lógica de Minería Multirruptura ---
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // The event can carry a null player, so it is checked before anything else.
        Player player = event.getPlayer();
        // The pattern binding gives ServerPlayer access to gameMode for the forced breaks.
        // Spectators and non-server players get only the normal single-block break.
        if (player == null || player.isSpectator() || !(player instanceof ServerPlayer serverPlayer)) return;

        ItemStack stack = serverPlayer.getMainHandItem();
        BlockPos pos = event.getPos();

        // Si es un bloque que vamos a romper a la fuerza, ignoramos el evento para que no se repita el Drill
        if (HARVESTED_BLOCKS.contains(pos)) return;

        // Si no hay herramienta especial, ignoramos
        if (!(stack.getItem() instanceof DrillItem) && !(stack.getItem() instanceof SuperPala)) return;

        // Each tool supplies its own list of positions around the broken block. The argument 1 is
        // passed through unchanged.
        java.util.List<BlockPos> targets;
        if (stack.getItem() instanceof DrillItem) {
            targets = DrillItem.getBlocksToBeDestroyed(1, pos, serverPlayer);
        } else {
            targets = SuperPala.getBlocksToBeDestroyed(1, pos, serverPlayer);
        }

        // The list may include the origin itself, which is skipped below because the event is
        // already breaking it.
        for (BlockPos targetPos : targets) {
            // No destruimos el bloque principal otra vez, solo los de los lados.
            // El bloque principal ya está siendo destruido por el evento de Forge.
            if (targetPos.equals(pos)) continue;

            // In survival, once the main hand is empty (for example because the tool wore out
            // during earlier breaks in this loop), the remaining targets are left standing.
            if (!serverPlayer.isCreative() && serverPlayer.getMainHandItem().isEmpty()) break;

            // In survival, blocks this tool cannot harvest for drops are skipped rather than
            // broken empty. In creative every target is broken.
            if (!serverPlayer.isCreative() && !stack.isCorrectToolForDrops(event.getLevel().getBlockState(targetPos))) continue;

            // Añadimos a la lista de exclusión y forzamos la rotura
            HARVESTED_BLOCKS.add(targetPos);
            // The finally block removes the position even if destroyBlock throws. Otherwise a
            // later normal break at that spot would be ignored forever.
            try {
                serverPlayer.gameMode.destroyBlock(targetPos);
            } finally {
                HARVESTED_BLOCKS.remove(targetPos);
            }
        }
    }

    // --- Receta de Pociones ---
    @SubscribeEvent
    public static void onBrewingRecipeRegister(RegisterBrewingRecipesEvent event) {
        // The mixes form a chain. Awkward potion leads to turbid water, turbid water leads to the
        // thorns, air boost and wormhole potions, and air boost plus redstone gives the long
        // version.
        var builder = event.getBuilder();

        // Receta: Agua Vulgar + T. Podrido -> Poción Corrupta
        builder.addMix(Potions.AWKWARD, ModItems.T_PODRIDO.get(), ModPotions.CORRUPT_POTION);

        // Agua Turbia: Agua Vulgar + Malahierba -> Poción Turbia
        builder.addMix(Potions.AWKWARD, ModItems.MALAHIERBA.get(), ModPotions.TURBID_WATER);

        // Poción de Espinas: Poción Turbia + Cactus -> Poción de Espinas
        builder.addMix(ModPotions.TURBID_WATER, Items.CACTUS, ModPotions.THORNS_POTION);

        // Poción de Soplo de Aire: Poción Turbia + Pluma -> Poción de Soplo de Aire
        builder.addMix(ModPotions.TURBID_WATER, Items.FEATHER, ModPotions.AIR_BOOST_POTION);

        // Soplo de Aire Largo: Poción de Soplo de Aire + Redstone -> Poción de Soplo de Aire larga
        builder.addMix(ModPotions.AIR_BOOST_POTION, Items.REDSTONE, ModPotions.LONG_AIR_BOOST_POTION);

        // Poción de Agujero de Gusano: Poción Turbia + Perla de Ender -> Poción de Agujero de Gusano
        builder.addMix(ModPotions.TURBID_WATER, Items.ENDER_PEARL, ModPotions.WORMHOLE_POTION);
    }

    /**
     * Runs after every entity's tick, so everything below the throttle has to stay cheap.
     */
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        // Corruption happens only on the server and only for living entities. A mob removed this
        // tick is not counted.
        if (entity.level().isClientSide() || !entity.isAlive()) return;
        
        // Procesar solo una vez por segundo para evitar lag
        if (entity.tickCount % 20 != 0) return;

        // With the tickCount % 20 throttle, this type check runs about once per second per entity
        // rather than every tick.
        if (canBeCorrupted(entity)) {
            // Client levels returned earlier, so the level here is the server one.
            ServerLevel level = (ServerLevel) entity.level();
            // unwrapKey is empty for a biome holder with no registry key, and such a biome is
            // treated as not corrupt.
            Optional<ResourceKey<Biome>> biomeKey = level.getBiome(entity.blockPosition()).unwrapKey();
            
            if (biomeKey.isPresent() && isCorruptBiome(biomeKey.get())) {
                // Usamos la persistencia de datos del mob en lugar de contadores globales
                int ticksCorrupto = entity.getPersistentData().getInt("TheFallenGod_TicksCorrupcion") + 20;
                // getInt gives 0 when the key is missing, so the first check stores 20. Each check
                // adds the 20 ticks that passed since the last one.
                entity.getPersistentData().putInt("TheFallenGod_TicksCorrupcion", ticksCorrupto);

                // 400 is reached on the 20th consecutive check inside a corrupt biome. For example
                // 20, 40, …, 400 means about 20 seconds. If the conversion does not produce a mob,
                // the counter keeps growing and the conversion is retried every second.
                if (ticksCorrupto >= 400) { // 20 segundos en bioma corrupto
                    performCorruption(level, entity);
                }
            } else {
                 // Reset automático si sale del bioma
                 if (entity.getPersistentData().contains("TheFallenGod_TicksCorrupcion")) {
                     // Removing the key rather than zeroing it means the timer must run unbroken.
                     // Leaving the biome for one check starts the count again from 20.
                     entity.getPersistentData().remove("TheFallenGod_TicksCorrupcion");
                 }
            }
        }
    }
    
    /**
     * Membership is checked against the registry key, not the biome instance.
     */
    private static boolean isCorruptBiome(ResourceKey<Biome> biomeKey) {
        initBiomeCache();
        return CORRUPT_BIOMES_CACHE.contains(biomeKey);
    }
    
    /**
     * Each clause rejects the matching corrupted class, so a corrupted mob that also extends its
     * vanilla type never qualifies again. performCorruption relies on this method having already
     * picked the entity, and it maps the same set of vanilla types.
     */
    private static boolean canBeCorrupted(Entity entity) {
        return (entity instanceof Chicken && !(entity instanceof CorruptedChicken)) ||
               (entity instanceof Pig && !(entity instanceof CorruptedPig)) ||
               (entity instanceof Cow && !(entity instanceof CorruptedCow)) ||
               (entity instanceof Salmon && !(entity instanceof CorruptedFish)) ||
               (entity instanceof Rabbit && !(entity instanceof CorruptedRabbit)) ||
               (entity instanceof Zombie && !(entity instanceof CorruptedAbomination)) ||
               (entity instanceof IronGolem && !(entity instanceof GolemCorrupto)) ||
               (entity instanceof Wolf && !(entity instanceof CorruptWolf)) ||
               (entity instanceof Creeper && !(entity instanceof CreeperCorrupto)) ||
               (entity instanceof Turtle && !(entity instanceof TortugaCorrupta)) ||
               (entity instanceof AbstractIllager && !(entity instanceof CorruptIllager));
    }

    /**
     * Chooses the replacement by the first instanceof branch that matches. If no branch matches or
     * create returns null, the original is left untouched.
     */
    private static void performCorruption(ServerLevel level, Entity original) {
        Mob corrupt = null;
        if (original instanceof Chicken) corrupt = ModEntities.CORRUPT_CHICKEN.get().create(level);
        else if (original instanceof Pig) corrupt = ModEntities.CORRUPT_PIG.get().create(level);
        else if (original instanceof Cow) corrupt = ModEntities.CORRUPT_COW.get().create(level);
        else if (original instanceof Salmon) corrupt = ModEntities.CORRUPT_FISH.get().create(level);
        else if (original instanceof Rabbit) corrupt = ModEntities.CORRUPT_RABBIT.get().create(level);
        else if (original instanceof Zombie) corrupt = ModEntities.CORRUPTED_ABOMINATION.get().create(level);
        else if (original instanceof IronGolem) corrupt = ModEntities.GOLEM_CORROMPIDO.get().create(level);
        else if (original instanceof Turtle) corrupt = ModEntities.TORTUGA_CORRUPTA.get().create(level);
        else if (original instanceof Wolf) corrupt = ModEntities.CORRUPT_WOLF.get().create(level);
        else if (original instanceof Creeper) corrupt = ModEntities.CREEPER_CORROMPIDO.get().create(level);
        else if (original instanceof AbstractIllager) corrupt = ModEntities.CORRUPT_ILLAGER.get().create(level);

        if (corrupt != null) {
            // The position is read before the original is discarded, and it is reused below for
            // the particles.
            Vec3 pos = original.position();
            // Position and both rotations are copied so the replacement appears where the original
            // stood, facing the same way.
            corrupt.moveTo(pos.x, pos.y, pos.z, original.getYRot(), original.getXRot());
            // The custom name and its visibility carry over only when the original had a name.
            // Otherwise the new mob keeps its default.
            if (original.hasCustomName()) {
                corrupt.setCustomName(original.getCustomName());
                corrupt.setCustomNameVisible(original.isCustomNameVisible());
            }
            
            // Finalizamos el spawn para que el mob sepa que es nuevo
            corrupt.finalizeSpawn(level, level.getCurrentDifficultyAt(corrupt.blockPosition()), 
                net.minecraft.world.entity.MobSpawnType.CONVERSION, null);
                
            // In the shown code only position, rotation and name carry over. The new mob starts
            // without the corruption counter, and its type is excluded by canBeCorrupted anyway.
            original.discard();
            level.addFreshEntity(corrupt);
            // Spawns 20 witch particles half a block above the old position, spread 0.3 on each
            // axis, with speed 0.05.
            level.sendParticles(net.minecraft.core.particles.ParticleTypes.WITCH, pos.x, pos.y + 0.5, pos.z, 
                20, 0.3, 0.3, 0.3, 0.05);
        }
    }

    /**
     * Añade ofertas personalizadas para el aldeano Guardian.
     */
    @SubscribeEvent
    public static void onVillagerTrades(net.neoforged.neoforge.event.village.VillagerTradesEvent event) {
        // Only the Guardian profession gets these offers, which are grouped by villager level from
        // 1 to 5. Each MerchantOffer takes a cost, a result, a maximum number of uses, experience
        // for the villager and a price multiplier. Higher levels pay more emeralds but allow fewer
        // uses and give more experience. Level 1 offers pay 3 emeralds with 12 uses and 1 xp,
        // while level 4 offers pay 12 emeralds with 5 uses and 15 xp.
        if (event.getType() == ModVillagers.GUARDIAN.value()) {
            // Nivel 1: Novato
            event.getTrades().get(1).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.ROTTEN_FLESH, 6),
                    new ItemStack(Items.EMERALD, 3), 12, 1, 0.05f));
            event.getTrades().get(1).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.BONE, 6),
                    new ItemStack(Items.EMERALD, 3), 12, 1, 0.05f));
            event.getTrades().get(1).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.SPIDER_EYE, 3),
                    new ItemStack(Items.EMERALD, 3), 12, 1, 0.05f));
            event.getTrades().get(1).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.TRIDENTE_ROTO.get(), 3),
                    new ItemStack(Items.EMERALD, 3), 12, 1, 0.05f));
            event.getTrades().get(1).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.GUNPOWDER, 3),
                    new ItemStack(Items.EMERALD, 3), 12, 1, 0.05f));

            // Nivel 2: Aprendiz
            event.getTrades().get(2).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.SLIME_BALL, 6),
                    new ItemStack(Items.EMERALD, 7), 9, 5, 0.05f));
            event.getTrades().get(2).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.OJO_DE_BRUJA.get(), 3),
                    new ItemStack(Items.EMERALD, 7), 9, 5, 0.05f));
            // This level-2 offer asks for 10 pieces, a larger stack than the other offers at its
            // level.
            event.getTrades().get(2).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.TROZO_PODRIDO.get(), 10),
                    new ItemStack(Items.EMERALD, 7), 9, 5, 0.05f));
            event.getTrades().get(2).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.COLMILLO_MUTANTE.get(), 2),
                    new ItemStack(Items.EMERALD, 7), 9, 5, 0.05f));
            event.getTrades().get(2).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.ESCAMA_DE_COCODRILO.get(), 3),
                    new ItemStack(Items.EMERALD, 7), 9, 5, 0.05f));

            // Nivel 3: Artesano
            event.getTrades().get(3).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.BLAZE_ROD, 4),
                    new ItemStack(Items.EMERALD, 9), 7, 9, 0.05f));
            event.getTrades().get(3).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.HUESO_CARBONIZADO.get(), 5),
                    new ItemStack(Items.EMERALD, 9), 7, 9, 0.05f));
            event.getTrades().get(3).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.GHAST_TEAR, 3),
                    new ItemStack(Items.EMERALD, 9), 7, 9, 0.05f));
            event.getTrades().get(3).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.MAGMA_CREAM, 4),
                    new ItemStack(Items.EMERALD, 9), 7, 9, 0.05f));

            // Nivel 4: Experto
            event.getTrades().get(4).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.INSIGNIA_DEL_DESERTOR.get(), 3),
                    new ItemStack(Items.EMERALD, 12), 5, 15, 0.05f));
            event.getTrades().get(4).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.BREEZE_ROD, 3),
                    new ItemStack(Items.EMERALD, 12), 5, 15, 0.05f));
            event.getTrades().get(4).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.ENDER_PEARL, 4),
                    new ItemStack(Items.EMERALD, 12), 5, 15, 0.05f));
            event.getTrades().get(4).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.CAPARAZON_MUTANTE.get(), 1),
                    new ItemStack(Items.EMERALD, 12), 5, 15, 0.05f));

            // Nivel 5: Maestro
            event.getTrades().get(5).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(ModItems.ESCAMA_DE_COCODRILO.get(), 18),
                    new ItemStack(ModItems.PETO_DE_ESCAMAS.get(), 1), 3, 30, 0.05f));
            // Unlike the others, this offer runs the other way: the player pays 10 emeralds and
            // receives the totem.
            event.getTrades().get(5).add((entity, random) -> new net.minecraft.world.item.trading.MerchantOffer(
                    new net.minecraft.world.item.trading.ItemCost(Items.EMERALD, 10),
                    new ItemStack(Items.TOTEM_OF_UNDYING, 1), 3, 30, 0.05f));
        }
    }

    /**
     * Invoca hasta 3 guardianes cerca del aldeano si faltan para alcanzar el límite.
     */
    public static void intentarInvocarGuardianes(Villager villager, LivingEntity amenaza) {
        // Called from onVillagerHurt, and public so it can also be called from elsewhere. On the
        // client it does nothing.
        net.minecraft.world.level.Level level = villager.level();
        if (level.isClientSide()) return;

        long tiempoActual = level.getGameTime();
        // getLong gives 0 when the key is missing, so the first call passes the cooldown once the
        // world's game time is at least 200.
        long ultimoSpawn = villager.getPersistentData().getLong("TheFallenGod_UltimoSpawnGuardian");

        // Cooldown de 10 segundos (200 ticks)
        if (tiempoActual - ultimoSpawn < 200) return;

        // inflate grows the villager's box by 8 blocks on every side, so guardians within roughly
        // 8 blocks count toward the limit.
        net.minecraft.world.phys.AABB area = villager.getBoundingBox().inflate(8.0);
        java.util.List<GuardianEntity> guardianesCercanos = level.getEntitiesOfClass(GuardianEntity.class, area);

        int maxGuardianes = 3;
        // Only the gap up to 3 is filled. For example, with 1 guardian nearby, 2 are spawned; with
        // 3 or more, faltantes is zero or negative and nothing happens.
        int faltantes = maxGuardianes - guardianesCercanos.size();

        if (faltantes > 0) {
            // The timestamp is written only when spawning happens. When the area is already full,
            // no cooldown starts and the next hit checks again.
            villager.getPersistentData().putLong("TheFallenGod_UltimoSpawnGuardian", tiempoActual);

            for (int i = 0; i < faltantes; i++) {
                // create can return null, and a null guardian is skipped without retrying, so
                // fewer than faltantes may appear.
                GuardianEntity guardian = ModEntities.GUARDIAN_VILLAGER.get().create(level);
                if (guardian != null) {
                    // nextDouble is in [0, 1), so each offset lies in [-2, 2) blocks on x and z.
                    // The y coordinate is the villager's own.
                    double x = villager.getX() + (level.random.nextDouble() - 0.5) * 4.0;
                    double y = villager.getY();
                    double z = villager.getZ() + (level.random.nextDouble() - 0.5) * 4.0;

                    guardian.moveTo(x, y, z, villager.getYRot(), 0.0f);
                    // Each new guardian is aimed at the attacker straight away rather than left to
                    // find a target itself.
                    guardian.setTarget(amenaza);
                    level.addFreshEntity(guardian);
                }
            }
        }
    }

    /**
     * Runs before the damage is applied to any living entity, so the first step filters for
     * villagers.
     */
    @SubscribeEvent
    public static void onVillagerHurt(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Villager villager) {
            // getEntity on the damage source is the entity responsible, such as the shooter of a
            // projectile. Damage with no living cause, like falling or fire, summons nothing.
            if (!villager.level().isClientSide() && event.getSource().getEntity() instanceof LivingEntity atacante) {
                // Ordinary villagers can be hurt without summoning anything. Only the Guardian
                // profession calls for help.
                if (villager.getVillagerData().getProfession() == ModVillagers.GUARDIAN.value()) {
                    intentarInvocarGuardianes(villager, atacante);
                }
            }
        }
    }

    /**
     * Decides the break speed for every block a player mines, so the curse check comes first.
     */
    @SubscribeEvent
    public static void onBlockBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Solo aplicamos la penalización si el jugador NO está en creativo ni espectador y tiene el efecto
        if (!player.isCreative() && !player.isSpectator() && player.hasEffect(ModEffects.MINING_CURSE)) {
            net.minecraft.world.level.block.state.BlockState state = event.getState();
            // The event position may be empty, and then the player's own position stands in for
            // the hardness lookup.
            float destroySpeed = state.getDestroySpeed(player.level(), event.getPosition().orElse(player.blockPosition()));
            
            // getDestroySpeed here is the block's hardness. Dirt (0.5) is still minable under the
            // curse, while stone (1.5) is not.
            if (destroySpeed > 0.6f) { // Bloques como Piedra, Hierro, etc.
                event.setCanceled(true); // Cancelamos el progreso para IMPEDIR que se rompa el bloque (y no solo los drops)
            }
        }
    }

    /**
     * Runs before an explosion changes the world, so cancelling it stops both the damage and the
     * block destruction.
     */
    @SubscribeEvent
    public static void onExplosionStart(net.neoforged.neoforge.event.level.ExplosionEvent.Start event) {
        // The indirect source is the living entity held responsible, such as the igniter of TNT.
        // It can be null, and then the explosion goes ahead.
        net.minecraft.world.entity.LivingEntity source = event.getExplosion().getIndirectSourceEntity();
        // Players in creative or spectator mode keep their explosions even with the curse. Any
        // other cursed source is cancelled without that exemption.
        if (source instanceof Player player) {
            if (!player.isCreative() && !player.isSpectator() && player.hasEffect(ModEffects.MINING_CURSE)) {
                event.setCanceled(true);
            }
        } else if (source != null && source.hasEffect(ModEffects.MINING_CURSE)) {
            // También cancelamos si el culpable fue un mob que tenía el efecto (por si acaso)
            event.setCanceled(true);
        }
    }

    /**
     * Only the server-side player carries the flight data worth resetting.
     */
    @SubscribeEvent
    public static void onPlayerChangedDimension(net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // getData returns the player's attachment, so the flag changes below write straight
            // into it.
            WingFlightData flightData = serverPlayer.getData(ModAttachments.WING_FLIGHT.get());
            // Resetear vuelo y planeo al cambiar de dimensión
            flightData.isFlying = false;
            flightData.isGliding = false;
            
            // The packet sends false for both flags together with the unchanged flight tick
            // values, so the client's view matches the state the server has just reset.
            PacketDistributor.sendToPlayer(serverPlayer, new WingSyncPacket(
                false, false,
                flightData.currentFlightTicks, flightData.maxFlightTicks
            ));
        }
    }

    /**
     * Fires for every entity joining any level. The check narrows it to the local player on the
     * client side.
     */
    @SubscribeEvent
    public static void onEntityJoinLevel(net.neoforged.neoforge.event.entity.EntityJoinLevelEvent event) {
        // Identity comparison with Minecraft.getInstance().player picks out the local player
        // itself, not other players in view, and only that player has its animation stopped.
        if (event.getLevel().isClientSide() && event.getEntity() == net.minecraft.client.Minecraft.getInstance().player) {
            // Cuando el jugador local entra al nivel, nos aseguramos de que no tenga ninguna animación activa
            PlayerAnimationHandler.stop((net.minecraft.client.player.LocalPlayer) event.getEntity());
        }
    }
}
