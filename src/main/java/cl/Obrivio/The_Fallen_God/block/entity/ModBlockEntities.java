/*
 * Registers the mod's block entity types under the the_fallen_god namespace through one NeoForge
 * DeferredRegister. Each holder wraps a supplier that builds the type from its constructor and the
 * exact blocks allowed to carry it. The suppliers run during registry registration, once
 * register(eventBus) has attached the register to the mod event bus. Block entity constructors and
 * getType overrides call these holders' get(), so those objects can only be created after
 * registration has finished.
 */
package cl.Obrivio.The_Fallen_God.block.entity;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.entity.custom.MesaBlockEntity;
import cl.Obrivio.The_Fallen_God.entity.custom.SillaBlockEntity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    /**
     * The names passed to register below become the type ids, for example the_fallen_god:silla_be.
     * Saved block entities refer to these ids, so renaming one breaks the link for blocks already
     * placed.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "the_fallen_god");

    /**
     * One type serves every chair wood, so a new chair block must be added to this list or it
     * cannot validly hold a SillaBlockEntity. The ModBlocks get() calls sit inside the supplier,
     * so they run only when the type is built, after the blocks are registered.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SillaBlockEntity>> SILLA_BE =
            BLOCK_ENTITIES.register("silla_be",
                    () -> BlockEntityType.Builder.of(SillaBlockEntity::new,
                            ModBlocks.SILLA_ROBLE.get(),
                            ModBlocks.SILLA_ABETO.get(),
                            ModBlocks.SILLA_ABEDUL.get(),
                            ModBlocks.SILLA_ROBLE_OSCURO.get(),
                            ModBlocks.SILLA_CHERRY.get(),
                            ModBlocks.SILLA_ACACIA.get(),
                            ModBlocks.SILLA_BAMBOO.get(),
                            ModBlocks.SILLA_CRIMSON.get(),
                            ModBlocks.SILLA_WARPED.get(),
                            ModBlocks.SILLA_CORRUPTO.get(),
                            ModBlocks.SILLA_PERSEA.get(),
                            ModBlocks.SILLA_MANGLE.get(),
                            ModBlocks.SILLA_JUNGLA.get()
                    ).build(null));

    /**
     * Tables follow the same pattern: only membership in this list matters, not order.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MesaBlockEntity>> MESA_BE =
            BLOCK_ENTITIES.register("mesa_be",
                    () -> BlockEntityType.Builder.of(MesaBlockEntity::new,
                            ModBlocks.MESA_ROBLE.get(),
                            ModBlocks.MESA_ABETO.get(),
                            ModBlocks.MESA_ABEDUL.get(),
                            ModBlocks.MESA_ROBLE_OSCURO.get(),
                            ModBlocks.MESA_JUNGLA.get(),
                            ModBlocks.MESA_ACACIA.get(),
                            ModBlocks.MESA_BAMBOO.get(),
                            ModBlocks.MESA_CHERRY.get(),
                            ModBlocks.MESA_MANGLE.get(),
                            ModBlocks.MESA_CRIMSON.get(),
                            ModBlocks.MESA_WARPED.get(),
                            ModBlocks.MESA_CORRUPTO.get(),
                            ModBlocks.MESA_PERSEA.get()
                    ).build(null));

    /**
     * AltarCorruptoBlockEntity also returns this holder from getType, so the type it reports and
     * the type it is registered under are the same object.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AltarCorruptoBlockEntity>> ALTAR_CORRUPTO_BE =
            BLOCK_ENTITIES.register("altar_corrupto_be",
                    () -> BlockEntityType.Builder.of(AltarCorruptoBlockEntity::new,
                            ModBlocks.ALTAR_CORRUPTO.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VillagerSpawnerBlockEntity>> VILLAGER_SPAWNER_BE =
            BLOCK_ENTITIES.register("villager_spawner_be",
                    () -> BlockEntityType.Builder.of(VillagerSpawnerBlockEntity::new,
                            ModBlocks.VILLAGER_SPAWNER_BLOCK.get()).build(null));

    /**
     * BloqueMazmorraEntity and AltarMazmorraEntity pass these holders to their super constructors.
     * Each type accepts a single block, so only that block can carry the entity.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BloqueMazmorraEntity>> BLOQUE_MAZMORRA_ENTITY =
            BLOCK_ENTITIES.register("bloque_mazmorra_be",
                    () -> BlockEntityType.Builder.of(BloqueMazmorraEntity::new,
                            ModBlocks.BLOQUE_MAZMORRA.get()).build(null));


    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AltarMazmorraEntity>> ALTAR_MAZMORRA_ENTITY =
            BLOCK_ENTITIES.register("altar_mazmorra_be",
                    () -> BlockEntityType.Builder.of(AltarMazmorraEntity::new,
                            ModBlocks.ALTAR_MAZMORRA.get()).build(null));




    /**
     * Like every type here, it is built with a null data-fixer type, so no save-format upgrade is
     * attached to these block entities.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrapCraftingBlockEntity>> TRAP_CRAFTING_BE =
            BLOCK_ENTITIES.register("trap_crafting_be",
                    () -> BlockEntityType.Builder.of(TrapCraftingBlockEntity::new,
                            ModBlocks.MESA_DE_TRAMPAS.get()).build(null));

    /**
     * Must be called with the mod event bus during mod construction; otherwise none of the holders
     * above get bound, and calling get() on them fails.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
