/*
 * Declares the mod's entity types in one deferred register, where each entry is a lazy builder
 * that sets the entity's constructor, spawn category and hitbox. The builders run only after
 * register(IEventBus) has attached the register and the entity-type registry event fires. The
 * Supplier or DeferredHolder fields then hand out each type. Hitboxes are given as width, then
 * height, in blocks, and most entries also set the eye height explicitly.
 */
package cl.Obrivio.The_Fallen_God.entity;

import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroCorrompido;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroHolograma;
import cl.Obrivio.The_Fallen_God.entity.custom.CaballeroProyectil;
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
import cl.Obrivio.The_Fallen_God.entity.custom.RocaE;
import cl.Obrivio.The_Fallen_God.entity.custom.RocaRodanteE;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormAttack;
import cl.Obrivio.The_Fallen_God.entity.custom.SandstormEntity;
import cl.Obrivio.The_Fallen_God.entity.custom.TortugaCorrupta;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * All fields are static finals set when the class loads, which only queues the builder lambdas; no
 * EntityType object exists until the registry event runs them.
 */
public class ModEntities {
    /**
     * This namespace prefixes each registry ID, so corrupt_chicken becomes
     * the_fallen_god:corrupt_chicken, and names passed to register must be unique within it.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "the_fallen_god");

    // --- ENTIDADES CORROMPIDAS ---

    public static final Supplier<EntityType<CorruptedChicken>> CORRUPT_CHICKEN = ENTITY_TYPES.register("corrupt_chicken",
            () -> EntityType.Builder.of(CorruptedChicken::new, MobCategory.CREATURE) // Categoría CREATURE
                    .sized(0.75f, 0.9f) // Tamaño del pollo: ancho 0.75, alto 0.9
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_chicken").toString()));

    /**
     * eyeHeight must come after sized. sized replaces the whole dimensions object and resets the
     * eye to the default of 85 percent of the height, so swapping the two calls would lose the 0.9
     * set here.
     */
    public static final Supplier<EntityType<CorruptedPig>> CORRUPT_PIG = ENTITY_TYPES.register("corrupt_pig",
            () -> EntityType.Builder.of(CorruptedPig::new, MobCategory.CREATURE) // Categoría CREATURE
                    .sized(1.4f, 1.1f) // Tamaño del cerdo: ancho 1.4, alto 1.1
                    .eyeHeight(0.9f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_pig").toString()));

    /**
     * The width covers both horizontal axes, so this hitbox has a 1.0 by 1.0 footprint and is 1.2
     * tall, with the eyes at 1.0.
     */
    public static final Supplier<EntityType<CorruptedRabbit>> CORRUPT_RABBIT = ENTITY_TYPES.register("corrupt_rabbit",
            () -> EntityType.Builder.of(CorruptedRabbit::new, MobCategory.CREATURE) // Categoría CREATURE
                    .sized(1.0f, 1.2f) // Tamaño del conejo: ancho 1.0, alto 1.2
                    .eyeHeight(1.0f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_rabbit").toString()));

    /**
     * WATER_AMBIENT is the category vanilla fish use, so this type counts against the water
     * ambient spawn cap rather than the land creature cap.
     */
    public static final Supplier<EntityType<CorruptedFish>> CORRUPT_FISH = ENTITY_TYPES.register("corrupt_fish",
            () -> EntityType.Builder.of(CorruptedFish::new, MobCategory.WATER_AMBIENT) // Categoría WATER_AMBIENT
                    .sized(1.0f, 0.7f) // Tamaño del pez: ancho 1.0, alto 0.7
                    .eyeHeight(0.6f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_fish").toString()));
    /**
     * An eye height of 1.2 sits below the 1.4 top of the box; a value above the height would put
     * the eyes outside the hitbox.
     */
    public static final Supplier<EntityType<CorruptedCow>> CORRUPT_COW = ENTITY_TYPES.register("corrupt_cow",
            () -> EntityType.Builder.of(CorruptedCow::new, MobCategory.CREATURE) // CATEGORY: CREATURE
                    .sized(1.7f, 1.4f) // SIZE: width 1.7, height 1.4
                    .eyeHeight(1.2f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_cow").toString()));
    /**
     * This type has the same 1.7 footprint as the cow above but is 0.2 shorter, with the eyes at
     * 0.9.
     */
    public static final Supplier<EntityType<TortugaCorrupta>> TORTUGA_CORRUPTA = ENTITY_TYPES.register("tortuga_corrupta",
            () -> EntityType.Builder.of(TortugaCorrupta::new, MobCategory.CREATURE) // CATEGORY: CREATURE
                    .sized(1.7f, 1.2f) // SIZE: ancho 1.7, alto 1.2
                    .eyeHeight(0.9f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "tortuga_corrupta").toString()));

    /**
     * MONSTER puts this type in the hostile spawning category, separate from the CREATURE entries
     * above. Its eyes sit at 3.3 of a 3.8 box.
     */
    public static final Supplier<EntityType<CorruptedAbomination>> CORRUPTED_ABOMINATION =
            ENTITY_TYPES.register("corrupt_abomination", () -> EntityType.Builder.of(
                            CorruptedAbomination::new, MobCategory.MONSTER)
                    .sized(2.0F, 3.8F) // Tamaño: 2 bloques de ancho, 3.8 de alto
                    .eyeHeight(3.3F) // Altura de los ojos
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_abomination").toString()));


    // Registra la entidad
    public static final DeferredHolder<EntityType<?>, EntityType<RocaRodanteE>> ROCA_RODANTE =
            ENTITY_TYPES.register("roca_rodante_e",
                    () -> EntityType.Builder.<RocaRodanteE>of(RocaRodanteE::new, MobCategory.MISC)
                            .sized(0.9f, 0.9f) // Hitbox 0.9x0.9
                            .build("roca_rodante_e")
            );

    // Registra la entidad
    public static final DeferredHolder<EntityType<?>, EntityType<RocaE>> ROCA_E =
            ENTITY_TYPES.register("roca_e",
                    () -> EntityType.Builder.<RocaE>of(RocaE::new, MobCategory.MISC)
                            .sized(0.3f, 0.4f)
                            .build("roca_e")
            );

    // Registra la entidad
    public static final DeferredHolder<EntityType<?>, EntityType<CactusRodanteE>> CACTUS_RODANTE_E =
            ENTITY_TYPES.register("cactus_rodante_e",
                    () -> EntityType.Builder.<CactusRodanteE>of(CactusRodanteE::new, MobCategory.MISC)
                            .sized(0.9f, 0.9f) // Hitbox 0.9x0.9
                            .build("cactus_rodante_e")
            );

    // --- ENTIDAD: GOLEM CORROMPIDO ---
    public static final Supplier<EntityType<GolemCorrupto>> GOLEM_CORROMPIDO =
            ENTITY_TYPES.register("golem_corrompido", () -> EntityType.Builder.of(
                            GolemCorrupto::new, MobCategory.MONSTER)
                    .sized(1.5f, 3.0f) // 3.0 bloques de alto, 1.5 de ancho
                    .eyeHeight(2.6f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "golem_corrompido").toString()));

    /**
     * This type shares the corrupt golem's dimensions and eye height exactly; only the class and
     * registry ID differ.
     */
    public static final Supplier<EntityType<GolemDeHielo>> GOLEM_DE_HIELO =
            ENTITY_TYPES.register("golem_de_hielo", () -> EntityType.Builder.of(
                            GolemDeHielo::new, MobCategory.MONSTER)
                    .sized(1.5f, 3.0f) // 3.0 bloques de alto, 1.5 de ancho
                    .eyeHeight(2.6f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "golem_de_hielo").toString()));


    /**
     * Eyes at 1.6 leave 0.2 of the 1.8-tall box above them.
     */
    public static final Supplier<EntityType<MrCarlosPuny>> MR_CARLOS_PUNY =
            ENTITY_TYPES.register("mr_carlos_puny", () -> EntityType.Builder.of(
                            MrCarlosPuny::new, MobCategory.CREATURE)
                    .sized(1.5F, 1.8F) // Ancho y alto (1.5x1.8)
                    .eyeHeight(1.6F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "mr_carlos_puny").toString()));



    // --- ENTIDAD: MR CARLOS ---
    public static final Supplier<EntityType<MrCarlos>> MR_CARLOS =
            ENTITY_TYPES.register("mr_carlos", () -> EntityType.Builder.of(
                            MrCarlos::new, MobCategory.MISC) // Categoría MISC
                    .sized(1.0F, 2.5F) // Hitbox más alta que ancha
                    .eyeHeight(2.3F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "mr_carlos").toString()));


    // Registro de la entidad del CHAMACO
    // Nombre de Entidad: "chamaco"
    public static final Supplier<EntityType<Chamaco>> CHAMACO =
            ENTITY_TYPES.register("chamaco", () -> EntityType.Builder.of(
                            Chamaco::new, MobCategory.CREATURE)
                    .sized(1.0F, 0.9F) // Tamaño: ancho 1.0, alto 0.9
                    .eyeHeight(0.8F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "chamaco").toString()));
    /**
     * Like the rolling rock, rock and cactus entries, this one builds with a bare name instead of
     * the namespaced string the others pass; the registry ID still comes from the register name.
     * No eyeHeight is set, so the eye falls at the default 85 percent of 2.0, which is 1.7.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SandstormAttack>> SANDSTORM_ATTACK =
            ENTITY_TYPES.register("sandstorm_attack",
                    () -> EntityType.Builder.<SandstormAttack>of(SandstormAttack::new, MobCategory.MISC)
                            .sized(2.0f, 2.0f) // Hitbox de la columna (2x2)
                            .build("sandstorm_attack")
            );

    // --- ENTIDAD: SANDSTORM ENTITY (CREADOR) ---
    public static final Supplier<EntityType<SandstormEntity>> SANDSTORM_ENTITY =
            ENTITY_TYPES.register("sandstorm_entity", () -> EntityType.Builder.of(
                            SandstormEntity::new, MobCategory.CREATURE)
                    .sized(2.2f, 2.2f) // Ancho: 2.2, Alto: 2.2
                    .eyeHeight(2.0f)

                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "sandstorm_entity").toString()));

    /**
     * The width value sets both horizontal sides, so the 3-block length in the note gives a 3 by 3
     * footprint, not a long narrow box.
     */
    public static final Supplier<EntityType<CocodriloE>> COCODRILO_ENTITY =
            ENTITY_TYPES.register("cocodrilo_entity", () -> EntityType.Builder.of(
                            CocodriloE::new, MobCategory.CREATURE)
                    .sized(3.0F, 0.8F) // 3 bloques de largo, 0.8 de alto
                    .eyeHeight(0.7F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "cocodrilo_entity").toString()));

    // --- ENTIDAD: CORRUPT WOLF ---
    public static final Supplier<EntityType<CorruptWolf>> CORRUPT_WOLF =
            ENTITY_TYPES.register("corrupt_wolf", () -> EntityType.Builder.of(
                            CorruptWolf::new, MobCategory.MONSTER) // Categoría MONSTER
                    .sized(1.5f, 3.5f) // Lobo Hostil: Ancho: 1.5, Alto: 3.5
                    .eyeHeight(3.2f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_wolf").toString()));



    /**
     * The registry ID comes from the first argument, aldeano_guardian, not from the
     * guardian_villager string passed to build, and the field name matches neither. Anything that
     * looks this type up by ID must use aldeano_guardian.
     */
    public static final Supplier<EntityType<GuardianEntity>> GUARDIAN_VILLAGER =
            ENTITY_TYPES.register("aldeano_guardian", () -> EntityType.Builder.of(
                            GuardianEntity::new, MobCategory.MISC) // Categoría MISC
                    .sized(0.7f, 2.0f) // Ancho: 0.7, Alto: 2.0
                    .eyeHeight(1.8f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "guardian_villager").toString()));

    // ----------------------------------------------------------------
    // LAS ENTIDADES DEL CABALLERO
    // ----------------------------------------------------------------
    // --- ENTIDAD: CORRUPT KNIGHT ---
    public static final Supplier<EntityType<CaballeroCorrompido>> CABALLERO_CORROMPIDO =
            ENTITY_TYPES.register("caballero_corrompido", () -> EntityType.Builder.of(
                            CaballeroCorrompido::new, MobCategory.MONSTER)
                    .sized(1.0f, 3.8f) // SIZE: Ancho: 1.0, Alto: 3.8
                    .eyeHeight(3.6f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "caballero_corrompido").toString()));

    /**
     * This type has the same 1.0 by 3.8 box, the same eye height and the same MONSTER category as
     * CABALLERO_CORROMPIDO; only the class and ID differ.
     */
    public static final Supplier<EntityType<CaballeroRedimido>> CABALLERO_REDIMIDO =
            ENTITY_TYPES.register("caballero_redimido", () -> EntityType.Builder.of(
                            CaballeroRedimido::new, MobCategory.MONSTER)
                    .sized(1.0f, 3.8f) // SIZE: Ancho: 1.0, Alto: 3.8
                    .eyeHeight(3.6f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "caballero_redimido").toString()));

    /**
     * With no eyeHeight call the eye defaults to 85 percent of 3.8, about 3.23, instead of the 3.6
     * that the two knight types above set.
     */
    public static final Supplier<EntityType<CaballeroHolograma>> CABALLERO_HOLOGRAMA =
            ENTITY_TYPES.register("caballero_holograma", () -> EntityType.Builder.of(
                            CaballeroHolograma::new, MobCategory.MISC)
                    .sized(1.0f, 3.8f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "caballero_holograma").toString()));

    /**
     * The box is 0.6 wide and 3.0 tall; without eyeHeight the eye sits at the default 2.55 (0.85 ×
     * 3.0).
     */
    public static final Supplier<EntityType<CaballeroProyectil>> CABALLERO_PROYECTIL =
            ENTITY_TYPES.register("caballero_proyectil", () -> EntityType.Builder.of(
                            CaballeroProyectil::new, MobCategory.MISC) // Categoría MISC
                    .sized(0.6f, 3.0f) // Hitbox tipo pilar
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "caballero_proyectil").toString()));

    // --- ENTIDAD: CREEPER CORROMPIDO ---
    public static final Supplier<EntityType<CreeperCorrupto>> CREEPER_CORROMPIDO =
            ENTITY_TYPES.register("creeper_corrupto", () -> EntityType.Builder.of(
                            CreeperCorrupto::new, MobCategory.MONSTER) // Hostil
                    .sized(0.8F, 2.3F) // Ancho: 0.8, Alto: 2.3
                    .eyeHeight(2.1F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "creeper_corrupto").toString()));

    /**
     * MISC is the category vanilla uses for non-mob entities such as projectiles. Here it is
     * shared with the rock, sandstorm, hologram, projectile and guardian entries.
     */
    public static final Supplier<EntityType<HuntLeo>> HUNTLEO =
            ENTITY_TYPES.register("huntleo", () -> EntityType.Builder.of(
                            HuntLeo::new, MobCategory.MISC) // Categoría MISC
                    .sized(1.6F, 1.8F) // Hitbox: 1.6x1.8
                    .eyeHeight(1.6F)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "huntleo").toString()));

    /**
     * This type has the same box and eye height as GUARDIAN_VILLAGER (0.7 by 2.0, eyes at 1.8) but
     * sits in MONSTER instead of MISC.
     */
    public static final Supplier<EntityType<CorruptIllager>> CORRUPT_ILLAGER =
            ENTITY_TYPES.register("corrupt_illager", () -> EntityType.Builder.of(
                            CorruptIllager::new, MobCategory.MONSTER) // Categoría MONSTER para ser hostil
                    .sized(0.7f, 2.0f) // Ancho: 0.7, Alto: 2.0
                    .eyeHeight(1.8f)
                    .build(ResourceLocation.fromNamespaceAndPath("the_fallen_god", "corrupt_illager").toString()));


    /**
     * Attaches the register to the mod event bus; until this runs and the registry event fires,
     * none of the fields above can return a type.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
