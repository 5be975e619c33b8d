/*
 * Generates, at data-generation time, the blockstate files and the block and item models for the
 * mod's blocks in the the_fallen_god namespace. The single override walks a fixed list of
 * registered blocks and hands each one to a NeoForge helper chosen by its shape: plain cube,
 * stairs, slab, wall, fence, gate, button, plate, door, trapdoor, log, leaves, sapling, crop or
 * bush. Several shape helpers write only block models, so a blockItem call then points the item
 * model at one of the model names they produce. The cube, leaves and three-texture helpers write
 * the item model themselves. The crop and bush helpers build one model per age value by appending
 * the age to a base name.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.block.custom.LemonPro;
import cl.Obrivio.The_Fallen_God.block.custom.MalahierbaPro;
import cl.Obrivio.The_Fallen_God.block.custom.TomatePro;

import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Provider whose output comes entirely from registerStatesAndModels; each helper call adds one
 * blockstate and its models to what the data generator writes.
 */
public class ModBlockStateProvider extends BlockStateProvider {
    /**
     * The mod id passed up is the namespace that modLoc and the generated model paths resolve
     * into, so it must match the one hard-coded in the item helpers and crop texture paths below.
     */
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "the_fallen_god", exFileHelper);
    }

    /**
     * Runs once per data-generation pass. Each block id may be given a blockstate only once, so a
     * block must appear in at most one shape call; an item model may be added separately through
     * blockItem.
     */
    @Override
    protected void registerStatesAndModels() {

        // Plain cube: the same texture on all six faces, read from block/<registry path> in the
        // mod namespace, plus an item model that reuses the block model.
        blockWithItem(ModBlocks.VILLAGER_SPAWNER_BLOCK); //Bloque del spawner de aldeano

        // Each TRAMPA block is paired with a TRAMPA_JUGADOR block, and every one of them is a
        // plain cube textured from its own registry path, so each id needs its own texture file
        // even where two blocks look alike.
        blockWithItem(ModBlocks.TIERRA_TRAMPA);
        blockWithItem(ModBlocks.TIERRA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.ADOQUINES_TRAMPA);
        blockWithItem(ModBlocks.ADOQUINES_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PIEDRA_TRAMPA);
        blockWithItem(ModBlocks.PIEDRA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PIEDRA_LISA_TRAMPA);
        blockWithItem(ModBlocks.PIEDRA_LISA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.ADOQUINES_MUSGOSOS_TRAMPA);
        blockWithItem(ModBlocks.ADOQUINES_MUSGOSOS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.ANDESITA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.ANDESITA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.DIORITA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.DIORITA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.GRANITO_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.GRANITO_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TOBA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.TOBA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_TOBA_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_TOBA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_ABEDUL_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_ABEDUL_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_ACACIA_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_ACACIA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_BAMBOO_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_BAMBOO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_CARMESI_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_CARMESI_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_CEREZO_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_CEREZO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_JUNGLA_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_JUNGLA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_MANGLE_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_MANGLE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_PINO_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_PINO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_ROBLE_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_ROBLE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DE_ROBLE_OSCURO_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DE_ROBLE_OSCURO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_DEFORMES_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_DEFORMES_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_CORRUPTAS_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_CORRUPTAS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PLANCHAS_PERSEA_TRAMPA);
        blockWithItem(ModBlocks.PLANCHAS_PERSEA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_PANAL_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_PANAL_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_LODO_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_LODO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_COBRE_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_COBRE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_COBRE_OXIDADO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_COBRE_OXIDADO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_HIERRO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_HIERRO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_LAPIS_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_LAPIS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_ORO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_ORO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_ESMERALDA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_ESMERALDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_DIAMANTE_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_DIAMANTE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_NETHERITA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_NETHERITA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PIZARRA_PROFUNDA_TRAMPA);
        blockWithItem(ModBlocks.PIZARRA_PROFUNDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PIZARRA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.PIZARRA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA);
        blockWithItem(ModBlocks.BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.PIEDRA_NEGRA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DEL_INFRAMUNDO_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_END_TRAMPA);
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_END_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_CAFE_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_CAFE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_CYAN_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_CYAN_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_LIMA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_LIMA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_MORADO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_MORADO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_NARANJA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_NARANJA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_ROJO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_ROJO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_ROSA_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_ROSA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_VERDE_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_VERDE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_BLANCO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_BLANCO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_NEGRO_TRAMPA);
        blockWithItem(ModBlocks.BLOQUE_DE_CONCRETO_NEGRO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_AMARILLA_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_AMARILLA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_AZUL_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_AZUL_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_AZUL_CLARO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_AZUL_CLARO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_CAFE_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_CAFE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_CYAN_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_CYAN_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_GRIS_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_GRIS_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_GRIS_CLARO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_GRIS_CLARO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_LIMA_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_LIMA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_MAGENTA_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_MAGENTA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_MORADO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_MORADO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_NARANJA_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_NARANJA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_ROJO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_ROJO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_ROSA_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_ROSA_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_VERDE_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_VERDE_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_BLANCO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_BLANCO_TRAMPA_JUGADOR);
        blockWithItem(ModBlocks.TERRACOTA_NEGRO_TRAMPA);
        blockWithItem(ModBlocks.TERRACOTA_NEGRO_TRAMPA_JUGADOR);

        // The ores use the same single-texture cube as the trap blocks.
        blockWithItem(ModBlocks.MINERAL_ENDEMONIADO);
        blockWithItem(ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO);

        // Corrupted stone, sand, sandstone and ice variants, all as single-texture cubes with item
        // models.
        blockWithItem(ModBlocks.PIEDRA_CORROMPIDA);
        blockWithItem(ModBlocks.ADOQUIN_CORROMPIDO);
        blockWithItem(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA);
        blockWithItem(ModBlocks.ADOQUIN_PROFUNDO_CORROMPIDO);
        blockWithItem(ModBlocks.ARENA_CORRUPTA);
        blockWithItem(ModBlocks.ARENISCA_LISA_CORRUPTA);
        blockWithItem(ModBlocks.HIELO_CORRUPTO);
        blockWithItem(ModBlocks.HIELO_PURPURA);
        blockWithItem(ModBlocks.HIELO_CORRUPTO_COMPACTADO);

        // The full brick block is built first as a cube whose model is named after its own path;
        // the slab below reuses that model for its double state.
        blockWithItem(ModBlocks.LADRILLOS_DE_ARENA);
        // The stairs take the full block's texture path, not its model, and produce models named
        // <path>, <path>_inner and <path>_outer, but no item model.
        stairsBlock(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA.get()));
        // The second argument is the model for the double-slab state. blockTexture returns
        // the_fallen_god:block/<path of the full block>, which is also the name cubeAll gave the
        // full block's model, so two stacked slabs render as that cube. The bottom and top half
        // models are named <slab path> and <slab path>_top.
        slabBlock(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA.get()), blockTexture(ModBlocks.LADRILLOS_DE_ARENA.get()));
        // Walls get post and side models from the brick texture; no item model is written for them
        // here.
        wallBlock(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA.get()));
        blockWithItem(ModBlocks.LADRILLOS_DE_ARENA_ROJA);
        stairsBlock(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA_ROJA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get()));
        slabBlock(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA_ROJA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get()), blockTexture(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get()));
        wallBlock(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA_ROJA.get(), blockTexture(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get()));
        blockWithItem(ModBlocks.LADRILLOS_DE_NIEVE);
        stairsBlock(ModBlocks.ESCALON_DE_LADRILLOS_DE_NIEVE.get(), blockTexture(ModBlocks.LADRILLOS_DE_NIEVE.get()));
        slabBlock(ModBlocks.LOSA_DE_LADRILLOS_DE_NIEVE.get(), blockTexture(ModBlocks.LADRILLOS_DE_NIEVE.get()), blockTexture(ModBlocks.LADRILLOS_DE_NIEVE.get()));
        wallBlock(ModBlocks.PARED_DE_LADRILLOS_DE_NIEVE.get(), blockTexture(ModBlocks.LADRILLOS_DE_NIEVE.get()));
        blockWithItem(ModBlocks.LADRILLOS_DE_HIELO);
        stairsBlock(ModBlocks.ESCALON_DE_LADRILLOS_DE_HIELO.get(), blockTexture(ModBlocks.LADRILLOS_DE_HIELO.get()));
        slabBlock(ModBlocks.LOSA_DE_LADRILLOS_DE_HIELO.get(), blockTexture(ModBlocks.LADRILLOS_DE_HIELO.get()), blockTexture(ModBlocks.LADRILLOS_DE_HIELO.get()));
        wallBlock(ModBlocks.PARED_DE_LADRILLOS_DE_HIELO.get(), blockTexture(ModBlocks.LADRILLOS_DE_HIELO.get()));
        // The stair and slab helpers above write no item models, so each item is pointed at the
        // model that carries the block's bare path: the straight stair and the bottom half slab.
        blockItem(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA);
        blockItem(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA);
        blockItem(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA_ROJA);
        blockItem(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA_ROJA);
        blockItem(ModBlocks.ESCALON_DE_LADRILLOS_DE_NIEVE);
        blockItem(ModBlocks.LOSA_DE_LADRILLOS_DE_NIEVE);
        blockItem(ModBlocks.ESCALON_DE_LADRILLOS_DE_HIELO);
        blockItem(ModBlocks.LOSA_DE_LADRILLOS_DE_HIELO);

        // Both ingot blocks are cubes whose textures are reused by the two block families that
        // follow.
        blockWithItem(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS);
        blockWithItem(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS);

        // Handled like the other plain cubes, with one texture on every face.
        blockWithItem(ModBlocks.BLOQUE_DE_CESPED_CORRUPTO);

        // The whole ESCALON/LOSA/BOTON/PLACA/VALLA/PORTON/PARED family reuses the ingot block's
        // texture, so changing that one texture reskins all of them.
        stairsBlock(ModBlocks.ESCALON_ENDEMONIADO.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        slabBlock(ModBlocks.LOSA_ENDEMONIADA.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        buttonBlock(ModBlocks.BOTON_ENDEMONIADO.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        pressurePlateBlock(ModBlocks.PLACA_ENDEMONIADA.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        fenceBlock(ModBlocks.VALLA_ENDEMONIADA.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        fenceGateBlock(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        wallBlock(ModBlocks.PARED_ENDEMONIADA.get(), blockTexture(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get()));
        // Doors take separate bottom and top textures given as explicit mod paths. The cutout
        // render type keeps transparent pixels in the texture see-through instead of drawn solid.
        doorBlockWithRenderType(ModBlocks.PUERTA_ENDEMONIADA.get(), modLoc("block/puerta_endemoniada_bottom"), modLoc("block/puerta_endemoniada_top"), "cutout");
        // The true flag selects the orientable trapdoor templates, so the texture turns with the
        // trapdoor's facing; the models are written as <path>_bottom, <path>_top and <path>_open.
        trapdoorBlockWithRenderType(ModBlocks.PUERTA_CHICA_ENDEMONIADA.get(), modLoc("block/trampilla_endemoniada"), true, "cutout");
        doorBlockWithRenderType(ModBlocks.PUERTA_ENDEMONIADA_ANTIGUA.get(), modLoc("block/puerta_endemoniada_antigua_bottom"), modLoc("block/puerta_endemoniada_antigua_top"), "cutout");
        trapdoorBlockWithRenderType(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA.get(), modLoc("block/trampilla_endemoniada_antigua"), true, "cutout");
        // Stair, slab, plate and gate items are pointed at the models named with the bare block
        // path: the straight stair, bottom slab, unpressed plate and closed gate.
        blockItem(ModBlocks.ESCALON_ENDEMONIADO);
        blockItem(ModBlocks.LOSA_ENDEMONIADA);
        blockItem(ModBlocks.PLACA_ENDEMONIADA);
        blockItem(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA);
        // A trapdoor has no model under its bare path, only the _bottom, _top and _open variants,
        // so the appendix picks the closed trapdoor resting on the floor for the item.
        blockItem(ModBlocks.PUERTA_CHICA_ENDEMONIADA, "_bottom");
        blockItem(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA, "_bottom");
        // The antique family repeats the same pattern with the antique ingot block's texture.
        stairsBlock(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        slabBlock(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        buttonBlock(ModBlocks.BOTON_ENDEMONIADO_ANTIGUO.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        pressurePlateBlock(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        fenceBlock(ModBlocks.VALLA_ENDEMONIADA_ANTIGUA.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        fenceGateBlock(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        wallBlock(ModBlocks.PARED_ENDEMONIADA_ANTIGUA.get(), blockTexture(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get()));
        blockItem(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO);
        blockItem(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA);
        blockItem(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA);
        blockItem(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA);

        // Same full block, stairs, slab and wall layout as the sand brick families, sourced from
        // the corrupted stone brick texture.
        blockWithItem(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA);
        stairsBlock(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS.get(), blockTexture(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get()));
        slabBlock(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS.get(), blockTexture(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get()), blockTexture(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get()));
        wallBlock(ModBlocks.PARED_DE_LADRILLOS_CORRUPTOS.get(), blockTexture(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get()));
        blockItem(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS);
        blockItem(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS);

        // Here the ESCALON_CORRUPTO family takes its texture from BLOQUE_ENDEMONIADO, not from a
        // block with a matching name.
        blockWithItem(ModBlocks.BLOQUE_ENDEMONIADO);
        stairsBlock(ModBlocks.ESCALON_CORRUPTO.get(), blockTexture(ModBlocks.BLOQUE_ENDEMONIADO.get()));
        slabBlock(ModBlocks.LOSA_CORRUPTA.get(), blockTexture(ModBlocks.BLOQUE_ENDEMONIADO.get()), blockTexture(ModBlocks.BLOQUE_ENDEMONIADO.get()));
        wallBlock(ModBlocks.PARED_CORRUPTA.get(), blockTexture(ModBlocks.BLOQUE_ENDEMONIADO.get()));
        blockItem(ModBlocks.ESCALON_CORRUPTO);
        blockItem(ModBlocks.LOSA_CORRUPTA);

        // Each registry entry is cast to the class its helper takes; a block registered with a
        // different class makes the cast throw and halts generation. The same string is passed as
        // the model base name and the texture base name, so the model and texture for age n share
        // the name base+n.
        makeTomateCrop(((CropBlock) ModBlocks.BROTE_DE_TOMATE.get()), "tomate_crop_stage", "tomate_crop_stage");
        makeMalahierbaCrop(((CropBlock) ModBlocks.BROTE_DE_MALAHIERBA.get()), "malahierba_stage", "malahierba_stage");
        makeBush(((SweetBerryBushBlock) ModBlocks.ARBUSTO_DE_LIMON.get()), "arbusto_de_limon_etapa", "arbusto_de_limon_etapa");
        // logBlock uses block/<path> for the sides and block/<path>_top for the ends, so each log
        // needs both textures.
        logBlock(((RotatedPillarBlock) ModBlocks.CORRUPT_LOG.get()));
        // Wood passes the log's side texture as both side and end, so every face of the wood block
        // shows bark.
        axisBlock(((RotatedPillarBlock) ModBlocks.CORRUPT_WOOD.get()), blockTexture(ModBlocks.CORRUPT_LOG.get()), blockTexture(ModBlocks.CORRUPT_LOG.get()));
        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_CORRUPT_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_CORRUPT_WOOD.get()), blockTexture(ModBlocks.STRIPPED_CORRUPT_LOG.get()), blockTexture(ModBlocks.STRIPPED_CORRUPT_LOG.get()));
        // The log and wood helpers write no item models, so items are pointed at the vertical
        // column models named after each block path.
        blockItem(ModBlocks.CORRUPT_LOG);
        blockItem(ModBlocks.CORRUPT_WOOD);
        blockItem(ModBlocks.STRIPPED_CORRUPT_LOG);
        blockItem(ModBlocks.STRIPPED_CORRUPT_WOOD);
        // Planks are single-texture cubes, and their texture is the one the corrupt wood stairs,
        // slab and other shapes further down reuse.
        blockWithItem(ModBlocks.CORRUPT_PLANKS);
        // Leaves get a model parented to the vanilla leaves model with cutout rendering, plus an
        // item model.
        leavesBlock(ModBlocks.CORRUPT_LEAVES);
        // Saplings get a cross model and a blockstate only; this call writes no item model for
        // them.
        saplingBlock(ModBlocks.CORRUPT_SAPLING_TREE);
        // The persea tree follows the same log, wood, planks, leaves and sapling sequence as the
        // corrupt tree.
        logBlock(((RotatedPillarBlock) ModBlocks.PERSEA_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.PERSEA_WOOD.get()), blockTexture(ModBlocks.PERSEA_LOG.get()), blockTexture(ModBlocks.PERSEA_LOG.get()));
        logBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_PERSEA_LOG.get()));
        axisBlock(((RotatedPillarBlock) ModBlocks.STRIPPED_PERSEA_WOOD.get()), blockTexture(ModBlocks.STRIPPED_PERSEA_LOG.get()), blockTexture(ModBlocks.STRIPPED_PERSEA_LOG.get()));
        blockItem(ModBlocks.PERSEA_LOG);
        blockItem(ModBlocks.PERSEA_WOOD);
        blockItem(ModBlocks.STRIPPED_PERSEA_LOG);
        blockItem(ModBlocks.STRIPPED_PERSEA_WOOD);
        blockWithItem(ModBlocks.PERSEA_PLANKS);
        leavesBlock(ModBlocks.PERSEA_LEAVES);
        saplingBlock(ModBlocks.PERSEA_SAPLING);

        // The corrupt wood building set takes every texture from CORRUPT_PLANKS, except the door
        // and trapdoor, which name their own texture files.
        stairsBlock(ModBlocks.ESCALON_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        slabBlock(ModBlocks.LOSA_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        buttonBlock(ModBlocks.BOTON_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        pressurePlateBlock(ModBlocks.PLACA_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        fenceBlock(ModBlocks.VALLA_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        fenceGateBlock(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        wallBlock(ModBlocks.PARED_DE_MADERA_CORRUPTA.get(), blockTexture(ModBlocks.CORRUPT_PLANKS.get()));
        doorBlockWithRenderType(ModBlocks.PUERTA_DE_MADERA_CORRUPTA.get(), modLoc("block/puerta_de_madera_corrupta_bottom"), modLoc("block/puerta_de_madera_corrupta_top"), "cutout");
        trapdoorBlockWithRenderType(ModBlocks.PUERTA_CHICA_DE_MADERA_CORRUPTA.get(), modLoc("block/trampilla_de_madera_corrupta"), true, "cutout");
        blockItem(ModBlocks.ESCALON_DE_MADERA_CORRUPTA);
        blockItem(ModBlocks.LOSA_DE_MADERA_CORRUPTA);
        blockItem(ModBlocks.PLACA_DE_MADERA_CORRUPTA);
        blockItem(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_CORRUPTA);
        blockItem(ModBlocks.PUERTA_CHICA_DE_MADERA_CORRUPTA, "_bottom");

        // The persea set mirrors the corrupt wood set, with PERSEA_PLANKS as the shared texture.
        stairsBlock(ModBlocks.ESCALON_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        slabBlock(ModBlocks.LOSA_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        buttonBlock(ModBlocks.BOTON_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        pressurePlateBlock(ModBlocks.PLACA_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        fenceBlock(ModBlocks.VALLA_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        fenceGateBlock(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        wallBlock(ModBlocks.PARED_DE_MADERA_PERSEA.get(), blockTexture(ModBlocks.PERSEA_PLANKS.get()));
        doorBlockWithRenderType(ModBlocks.PUERTA_PERSEA.get(), modLoc("block/puerta_persea_bottom"), modLoc("block/puerta_persea_top"), "cutout");
        trapdoorBlockWithRenderType(ModBlocks.PUERTA_CHICA_PERSEA.get(), modLoc("block/trampilla_persea"), true, "cutout");
        blockItem(ModBlocks.ESCALON_DE_MADERA_PERSEA);
        blockItem(ModBlocks.LOSA_DE_MADERA_PERSEA);
        blockItem(ModBlocks.PLACA_DE_MADERA_PERSEA);
        blockItem(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_PERSEA);
        blockItem(ModBlocks.PUERTA_CHICA_PERSEA, "_bottom");

        // Each of these blocks needs three textures, <path>_side, <path>_bottom and <path>_top,
        // and not a single <path> texture.
        custom3SidesBlock(ModBlocks.ARENISCA_CORRUPTA);
        custom3SidesBlock(ModBlocks.ARENA_CINCELADA_CORRUPTA);
        custom3SidesBlock(ModBlocks.ARENISCA_CORTADA_CORRUPTA);
        // The sandstone stairs, slab and wall point at blockTexture of ARENISCA_CORRUPTA, which is
        // block/<path> and not one of the three textures that custom3SidesBlock uses, so a plain
        // texture with that name must exist as well.
        stairsBlock(ModBlocks.ESCALON_DE_ARENISCA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORRUPTA.get()));
        slabBlock(ModBlocks.LOSA_DE_ARENISCA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORRUPTA.get()), blockTexture(ModBlocks.ARENISCA_CORRUPTA.get()));
        wallBlock(ModBlocks.PARED_DE_ARENISCA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORRUPTA.get()));
        blockItem(ModBlocks.ESCALON_DE_ARENISCA_CORRUPTA);
        blockItem(ModBlocks.LOSA_DE_ARENISCA_CORRUPTA);

        // These shapes take their texture from the smooth sandstone cube that is built near the
        // top of this method.
        stairsBlock(ModBlocks.ESCALON_DE_ARENISCA_LISA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_LISA_CORRUPTA.get()));
        slabBlock(ModBlocks.LOSA_DE_ARENISCA_LISA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_LISA_CORRUPTA.get()), blockTexture(ModBlocks.ARENISCA_LISA_CORRUPTA.get()));
        wallBlock(ModBlocks.PARED_DE_ARENISCA_LISA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_LISA_CORRUPTA.get()));
        blockItem(ModBlocks.ESCALON_DE_ARENISCA_LISA_CORRUPTA);
        blockItem(ModBlocks.LOSA_DE_ARENISCA_LISA_CORRUPTA);

        // Again the shapes name a single block/<path> texture for a block that was itself built
        // from three separate face textures.
        stairsBlock(ModBlocks.ESCALON_DE_ARENISCA_CORTADA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get()));
        slabBlock(ModBlocks.LOSA_DE_ARENISCA_CORTADA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get()), blockTexture(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get()));
        wallBlock(ModBlocks.PARED_DE_ARENISCA_CORTADA_CORRUPTA.get(), blockTexture(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get()));
        blockItem(ModBlocks.ESCALON_DE_ARENISCA_CORTADA_CORRUPTA);
        blockItem(ModBlocks.LOSA_DE_ARENISCA_CORTADA_CORRUPTA);

        // The TNT block uses the three-texture cube, so its faces come from _side, _bottom and
        // _top files.
        custom3SidesBlock(ModBlocks.TNT_INSTANTANEA);

        custom3SidesBlock(ModBlocks.BOUNTY_BLOCK);

    }

    /**
     * Builds a cube with distinct side, bottom and top textures. For a block whose path is foo,
     * the textures are block/foo_side, block/foo_bottom and block/foo_top in the mod namespace,
     * and the model is named foo.
     */
    private void custom3SidesBlock(DeferredBlock<Block> blockRegistryObject) {
        // getPath drops the namespace, so the name works as a model name and as a texture prefix
        // inside modLoc.
        String name = blockRegistryObject.getId().getPath();
        simpleBlock(blockRegistryObject.get(),
                models().cubeBottomTop(name, modLoc("block/"+ name +"_side"), modLoc("block/"+ name +"_bottom"), modLoc("block/"+ name +"_top")));
        // getExistingFile checks that the model exists before it is used. That check finds the
        // model only because the line above has just built it under the same name, so the block
        // step must stay ahead of the item step.
        simpleBlockItem(blockRegistryObject.get(), models().getExistingFile(modLoc("block/"+ name)));
    }

    /**
     * The model is a cross named after the block's registry path with cutout rendering; no item
     * model is produced, so the sapling item needs one from elsewhere.
     */
    private void saplingBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(), models().cross(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                        blockTexture(blockRegistryObject.get()))
                .renderType("cutout"));
    }

    /**
     * singleTexture makes a model whose parent is the vanilla leaves model and fills that parent's
     * all texture slot with this block's texture. The cutout render type lets the gaps between
     * leaves show through.
     */
    private void leavesBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), models().singleTexture(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                ResourceLocation.parse("minecraft:block/leaves"), "all", blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Gives every state of the bush its own variant by way of the states helper.
     */
    public void makeBush(SweetBerryBushBlock block, String blockName, String textureName) {
        // The lambda only forwards the two names; the state supplied by forAllStates picks the
        // age.
        Function<BlockState, ConfiguredModel[]> function = state -> {
            return states(state, blockName, textureName);
        };
        // forAllStates calls the function once for every combination of property values the block
        // defines, and each result becomes that combination's variant.
        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * Reads the age through LemonPro.AGE, not through the bush's own property object, so getValue
     * throws if the given block's states do not carry that exact property. With blockName
     * arbusto_de_limon_etapa and age 2, the model is named arbusto_de_limon_etapa2 and uses the
     * texture the_fallen_god:block/arbusto_de_limon_etapa2.
     */
    private ConfiguredModel[] states(BlockState state, String blockName, String textureName) {
        // A single-entry array gives the variant one model and no random alternatives.
        ConfiguredModel[] models = new ConfiguredModel[1];

        // The cross model draws the texture on two crossing planes, and a texture file is needed
        // for every age value.
        models[0] = new ConfiguredModel(
                models()
                        .cross(blockName + state.getValue(LemonPro.AGE),
                                ResourceLocation.fromNamespaceAndPath("the_fallen_god", "block/" + textureName + state.getValue(
                                        LemonPro.AGE))) //Ruta a tu textura de planta
                        .renderType("cutout")
        );

        // States that share an age get the same model name, so they resolve to the same model.
        return models;
    }

    /**
     * The block is captured by the lambda so tomateStates can cast it and reach its age property.
     */
    public void makeTomateCrop(CropBlock block, String blockName, String textureName) {
        Function<BlockState, ConfiguredModel[]> function = state -> {
            return tomateStates(state, block,blockName, textureName);
        };
        // Every state of the crop, including each age value, is mapped through tomateStates.
        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * The same flow as makeTomateCrop, with malahierbaStates in place of tomateStates.
     */
    public void makeMalahierbaCrop(CropBlock block, String blockName, String textureName) {
        Function<BlockState, ConfiguredModel[]> function = state -> {
            return malahierbaStates(state, block,blockName, textureName);
        };
        // Each state gets the crop model that matches its age.
        getVariantBuilder(block).forAllStates(function);
    }

    /**
     * Casts the block to TomatePro to read its age property, so only a TomatePro can go through
     * makeTomateCrop. Any other CropBlock throws ClassCastException for its first state.
     */
    private ConfiguredModel[] tomateStates(BlockState state, CropBlock block, String blockName, String textureName) {
        // One model for each state, with no weighted alternatives.
        ConfiguredModel[] models = new ConfiguredModel[1];

        // The crop parent uses the vanilla crop shape. With the base name tomate_crop_stage and
        // age 3, the model is tomate_crop_stage3 and the texture is
        // the_fallen_god:block/tomate_crop_stage3; that texture must exist for every age value, or
        // generation fails.
        models[0] = new ConfiguredModel(
                models()
                        .crop(blockName + state.getValue(((TomatePro) block).getAgeProperty()),
                                ResourceLocation.fromNamespaceAndPath("the_fallen_god", "block/" + textureName + state.getValue(
                                        ((TomatePro) block).getAgeProperty()))) //Ruta a tu textura de planta
                        .renderType("cutout")
        );

        // The array becomes the variant for this one state.
        return models;
    }

    /**
     * The same as the TomatePro version, but the cast is to MalahierbaPro, so makeMalahierbaCrop
     * accepts only that class.
     */
    private ConfiguredModel[] malahierbaStates(BlockState state, CropBlock block, String blockName, String textureName) {
        // A single model per state, as in the tomato helper.
        ConfiguredModel[] models = new ConfiguredModel[1];

        // For the base malahierba_stage and age 1, this builds the model malahierba_stage1 with
        // the texture the_fallen_god:block/malahierba_stage1.
        models[0] = new ConfiguredModel(
                models()
                        .crop(blockName + state.getValue(((MalahierbaPro) block).getAgeProperty()),
                                ResourceLocation.fromNamespaceAndPath("the_fallen_god", "block/" + textureName + state.getValue(
                                        ((MalahierbaPro) block).getAgeProperty()))) //Ruta a tu textura de planta
                        .renderType("cutout")
        );

        // The array is used as the variant for this state.
        return models;
    }

    /**
     * cubeAll builds a model named after the block's path with every face set to block/<path>.
     * simpleBlockWithItem then writes a blockstate with that one model for all states and an item
     * model parented to it.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock)
    {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    /**
     * Points the item model at the_fallen_god:block/<path> without checking that such a model
     * exists, so the call works in any order relative to the block's own helper. A wrong name
     * surfaces only when the game loads the model. The namespace is fixed, not taken from the
     * block id.
     */
    private void blockItem(DeferredBlock<?> deferredBlock)
    {
        // The item model inherits everything from the named block model.
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("the_fallen_god:block/" + deferredBlock.getId().getPath()));
    }

    /**
     * Adds a suffix to the block path for shapes that have no model under the bare path; trapdoors
     * pass _bottom.
     */
    private void blockItem(DeferredBlock<?> deferredBlock, String appendix)
    {
        // With the _bottom suffix, a trapdoor's item model resolves to
        // the_fallen_god:block/<path>_bottom.
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("the_fallen_god:block/" + deferredBlock.getId().getPath() + appendix));
    }
}
