/*
 * Generates the block tag data for the_fallen_god's data run by placing each ModBlocks block into
 * vanilla tags that set tool type, required tool tier and block family, and into the mod's own
 * ModTags keys. Its single override, addTags, fills every tag by chaining add calls on the builder
 * that tag(key) returns, and the base provider then writes one JSON file per key. Each ModBlocks
 * entry is read with get(), so all blocks must be registered before the provider runs. The tool
 * tags combine: a block listed in both the pickaxe tag and the iron tier tag counts as correctly
 * mined only by an iron-or-better pickaxe.
 */
package cl.Obrivio.The_Fallen_God.datagen;

import cl.Obrivio.The_Fallen_God.block.ModBlocks;
import cl.Obrivio.The_Fallen_God.util.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Extends NeoForge's BlockTagsProvider, so the data generator calls addTags and then serialises
 * the builders filled there; the class itself holds no fields.
 */
public class ModBlockTagProvider extends BlockTagsProvider {
    /**
     * The lookup future goes straight to the base class, which waits for it before calling
     * addTags; the helper may be null, as the annotation allows.
     */
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The namespace string tells the base provider which mod owns these files; keys taken from
        // BlockTags keep their minecraft namespace, so those files add entries to the vanilla tags
        // instead of replacing them.
        super(output, lookupProvider, "the_fallen_god", existingFileHelper);
    }

    /**
     * Each tag(key) call returns the builder for that key, and a later call with the same key
     * appends to that builder, so a block can sit under several keys without conflict;
     * ROCA_RODANTE, for example, is in both the pickaxe tag and the stone tier tag. The provider
     * argument is not read here.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {

        // Every stone, ice, sandstone, metal and brick block, with its stairs, slabs, walls,
        // fences, gates, doors, trapdoors, buttons and plates, goes here so pickaxes break it at
        // full speed. This tag sets only the tool type; the tier comes from the NEEDS_ tags below,
        // and a block in neither tier tag, such as HIELO_PURPURA or LADRILLOS_DE_NIEVE, counts as
        // correctly mined by any pickaxe, even a wooden one.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                //Piedras corrompidas
                .add(ModBlocks.ROCA_RODANTE.get())
                .add(ModBlocks.MINERAL_ENDEMONIADO.get())
                .add(ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO.get())

                .add(ModBlocks.PIEDRA_CORROMPIDA.get())
                .add(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get())

                .add(ModBlocks.ADOQUIN_CORROMPIDO.get())
                .add(ModBlocks.ADOQUIN_PROFUNDO_CORROMPIDO.get())

                //Hielos
                .add(ModBlocks.HIELO_CORRUPTO.get())
                .add(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get())
                .add(ModBlocks.HIELO_PURPURA.get())

                //Arenas
                .add(ModBlocks.ARENISCA_CORRUPTA.get())
                .add(ModBlocks.ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get())
                .add(ModBlocks.ARENA_CINCELADA_CORRUPTA.get())

                //Bloques
                .add(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get())
                .add(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get())

                .add(ModBlocks.LOSA_ENDEMONIADA.get())
                .add(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.PARED_ENDEMONIADA.get())
                .add(ModBlocks.PARED_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.VALLA_ENDEMONIADA.get())
                .add(ModBlocks.VALLA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.BOTON_ENDEMONIADO.get())
                .add(ModBlocks.ESCALON_ENDEMONIADO.get())
                .add(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO.get())
                .add(ModBlocks.BOTON_ENDEMONIADO_ANTIGUO.get())

                .add(ModBlocks.PLACA_ENDEMONIADA.get())
                .add(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.PUERTA_ENDEMONIADA.get())
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA.get())
                .add(ModBlocks.PUERTA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_CORRUPTOS.get())

                .add(ModBlocks.BLOQUE_ENDEMONIADO.get())

                //Concretos

                .add(ModBlocks.ESCALON_CORRUPTO.get())
                .add(ModBlocks.LOSA_CORRUPTA.get())
                .add(ModBlocks.PARED_CORRUPTA.get())


                .add(ModBlocks.ESCALON_DE_ARENISCA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_ARENISCA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_ARENISCA_CORRUPTA.get())

                .add(ModBlocks.ESCALON_DE_ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_ARENISCA_LISA_CORRUPTA.get())

                .add(ModBlocks.ESCALON_DE_ARENISCA_CORTADA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_ARENISCA_CORTADA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_ARENISCA_CORTADA_CORRUPTA.get())

                .add(ModBlocks.LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA.get())

                .add(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA_ROJA.get())

                .add(ModBlocks.LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_NIEVE.get())

                .add(ModBlocks.LADRILLOS_DE_HIELO.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_HIELO.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_HIELO.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_HIELO.get())








                ;



        // Both wood sets, corrupt and persea, plus CACTUS_RODANTE, break fastest with an axe; none
        // of these blocks appears in a tier tag, so any axe counts as the correct tool.
        tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlocks.CACTUS_RODANTE.get())

                .add(ModBlocks.CORRUPT_LOG.get())
                .add(ModBlocks.CORRUPT_WOOD.get())
                .add(ModBlocks.CORRUPT_PLANKS.get())
                .add(ModBlocks.STRIPPED_CORRUPT_LOG.get())
                .add(ModBlocks.STRIPPED_CORRUPT_WOOD.get())
                .add(ModBlocks.ESCALON_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.BOTON_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PLACA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.VALLA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PUERTA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PUERTA_CHICA_DE_MADERA_CORRUPTA.get())

                .add(ModBlocks.PERSEA_LOG.get())
                .add(ModBlocks.PERSEA_WOOD.get())
                .add(ModBlocks.PERSEA_PLANKS.get())
                .add(ModBlocks.STRIPPED_PERSEA_LOG.get())
                .add(ModBlocks.STRIPPED_PERSEA_WOOD.get())
                .add(ModBlocks.ESCALON_DE_MADERA_PERSEA.get())
                .add(ModBlocks.LOSA_DE_MADERA_PERSEA.get())
                .add(ModBlocks.BOTON_DE_MADERA_PERSEA.get())
                .add(ModBlocks.PLACA_DE_MADERA_PERSEA.get())
                .add(ModBlocks.VALLA_DE_MADERA_PERSEA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_PERSEA.get())
                .add(ModBlocks.PARED_DE_MADERA_PERSEA.get())
                .add(ModBlocks.PUERTA_PERSEA.get())
                .add(ModBlocks.PUERTA_CHICA_PERSEA.get())

        ;

        // ARENA_CORRUPTA is the only shovel block; it also joins the sand tag further down.
        tag(BlockTags.MINEABLE_WITH_SHOVEL)
                .add(ModBlocks.ARENA_CORRUPTA.get())
        ;

        // Wooden and gold tools treat this tier tag as incorrect, so these blocks need stone or
        // better. Example: LOSA_ENDEMONIADA_ANTIGUA is here while LOSA_ENDEMONIADA is in the iron
        // tag below, so a stone pickaxe counts as correct for the old slab but not for the new
        // one.
        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(ModBlocks.ROCA_RODANTE.get())

                //Concretos
                .add(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_CORRUPTOS.get())

                //Ruinas
                .add(ModBlocks.PUERTA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PARED_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.VALLA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO.get())
                .add(ModBlocks.BOTON_ENDEMONIADO_ANTIGUO.get())
                .add(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA.get())

        ;

        // Stone, wooden and gold tools all treat this tag as incorrect, so these blocks need an
        // iron-or-better pickaxe. BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS is listed here, not with
        // the other ANTIGUA variants in the stone tag above, so it keeps the iron requirement.
        tag(BlockTags.NEEDS_IRON_TOOL)
                .add(ModBlocks.MINERAL_ENDEMONIADO.get())
                .add(ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO.get())
                .add(ModBlocks.PIEDRA_CORROMPIDA.get())
                .add(ModBlocks.ADOQUIN_CORROMPIDO.get())
                .add(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get())
                .add(ModBlocks.ADOQUIN_PROFUNDO_CORROMPIDO.get())
                .add(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get())
                .add(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get())
                .add(ModBlocks.BLOQUE_ENDEMONIADO.get())

                //Concretos parte 2
                .add(ModBlocks.LOSA_ENDEMONIADA.get())
                .add(ModBlocks.PARED_ENDEMONIADA.get())
                .add(ModBlocks.VALLA_ENDEMONIADA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA.get())
                .add(ModBlocks.BOTON_ENDEMONIADO.get())
                .add(ModBlocks.ESCALON_ENDEMONIADO.get())
                .add(ModBlocks.BOTON_ENDEMONIADO.get())
                .add(ModBlocks.PLACA_ENDEMONIADA.get())

                .add(ModBlocks.PUERTA_ENDEMONIADA.get())
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA.get())

                //Concretos

                .add(ModBlocks.ESCALON_CORRUPTO.get())
                .add(ModBlocks.LOSA_CORRUPTA.get())
                .add(ModBlocks.PARED_CORRUPTA.get())



        ;

        // Fence blocks read this tag when deciding which neighbours to join, so all four fences
        // here, stone-like and wooden, are grouped with vanilla fences.
        tag(BlockTags.FENCES)
                .add(ModBlocks.VALLA_ENDEMONIADA.get())
                .add(ModBlocks.VALLA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.VALLA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.VALLA_DE_MADERA_PERSEA.get())
        ;

        // The gate for each of the four fence materials above goes here, so checks that query the
        // gate tag treat these blocks as vanilla gates do.
        tag(BlockTags.FENCE_GATES)
                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PORTON_PARA_VALLA_DE_MADERA_PERSEA.get())
        ;

        // Walls join any neighbour in this tag, so each wall here, stone, sandstone, brick or
        // wood, links up with every other wall, vanilla ones included. The materials match the
        // slab and stair lists below one for one.
        tag(BlockTags.WALLS)
                .add(ModBlocks.PARED_ENDEMONIADA.get())
                .add(ModBlocks.PARED_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.PARED_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_CORRUPTOS.get())

                .add(ModBlocks.PARED_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_MADERA_PERSEA.get())

                .add(ModBlocks.PARED_DE_ARENISCA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.PARED_DE_ARENISCA_CORTADA_CORRUPTA.get())

                .add(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.PARED_DE_LADRILLOS_DE_HIELO.get())


        ;

        // One slab per material, the same material set as the wall and stair lists; a slab missing
        // here would still work as a block but would not match anything that selects slabs by this
        // tag.
        tag(BlockTags.SLABS)
                .add(ModBlocks.LOSA_ENDEMONIADA.get())
                .add(ModBlocks.LOSA_ENDEMONIADA_ANTIGUA.get())

                .add(ModBlocks.LOSA_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.LOSA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_MADERA_PERSEA.get())

                .add(ModBlocks.LOSA_DE_ARENISCA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.LOSA_DE_ARENISCA_CORTADA_CORRUPTA.get())

                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.LOSA_DE_LADRILLOS_DE_HIELO.get())

        ;

        // One stair block per material, kept in the same order of groups as the slab list so the
        // two can be checked side by side.
        tag(BlockTags.STAIRS)
                .add(ModBlocks.ESCALON_ENDEMONIADO.get())
                .add(ModBlocks.ESCALON_ENDEMONIADO_ANTIGUO.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_CORRUPTOS.get())
                .add(ModBlocks.ESCALON_CORRUPTO.get())
                .add(ModBlocks.ESCALON_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.ESCALON_DE_MADERA_PERSEA.get())

                .add(ModBlocks.ESCALON_DE_ARENISCA_CORRUPTA.get())
                .add(ModBlocks.ESCALON_DE_ARENISCA_LISA_CORRUPTA.get())
                .add(ModBlocks.ESCALON_DE_ARENISCA_CORTADA_CORRUPTA.get())

                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_ARENA_ROJA.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_NIEVE.get())
                .add(ModBlocks.ESCALON_DE_LADRILLOS_DE_HIELO.get())
        ;

        // Four pressure plates: the two demon-stone ones and the two wooden ones.
        tag(BlockTags.PRESSURE_PLATES)
                .add(ModBlocks.PLACA_ENDEMONIADA.get())
                .add(ModBlocks.PLACA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PLACA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PLACA_DE_MADERA_PERSEA.get())
        ;


        // Buttons follow the same four materials as the plates: demon stone, its old variant and
        // the two woods.
        tag(BlockTags.BUTTONS)
                .add(ModBlocks.BOTON_ENDEMONIADO.get())
                .add(ModBlocks.BOTON_ENDEMONIADO_ANTIGUO.get())
                .add(ModBlocks.BOTON_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.BOTON_DE_MADERA_PERSEA.get())
        ;

        // Only full doors go here; the PUERTA_CHICA blocks are listed under trapdoors below
        // instead.
        tag(BlockTags.DOORS)
                .add(ModBlocks.PUERTA_ENDEMONIADA.get())
                .add(ModBlocks.PUERTA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PUERTA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PUERTA_PERSEA.get())

        ;

        // Each PUERTA_CHICA block matches a door above by material, and all four are tagged as
        // trapdoors.
        tag(BlockTags.TRAPDOORS)
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA.get())
                .add(ModBlocks.PUERTA_CHICA_ENDEMONIADA_ANTIGUA.get())
                .add(ModBlocks.PUERTA_CHICA_DE_MADERA_CORRUPTA.get())
                .add(ModBlocks.PUERTA_CHICA_PERSEA.get())
        ;

        // Puts the shovel block from above into vanilla's sand group, so vanilla checks that read
        // this tag treat it as sand.
        tag(BlockTags.SAND)
                .add(ModBlocks.ARENA_CORRUPTA.get())
        ;

        // BLOQUE_DE_CESPED_CORRUPTO is in no mining tag here; it joins only the dirt group.
        tag(BlockTags.DIRT)
                .add(ModBlocks.BLOQUE_DE_CESPED_CORRUPTO.get())
        ;

        // The same three ice blocks that the pickaxe tag lists under its ice comment.
        tag(BlockTags.ICE)
                .add(ModBlocks.HIELO_CORRUPTO.get())
                .add(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get())
                .add(ModBlocks.HIELO_PURPURA.get())
        ;

        // Leaves are placed in no tool tag here, only in vanilla's leaves group.
        tag(BlockTags.LEAVES)
                .add(ModBlocks.PERSEA_LEAVES.get())
                .add(ModBlocks.CORRUPT_LEAVES.get())
        ;

        // Nests the whole diamond tier tag instead of copying its entries, so blocks that any pack
        // later adds to that tag also need the corrupt tier once tags load.
        tag(ModTags.Blocks.NEEDS_CORRUPT_TOOL).addTags(BlockTags.NEEDS_DIAMOND_TOOL);

        // The result is the netherite incorrect set minus everything reached through
        // NEEDS_CORRUPT_TOOL, so a block that needs diamond never counts as incorrect for the
        // corrupt tier, even if the netherite set lists it. The removal names a tag, not its
        // entries, so it applies at load time against the merged contents.
        tag(ModTags.Blocks.INCORRECT_FOR_CORRUPT_TOOL).addTags(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                .remove(ModTags.Blocks.NEEDS_CORRUPT_TOOL); //El .remove remueve un tag dentro de este tag

        // Mod blocks only: one stone, two ices and two sandstones. MINERAL_ENDEMONIADO_PROFUNDO
        // and PIEDRA_PROFUNDA_CORROMPIDA go under the separate PROFUNDO key below instead.
        tag(ModTags.Blocks.BLOQUE_CORROMPIBLE)
                .add(ModBlocks.PIEDRA_CORROMPIDA.get())
                .add(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get())
                .add(ModBlocks.HIELO_PURPURA.get())

                .add(ModBlocks.ARENISCA_CORRUPTA.get())
                .add(ModBlocks.ARENISCA_LISA_CORRUPTA.get())
        ;

        // Holds the two PROFUNDO mod blocks kept apart from BLOQUE_CORROMPIBLE above.
        tag(ModTags.Blocks.BLOQUE_CORROMPIBLE_PROFUNDO)
                .add(ModBlocks.MINERAL_ENDEMONIADO_PROFUNDO.get())
                .add(ModBlocks.PIEDRA_PROFUNDA_CORROMPIDA.get())
        ;

        // Vanilla blocks only; Blocks constants are plain block instances, so these entries need
        // no get() and do not depend on mod registration.
        tag(ModTags.Blocks.BLOQUES_CORROMPIBLES)
                .add(Blocks.STONE)
                .add(Blocks.DEEPSLATE)
                .add(Blocks.END_STONE)
                .add(Blocks.NETHERRACK)
        ;

        // Mixes two vanilla sandstones, referenced directly, with two mod sandstones resolved
        // through get(); the mod pair is also in BLOQUE_CORROMPIBLE, so one block can match both
        // keys.
        tag(ModTags.Blocks.REEMPLAZABLE_DESIERTO_CUEVA)
                .add(Blocks.SANDSTONE)
                .add(Blocks.SMOOTH_SANDSTONE)
                .add(ModBlocks.ARENISCA_CORRUPTA.get())
                .add(ModBlocks.ARENISCA_LISA_CORRUPTA.get())
        ;

        // Built like the desert key: two vanilla ices plus HIELO_CORRUPTO_COMPACTADO and
        // HIELO_PURPURA, which BLOQUE_CORROMPIBLE also holds.
        tag(ModTags.Blocks.REEMPLAZABLE_TUNDRA_CUEVA)
                .add(Blocks.BLUE_ICE)
                .add(Blocks.PACKED_ICE)
                .add(ModBlocks.HIELO_CORRUPTO_COMPACTADO.get())
                .add(ModBlocks.HIELO_PURPURA.get())
        ;

        // Only the log and wood blocks, stripped or not, of both trees go here; planks, leaves and
        // other family blocks are left out. Vanilla's logs tag includes this one, so these blocks
        // also count as logs.
        tag(BlockTags.LOGS_THAT_BURN)
                .add(ModBlocks.CORRUPT_LOG.get())
                .add(ModBlocks.CORRUPT_WOOD.get())
                .add(ModBlocks.STRIPPED_CORRUPT_LOG.get())
                .add(ModBlocks.STRIPPED_CORRUPT_WOOD.get())
                .add(ModBlocks.PERSEA_LOG.get())
                .add(ModBlocks.PERSEA_WOOD.get())
                .add(ModBlocks.STRIPPED_PERSEA_LOG.get())
                .add(ModBlocks.STRIPPED_PERSEA_WOOD.get())
        ;

    }
}
