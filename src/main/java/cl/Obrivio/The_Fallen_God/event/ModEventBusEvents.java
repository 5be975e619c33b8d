/*
 * Registers, on the mod event bus during loading, the attribute sets of the mod's living entity
 * types and the natural-spawn placement rules for a subset of them. registerAttributes pairs each
 * registered type from ModEntities with the attributes built by its own class's static
 * createAttributes builder. registerSpawnPlacements gives each listed type a placement kind, a
 * heightmap and a predicate that accepts or refuses each candidate spawn. The two handlers share
 * no state.
 */
package cl.Obrivio.The_Fallen_God.event;

import cl.Obrivio.The_Fallen_God.entity.ModEntities;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroRedimido;
import cl.Obrivio.The_Fallen_God.entity.custom.CactusRodanteE;
import cl.Obrivio.The_Fallen_God.entity.custom.Chamaco;
import cl.Obrivio.The_Fallen_God.entity.custom.CocodriloE;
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
import cl.Obrivio.The_Fallen_God.entity.custom.GolemDeHielo;
import cl.Obrivio.The_Fallen_God.entity.custom.GuardianEntity;
import cl.Obrivio.The_Fallen_God.entity.custom.HuntLeo;
import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlos;
import cl.Obrivio.The_Fallen_God.entity.custom.MrCarlosPuny;
import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;
import cl.Obrivio.The_Fallen_God.entity.custom.TortugaCorrupta;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * Subscribing to the MOD bus is required because attribute creation and spawn placement
 * registration are both mod-bus events; on the game bus neither handler would be called.
 */
@EventBusSubscriber(modid = "the_fallen_god", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each entry resolves the deferred type with get(), which works here because entity types
        // are registered before this event fires, and stores the built attribute set against that
        // type.
        event.put(ModEntities.CORRUPT_CHICKEN.get(), CorruptedChicken.createAttributes().build());
        event.put(ModEntities.CORRUPT_PIG.get(), CorruptedPig.createAttributes().build());
        event.put(ModEntities.CORRUPT_RABBIT.get(), CorruptedRabbit.createAttributes().build());
        event.put(ModEntities.CORRUPT_FISH.get(), CorruptedFish.createAttributes().build());
        event.put(ModEntities.CORRUPT_COW.get(), CorruptedCow.createAttributes().build());
        event.put(ModEntities.CORRUPTED_ABOMINATION.get(), CorruptedAbomination.createAttributes().build());
        event.put(ModEntities.ROCA_RODANTE.get(), RocaRodanteE.createAttributes().build());
        event.put(ModEntities.CACTUS_RODANTE_E.get(), CactusRodanteE.createAttributes().build());
        event.put(ModEntities.TORTUGA_CORRUPTA.get(), TortugaCorrupta.createAttributes().build());
        event.put(ModEntities.MR_CARLOS_PUNY.get(), MrCarlosPuny.createAttributes().build());
        event.put(ModEntities.MR_CARLOS.get(), MrCarlos.createAttributes().build());
        event.put(ModEntities.CHAMACO.get(), Chamaco.createAttributes().build());
        event.put(ModEntities.COCODRILO_ENTITY.get(), CocodriloE.createAttributes().build());
        event.put(ModEntities.CORRUPT_WOLF.get(), CorruptWolf.createAttributes().build());
        event.put(ModEntities.GUARDIAN_VILLAGER.get(), GuardianEntity.createAttributes().build());
        event.put(ModEntities.CREEPER_CORROMPIDO.get(), CreeperCorrupto.createAttributes().build());
        event.put(ModEntities.CORRUPT_ILLAGER.get(), CorruptIllager.createAttributes().build());
        event.put(ModEntities.GOLEM_CORROMPIDO.get(), GolemCorrupto.createAttributes().build());
        event.put(ModEntities.SANDSTORM_ENTITY.get(), SandstormEntity.createAttributes().build());
        // put only accepts living entity types, so SANDSTORM_ATTACK is one even though no natural
        // spawn rule is given to it below; SANDSTORM_ENTITY and GOLEM_DE_HIELO likewise get no
        // placement rule and are instead spawned directly by the held-template timer in
        // ModItemEvents.
        event.put(ModEntities.SANDSTORM_ATTACK.get(), SandstormAttack.createAttributes().build());

        // Registro para el Golem de Hielo
        event.put(ModEntities.GOLEM_DE_HIELO.get(), GolemDeHielo.createAttributes().build());

        event.put(ModEntities.CABALLERO_CORROMPIDO.get(), CaballeroCorrompido.createAttributes().build());
        event.put(ModEntities.CABALLERO_REDIMIDO.get(), CaballeroRedimido.createAttributes().build());

        // A living type added to ModEntities also needs its own put here; registering it in
        // ModEntities alone leaves it without attributes.
        event.put(ModEntities.HUNTLEO.get(), HuntLeo.createAttributes().build());

    }

    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {

        // Passive ground animals are placed on the topmost motion-blocking non-leaf block and
        // judged by the vanilla animal rule, which checks the ground block and the light level; OR
        // merges this predicate with any other registered for the same type, so either one passing
        // allows the spawn.
        event.register(ModEntities.CORRUPT_CHICKEN.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(ModEntities.CORRUPT_PIG.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(ModEntities.CORRUPT_RABBIT.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(ModEntities.CORRUPT_COW.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        // COCODRILO_ENTITY is grouped with the animals, so it follows the animal ground and light
        // checks rather than the monster ones below.
        event.register(ModEntities.COCODRILO_ENTITY.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Animal::checkAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);

        // Ambas usan el filtro de monstruo estándar
        event.register(ModEntities.CORRUPTED_ABOMINATION.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        // The monster rule refuses spawns on peaceful difficulty and in places too bright for
        // monsters, so TORTUGA_CORRUPTA behaves like the hostiles below despite being listed here.
        event.register(ModEntities.TORTUGA_CORRUPTA.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);

        // --- ENTIDADES DE HOSTILES ---
        event.register(ModEntities.CORRUPT_WOLF.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(ModEntities.CREEPER_CORROMPIDO.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);
        event.register(ModEntities.CORRUPT_ILLAGER.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::checkMonsterSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);

        // --- ENTIDADES ACUÁTICAS ---
        event.register(ModEntities.CORRUPT_FISH.get(), SpawnPlacementTypes.IN_WATER,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::checkSurfaceWaterAnimalSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.OR);

        // --- ENTIDADES ÚNICAS (SPAWN LIMITADO) ---

        // Chamaco (Puede spawnear de día/noche, limitado al 10%)
        event.register(ModEntities.CHAMACO.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) -> {
                    // One candidate in ten passes the roll, since nextInt(10) returns 0 to 9 and
                    // only 0 proceeds; the && short-circuits, so the base mob rule, which checks
                    // the block below but not light, is only evaluated for that tenth, allowing
                    // day or night spawns.
                    return random.nextInt(10) == 0 && Mob.checkMobSpawnRules(entityType, level, spawnType, pos, random);
                },
                RegisterSpawnPlacementsEvent.Operation.OR);

        // HUNTLEO gets the same one-in-ten gate as CHAMACO above.
        event.register(ModEntities.HUNTLEO.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) -> {
                    return random.nextInt(10) == 0 && Mob.checkMobSpawnRules(entityType, level, spawnType, pos, random);
                },
                RegisterSpawnPlacementsEvent.Operation.OR);

        // Mr. Carlos Puny (Puede spawnear de día/noche, limitado al 10%)
        event.register(ModEntities.MR_CARLOS_PUNY.get(), SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) -> {
                    // Same gate again; the three types share no constant, so changing the chance
                    // for one means editing its own lambda.
                    return random.nextInt(10) == 0 && Mob.checkMobSpawnRules(entityType, level, spawnType, pos, random);
                },
                RegisterSpawnPlacementsEvent.Operation.OR);
    }
}
