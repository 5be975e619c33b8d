/*
 * Declares the blocks of the the_fallen_god namespace as static DeferredBlock handles and, through
 * registerBlock, a BlockItem with the same id for most of them. Each field initializer passes a
 * supplier either to registerBlock or straight to BLOCKS.register. Nothing is built until NeoForge
 * fires its block registry event, after register(IEventBus) has attached BLOCKS to the mod bus,
 * and then the suppliers run in the order they were queued. Property chains set hardness, blast
 * resistance, sound, light, occlusion and drop rules, while anonymous subclasses add a translated
 * tooltip line or fixed fire values. Stairs read their base block through another handle's get(),
 * so declaration order matters, and BLOCKS has to be initialized before any other field.
 */
package cl.Obrivio.The_Fallen_God.block;

import cl.Obrivio.The_Fallen_God.block.custom.AltarCorrupto;
import cl.Obrivio.The_Fallen_God.block.custom.AltarMazmorraBlock;
import cl.Obrivio.The_Fallen_God.block.custom.BarreraMazmorraBlock;
import cl.Obrivio.The_Fallen_God.block.custom.BloqueCespedCorrupto;
import cl.Obrivio.The_Fallen_God.block.custom.BloqueCorrupto;
import cl.Obrivio.The_Fallen_God.block.custom.BloqueMazmorra;
import cl.Obrivio.The_Fallen_God.block.custom.BloqueTrampa;
import cl.Obrivio.The_Fallen_God.block.custom.CactusCorrupto;
import cl.Obrivio.The_Fallen_God.block.custom.CactusRodante;
import cl.Obrivio.The_Fallen_God.block.custom.GuardianTableBlock;
import cl.Obrivio.The_Fallen_God.block.custom.IceSpikeBlock;
import cl.Obrivio.The_Fallen_God.block.custom.InstaTNT;
import cl.Obrivio.The_Fallen_God.block.custom.LemonPro;
import cl.Obrivio.The_Fallen_God.block.custom.MalahierbaPro;
import cl.Obrivio.The_Fallen_God.block.custom.Mesa;
import cl.Obrivio.The_Fallen_God.block.custom.ModFlammableRotatedPillarBlock;
import cl.Obrivio.The_Fallen_God.block.custom.RocaRodante;
import cl.Obrivio.The_Fallen_God.block.custom.Silla;
import cl.Obrivio.The_Fallen_God.block.custom.TomatePro;
import cl.Obrivio.The_Fallen_God.block.custom.TrapCraftingTableBlock;
import cl.Obrivio.The_Fallen_God.block.custom.VillagerSpawnerBlock;
import cl.Obrivio.The_Fallen_God.item.ModItems;
import cl.Obrivio.The_Fallen_God.worldgen.tree.ModTreeGrowers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Item.TooltipContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state. The field initializers run once, when the class is first loaded, so the
 * first access to any member queues every entry below with BLOCKS in textual order.
 */
public class ModBlocks {
    /**
     * Must stay the first static field. Every initializer below calls registerBlock or
     * BLOCKS.register, and Java runs static initializers from top to bottom, so a field placed
     * above this one would see BLOCKS as null and class loading would fail. The string is the
     * namespace put in front of each id, so "roca_rodante" becomes the_fallen_god:roca_rodante.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("the_fallen_god");

    /**
     * Hardness 2.5 and blast resistance 6. Because drops require the correct tool, and which tool
     * counts is decided by block tags rather than here, mining by hand drops nothing and is slow:
     * progress per tick is 1 / 2.5 / 100 = 0.004, so 250 ticks, or 12.5 seconds. noOcclusion keeps
     * neighbouring faces drawn, which matters when the model does not fill the whole cube.
     */
    public static final DeferredBlock<Block> ROCA_RODANTE = registerBlock("roca_rodante",
                     () -> new RocaRodante(BlockBehaviour.Properties.of()
                    .strength(2.5f,6)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .sound(SoundType.STONE)){
                    // The registered object is an anonymous subclass of RocaRodante. It passes
                    // instanceof RocaRodante, but getClass() is not RocaRodante.class, so code
                    // that compares classes directly will not match it.
                    @Override
                    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                        // BlockItem forwards its hover text to the block, so this line appears on
                        // the item in inventories. The key is looked up in the language files when
                        // the tooltip is drawn, and if the key is missing the raw key text is
                        // shown.
                        tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.roca_rodante.tooltip"));

                        // Runs after the custom line, so anything the superclass adds is listed
                        // below it. Swapping the two calls would only change the order of the
                        // tooltip lines.
                        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                    }
            });

    /**
     * Hardness 2.5 but blast resistance only 3.0, and no tool requirement, so drops do not depend
     * on the tool. isViewBlocking returns false for every state, so the in-wall screen overlay is
     * not shown when the camera is inside this block.
     */
    public static final DeferredBlock<Block> CACTUS_RODANTE = registerBlock("cactus_rodante",
            () -> new CactusRodante(BlockBehaviour.Properties.of()
                    .strength(2.5f,3.0F)
                    .noOcclusion()
                    .isViewBlocking((state, level, pos) -> false)
                    .sound(SoundType.SPORE_BLOSSOM)){
                // A second anonymous subclass, this time of CactusRodante. The same instanceof and
                // getClass() rule as for the rolling stone above applies.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Has its own key, separate from the roca_rodante one, so each of the two
                    // needs its own language entry.
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.cactus_rodante.tooltip"));

                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * ofFullCopy takes every property of vanilla cactus, such as hardness, sound, the random-tick
     * flag and collision settings, but only properties. Growth and contact damage live in the
     * vanilla cactus class, so here they exist only if CactusCorrupto inherits or writes them.
     */
    public static final DeferredBlock<Block> CACTUS_CORRUPTO = registerBlock("cactus_corrupto",
            ()-> new CactusCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.CACTUS)));

    /**
     * Starts from the moss block's properties, and each later call replaces one of them: hardness
     * and resistance both become 0.1, the sound is MOSS, and PushReaction.DESTROY makes a piston
     * break the block instead of moving it. requiresCorrectToolForDrops means a tool that its tags
     * do not accept breaks it with no drop.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CESPED_CORRUPTO = registerBlock("bloque_de_cesped_corrupto",
            ()-> new BloqueCespedCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK)
                    .strength(0.1F)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.MOSS)
                    .pushReaction(PushReaction.DESTROY)
                    .lightLevel((state) -> {
                            // Every state emits light level 3 on the 0 to 15 scale, falling by one
                            // per block of distance, so the light is gone three blocks away. The
                            // lambda ignores the state, so no block property can change this
                            // value.
                            return 3;
    })));

    /**
     * A plain Block; the anonymous subclass only adds the tooltip. Hardness 2, resistance 6,
     * netherite sound. Its default state is the base of ESCALON_ENDEMONIADO, so swapping this
     * block for one with a different default state changes that stair's base as well.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_LINGOTES_ENDEMONIADOS = registerBlock("bloque_de_lingotes_endemoniados",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(2, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)){
                // Overrides only the tooltip method, so every other behaviour is that of a plain
                // Block with the properties above.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Follows the pattern tooltip.the_fallen_god.<id>.tooltip, but the key and the
                    // id are separate strings. Renaming one does not rename the other, and the
                    // language file matches only the key.
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.bloque_de_lingotes_endemoniados.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same form as the block above with lower numbers: hardness 1 and resistance 3. By hand,
     * progress is 1 / 1 / 100 per tick, so 100 ticks or five seconds, and nothing drops because
     * the correct tool is required.
     */
    public static final DeferredBlock<Block> BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS = registerBlock("bloque_antiguo_de_lingotes_endemoniados",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(1, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)){
                // Tooltip-only subclass, as on the newer ingot block.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.bloque_antiguo_de_lingotes_endemoniados.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Hardness 1.5, resistance 6, nether brick sound. ESCALON_DE_LADRILLOS_CORRUPTOS further down
     * uses this block's default state as its base.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_CORROMPIDA = registerBlock("ladrillos_de_piedra_corrompida",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHER_BRICKS)){
                // Tooltip-only subclass; the key repeats the block id.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.ladrillos_de_piedra_corrompida.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Hardness 2.5, resistance 6, deepslate brick sound. ESCALON_CORRUPTO takes this block's
     * default state as its base.
     */
    public static final DeferredBlock<Block> BLOQUE_ENDEMONIADO = registerBlock("bloque_endemoniado",
            () -> new Block(BlockBehaviour.Properties.of()
                    .strength(2.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE_BRICKS)){
                // Tooltip-only subclass; its key ends in bloque_endemoniado.tooltip.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.bloque_endemoniado.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * First of the BloqueCorrupto entries. They differ only in the properties passed in, so any
     * behaviour that sets them apart from a plain block is in that class. Hardness 1.5, resistance
     * 6, netherrack sound.
     */
    public static final DeferredBlock<Block> PIEDRA_CORROMPIDA = registerBlock("piedra_corrompida",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERRACK)));

    /**
     * The id string, not the field name, is what saved worlds store and what names the model, loot
     * table and lang entries. Changing the string leaves blocks already placed with no match.
     */
    public static final DeferredBlock<Block> ADOQUIN_CORROMPIDO = registerBlock("adoquin_corrompido",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERRACK)));

    /**
     * Hardness 3.5 instead of 1.5. With the right tool, progress per tick is speed / hardness /
     * 30, so at equal tool speed this block takes 3.5 / 1.5, about 2.3 times, as long as
     * PIEDRA_CORROMPIDA.
     */
    public static final DeferredBlock<Block> PIEDRA_PROFUNDA_CORROMPIDA = registerBlock("piedra_profunda_corrompida",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(3.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE)));

    /**
     * Data files and worlds use the id "adoquin_profundo_corrompido".
     */
    public static final DeferredBlock<Block> ADOQUIN_PROFUNDO_CORROMPIDO = registerBlock("adoquin_profundo_corrompido",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(3.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE)));

    /**
     * Copies vanilla sand's properties into a BloqueCorrupto. Falling under gravity is coded in
     * the vanilla falling-block class, not in properties, so whether this block falls depends only
     * on BloqueCorrupto.
     */
    public static final DeferredBlock<Block> ARENA_CORRUPTA = registerBlock("arena_corrupta",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.SAND)));

    /**
     * Hardness 1.5, resistance 6, stone sound. ESCALON_DE_ARENISCA_CORRUPTA uses this block's
     * default state as its base.
     */
    public static final DeferredBlock<Block> ARENISCA_CORRUPTA = registerBlock("arenisca_corrupta",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Same class and same properties as ARENISCA_CORRUPTA. The two can only be told apart by
     * resources found through their ids.
     */
    public static final DeferredBlock<Block> ARENA_CINCELADA_CORRUPTA = registerBlock("arena_cincelada_corrupta",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Base block for the arenisca_lisa stair below, with the same numbers as the other sandstone
     * variants.
     */
    public static final DeferredBlock<Block> ARENISCA_LISA_CORRUPTA = registerBlock("arenisca_lisa_corrupta",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Base block for the arenisca_cortada stair below; hardness 1.5, resistance 6.
     */
    public static final DeferredBlock<Block> ARENISCA_CORTADA_CORRUPTA = registerBlock("arenisca_cortada_corrupta",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));




    /**
     * Copies vanilla ice's properties, low friction included, and adds noOcclusion so faces behind
     * it are still drawn. Melting is handled by the vanilla ice class, which this block is not, so
     * melting does not come with the copy.
     */
    public static final DeferredBlock<Block> HIELO_CORRUPTO = registerBlock("hielo_corrupto",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.ICE)
                    .noOcclusion()
                    ));

    /**
     * Blue ice's properties, whose friction is higher than regular ice's, so entities slide
     * further on it. There is no noOcclusion call, so the copied occlusion setting is kept.
     */
    public static final DeferredBlock<Block> HIELO_PURPURA = registerBlock("hielo_purpura",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.BLUE_ICE)
    ));

    /**
     * Copies packed ice's hardness, friction and occlusion unchanged; only the class differs from
     * vanilla.
     */
    public static final DeferredBlock<Block> HIELO_CORRUPTO_COMPACTADO = registerBlock("hielo_corrupto_compactado",
            () -> new BloqueCorrupto(BlockBehaviour.Properties.ofFullCopy(Blocks.PACKED_ICE)
    ));

    /**
     * Copies sandstone and then replaces hardness, resistance and sound, so what remains from the
     * copy is mostly fields such as map colour. Data files know it as sand_bricks, while Java code
     * uses the field name.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_ARENA = registerBlock("sand_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE)
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Built lazily: get() on LADRILLOS_DE_ARENA runs only when the registry event calls this
     * supplier. DeferredRegister creates entries in the order they were queued, so the base block
     * already exists by then; moving this field above its base would make get() throw for an
     * unbound holder.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_LADRILLOS_DE_ARENA = registerBlock("escalon_de_ladrillos_de_arena",
            () -> new StairBlock(ModBlocks.LADRILLOS_DE_ARENA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.STONE)));

    /**
     * SlabBlock takes no base state, so its own properties define it fully. Hardness 1.5 and
     * resistance 3 match the stair and the base, so every shape of these bricks breaks equally
     * fast.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_LADRILLOS_DE_ARENA = registerBlock("losa_de_ladrillos_de_arena",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * WallBlock keeps its side connections in its state properties, and they update as neighbours
     * change. Which neighbours it joins is decided by vanilla rules and block tags, not here.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_LADRILLOS_DE_ARENA = registerBlock("pared_de_ladrillos_de_arena",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Built the same way as sand_bricks: a copy of SANDSTONE with hardness, resistance and sound
     * replaced. The copy is of plain sandstone, so fields that are not overridden, such as map
     * colour, come from plain sandstone.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_ARENA_ROJA = registerBlock("red_sand_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE)
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Depends on LADRILLOS_DE_ARENA_ROJA being queued first, for the same reason as the sand brick
     * stair.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_LADRILLOS_DE_ARENA_ROJA = registerBlock("escalon_de_ladrillos_de_arena_roja",
            () -> new StairBlock(ModBlocks.LADRILLOS_DE_ARENA_ROJA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.STONE)));

    /**
     * Slab with hardness 1.5 and resistance 3, matching the red sand brick base.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_LADRILLOS_DE_ARENA_ROJA = registerBlock("losa_de_ladrillos_de_arena_roja",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Wall with the red sand brick numbers; its connection logic is vanilla WallBlock's.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_LADRILLOS_DE_ARENA_ROJA = registerBlock("pared_de_ladrillos_de_arena_roja",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Snow block properties with hardness 1.5, resistance 3 and snow sound set explicitly;
     * anything else comes from the copy.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_NIEVE = registerBlock("snow_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.SNOW_BLOCK)
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.SNOW)));

    /**
     * Base is LADRILLOS_DE_NIEVE, so this field must stay below it. Unlike its base, it is built
     * from Properties.of(), so nothing is copied from the snow block.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_LADRILLOS_DE_NIEVE = registerBlock("escalon_de_ladrillos_de_nieve",
            () -> new StairBlock(ModBlocks.LADRILLOS_DE_NIEVE.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.SNOW)));

    /**
     * Slab with the snow brick numbers and snow sound, built from default properties.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_LADRILLOS_DE_NIEVE = registerBlock("losa_de_ladrillos_de_nieve",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.SNOW)));

    /**
     * Wall with the snow brick numbers.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_LADRILLOS_DE_NIEVE = registerBlock("pared_de_ladrillos_de_nieve",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.SNOW)));

    /**
     * Copies blue ice and does not override friction, so entities slide on these bricks as they do
     * on blue ice. The sound is switched to tuff bricks.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_HIELO = registerBlock("ice_bricks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.BLUE_ICE)
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.TUFF_BRICKS)));

    /**
     * Built from Properties.of(), not from a blue ice copy. Unlike its base, the stair keeps
     * default friction, so entities do not slide on it.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_LADRILLOS_DE_HIELO = registerBlock("escalon_de_ladrillos_de_hielo",
            () -> new StairBlock( ModBlocks.LADRILLOS_DE_HIELO.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.TUFF_BRICKS)));

    /**
     * Also from Properties.of(), so it has default friction, unlike LADRILLOS_DE_HIELO.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_LADRILLOS_DE_HIELO = registerBlock("losa_de_ladrillos_de_hielo",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.TUFF_BRICKS)));

    /**
     * Wall with default friction and tuff brick sound.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_LADRILLOS_DE_HIELO = registerBlock("pared_de_ladrillos_de_hielo",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.TUFF_BRICKS)));


    /**
     * DropExperienceBlock rolls UniformInt.of(2, 4) when broken without silk touch: 2, 3 or 4
     * experience points, each with a chance of one in three, for a mean of 3. Hardness 3 by hand
     * needs 300 ticks, and then drops nothing, because the correct tool is required.
     */
    public static final DeferredBlock<Block> MINERAL_ENDEMONIADO = registerBlock("mineral_endemoniado",
            () -> new DropExperienceBlock(UniformInt.of(2,4),BlockBehaviour.Properties.of()
                    .strength(3, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERRACK)){
                // Anonymous DropExperienceBlock that only adds the tooltip; the experience roll is
                // unchanged.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.mineral_endemoniado.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Experience from UniformInt.of(4, 6), so 4, 5 or 6 points with a mean of 5, and hardness 4.
     * Light level 10 for every state lights its surroundings: 9 one block away, 8 two blocks away,
     * down to 0 ten blocks away.
     */
    public static final DeferredBlock<Block> MINERAL_ENDEMONIADO_PROFUNDO = registerBlock("mineral_endemoniado_profundo",
            () -> new DropExperienceBlock(UniformInt.of(4,6),BlockBehaviour.Properties.of()
                    .strength(4, 6)
                    .requiresCorrectToolForDrops()
                    .lightLevel((states) -> 10)
                    .sound(SoundType.DEEPSLATE)){
                // Tooltip-only subclass; the key ends in mineral_endemoniado_profundo.tooltip.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.mineral_endemoniado_profundo.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * StairBlock keeps BLOQUE_DE_LINGOTES_ENDEMONIADOS's default state as its base, but hardness
     * comes from the properties given here: 1.5, while the base has 2.
     */
    public static final DeferredBlock<StairBlock> ESCALON_ENDEMONIADO = registerBlock("escalon_endemoniado",
            () -> new StairBlock(ModBlocks.BLOQUE_DE_LINGOTES_ENDEMONIADOS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Slab with the same numbers as ESCALON_ENDEMONIADO: hardness 1.5, resistance 6.
     */
    public static final DeferredBlock<SlabBlock> LOSA_ENDEMONIADA = registerBlock("losa_endemoniada",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Base is the older ingot block; hardness 1 and resistance 3 equal the base's, so both break
     * equally fast.
     */
    public static final DeferredBlock<StairBlock> ESCALON_ENDEMONIADO_ANTIGUO = registerBlock("escalon_endemoniado_antiguo",
            () -> new StairBlock(ModBlocks.BLOQUE_ANTIGUO_DE_LINGOTES_ENDEMONIADOS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Slab with hardness 1 and resistance 3, matching the older ingot block.
     */
    public static final DeferredBlock<SlabBlock> LOSA_ENDEMONIADA_ANTIGUA = registerBlock("losa_endemoniada_antigua",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Pressure plate on the IRON set type, which supplies its sounds and the rule for which
     * entities press it. Hardness 1, resistance 3 and a required tool, so breaking it by hand
     * drops nothing.
     */
    public static final DeferredBlock<PressurePlateBlock> PLACA_ENDEMONIADA = registerBlock("placa_endemoniada",
            () -> new PressurePlateBlock(BlockSetType.IRON, BlockBehaviour.Properties.of().strength(1,3)
                    .requiresCorrectToolForDrops()));

    /**
     * Button on the IRON set type that stays pressed for 20 ticks, one second at 20 ticks per
     * second. The set type also decides whether arrows can press it, and noCollission lets
     * entities pass through it.
     */
    public static final DeferredBlock<ButtonBlock> BOTON_ENDEMONIADO = registerBlock("boton_endemoniado",
            () -> new ButtonBlock(BlockSetType.IRON, 20, BlockBehaviour.Properties.of().strength(1,3)
                    .requiresCorrectToolForDrops()
                    .noCollission()));

    /**
     * GOLD set type for sounds and activation. Hardness 0.5 by hand gives progress 1 / 0.5 / 100 =
     * 0.02 per tick, so 50 ticks, and no drop, because the correct tool is required.
     */
    public static final DeferredBlock<PressurePlateBlock> PLACA_ENDEMONIADA_ANTIGUA = registerBlock("placa_endemoniada_antigua",
            () -> new PressurePlateBlock(BlockSetType.GOLD, BlockBehaviour.Properties.of().strength(0.5f,3)
                    .requiresCorrectToolForDrops()));

    /**
     * WARPED set type with a 60-tick press, three seconds, which is three times as long as
     * BOTON_ENDEMONIADO's one second.
     */
    public static final DeferredBlock<ButtonBlock> BOTON_ENDEMONIADO_ANTIGUO = registerBlock("boton_endemoniado_antiguo",
            () -> new ButtonBlock(BlockSetType.WARPED, 60, BlockBehaviour.Properties.of().strength(0.5f, 3f)
                    .requiresCorrectToolForDrops()
                    .noCollission()));

    /**
     * Fence with hardness 1.5, resistance 6 and nether brick sound. Its connections live in state
     * properties and follow vanilla fence rules.
     */
    public static final DeferredBlock<FenceBlock> VALLA_ENDEMONIADA = registerBlock("valla_endemoniada",
            () -> new FenceBlock(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * WoodType.WARPED supplies the gate's open and close sounds. There is no sound() call, so
     * breaking and steps use the default stone sound.
     */
    public static final DeferredBlock<FenceGateBlock> PORTON_PARA_VALLA_ENDEMONIADA = registerBlock("porton_para_valla_endemoniada",
            () -> new FenceGateBlock(WoodType.WARPED, BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()));

    /**
     * Wall with hardness 1.5 and resistance 6, like the fence, but with netherite sound instead of
     * nether bricks.
     */
    public static final DeferredBlock<WallBlock> PARED_ENDEMONIADA = registerBlock("pared_endemoniada",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5f, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Older fence: hardness 1, resistance 3, nether brick sound.
     */
    public static final DeferredBlock<FenceBlock> VALLA_ENDEMONIADA_ANTIGUA = registerBlock("valla_endemoniada_antigua",
            () -> new FenceBlock(BlockBehaviour.Properties.of()
                    .strength(1, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * Older gate, also WoodType.WARPED, with the default stone sound for breaking.
     */
    public static final DeferredBlock<FenceGateBlock> PORTON_PARA_VALLA_ENDEMONIADA_ANTIGUA = registerBlock("porton_para_valla_endemoniada_antigua",
            () -> new FenceGateBlock(WoodType.WARPED, BlockBehaviour.Properties.of()
                    .strength(1, 3)
                    .requiresCorrectToolForDrops()));

    /**
     * Older wall: hardness 1, resistance 3, netherite sound.
     */
    public static final DeferredBlock<WallBlock> PARED_ENDEMONIADA_ANTIGUA = registerBlock("pared_endemoniada_antigua",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * The IRON set type makes this door impossible to open by hand; only a redstone signal toggles
     * it. noOcclusion is needed because a door is thinner than a full block and must not hide the
     * faces behind it.
     */
    public static final DeferredBlock<DoorBlock> PUERTA_ENDEMONIADA = registerBlock("puerta_endemoniada",
            () -> new DoorBlock(BlockSetType.IRON, BlockBehaviour.Properties.of().strength(2,6)
                    .requiresCorrectToolForDrops().noOcclusion()));

    /**
     * The field name and the id differ: code uses PUERTA_CHICA_ENDEMONIADA, and data files use
     * trampilla_endemoniada. As an IRON trapdoor it also opens only by redstone.
     */
    public static final DeferredBlock<TrapDoorBlock> PUERTA_CHICA_ENDEMONIADA = registerBlock("trampilla_endemoniada",
                    () -> new TrapDoorBlock(BlockSetType.IRON, BlockBehaviour.Properties.of().strength(1.5f,6)
                            .requiresCorrectToolForDrops().noOcclusion()));

    /**
     * The WARPED set type lets players open this door by hand, unlike the IRON door above.
     */
    public static final DeferredBlock<DoorBlock> PUERTA_ENDEMONIADA_ANTIGUA = registerBlock("puerta_endemoniada_antigua",
            () -> new DoorBlock(BlockSetType.WARPED, BlockBehaviour.Properties.of().strength(1, 3)
                    .requiresCorrectToolForDrops().noOcclusion()));

    /**
     * WARPED trapdoor, opened by hand; its id is trampilla_endemoniada_antigua.
     */
    public static final DeferredBlock<TrapDoorBlock> PUERTA_CHICA_ENDEMONIADA_ANTIGUA = registerBlock("trampilla_endemoniada_antigua",
            () -> new TrapDoorBlock(BlockSetType.WARPED, BlockBehaviour.Properties.of().strength(1, 3)
                    .requiresCorrectToolForDrops().noOcclusion()));


    /**
     * Stair over LADRILLOS_DE_PIEDRA_CORROMPIDA, matching its hardness 1.5, resistance 6 and
     * sound; it must stay below that base.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_LADRILLOS_CORRUPTOS = registerBlock("escalon_de_ladrillos_corruptos",
            () -> new StairBlock(ModBlocks.LADRILLOS_DE_PIEDRA_CORROMPIDA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.NETHER_BRICKS)));

    /**
     * Slab with the corrupted brick numbers and nether brick sound.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_LADRILLOS_CORRUPTOS = registerBlock("losa_de_ladrillos_corruptos",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * Wall with the corrupted brick numbers.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_LADRILLOS_CORRUPTOS = registerBlock("pared_de_ladrillos_corruptos",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * Stair over BLOQUE_ENDEMONIADO; hardness is 1.5 here, while the base has 2.5.
     */
    public static final DeferredBlock<StairBlock> ESCALON_CORRUPTO = registerBlock("escalon_corrupto",
            () -> new StairBlock(ModBlocks.BLOQUE_ENDEMONIADO.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.DEEPSLATE_BRICKS)));

    /**
     * Slab with deepslate brick sound, hardness 1.5 and resistance 6.
     */
    public static final DeferredBlock<SlabBlock> LOSA_CORRUPTA = registerBlock("losa_corrupta",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE_BRICKS)));

    /**
     * Wall matching the slab above.
     */
    public static final DeferredBlock<WallBlock> PARED_CORRUPTA = registerBlock("pared_corrupta",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.DEEPSLATE_BRICKS)));

    /**
     * Stair over ARENISCA_CORRUPTA, which is queued far above, so the ordering rule holds.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_ARENISCA_CORRUPTA = registerBlock("escalon_de_arenisca_corrupta",
            () -> new StairBlock(ModBlocks.ARENISCA_CORRUPTA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.STONE)));

    /**
     * Slab with the corrupted sandstone numbers.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_ARENISCA_CORRUPTA = registerBlock("losa_de_arenisca_corrupta",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Wall with the corrupted sandstone numbers.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_ARENISCA_CORRUPTA = registerBlock("pared_de_arenisca_corrupta",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Stair over ARENISCA_LISA_CORRUPTA.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_ARENISCA_LISA_CORRUPTA = registerBlock("escalon_de_arenisca_lisa_corrupta",
            () -> new StairBlock(ModBlocks.ARENISCA_LISA_CORRUPTA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.STONE)));

    /**
     * Slab for the arenisca_lisa family.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_ARENISCA_LISA_CORRUPTA = registerBlock("losa_de_arenisca_lisa_corrupta",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Wall for the arenisca_lisa family.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_ARENISCA_LISA_CORRUPTA = registerBlock("pared_de_arenisca_lisa_corrupta",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));



    /**
     * Stair over ARENISCA_CORTADA_CORRUPTA.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_ARENISCA_CORTADA_CORRUPTA = registerBlock("escalon_de_arenisca_cortada_corrupta",
            () -> new StairBlock(ModBlocks.ARENISCA_CORTADA_CORRUPTA.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 6)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.STONE)));

    /**
     * Slab for the arenisca_cortada family.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_ARENISCA_CORTADA_CORRUPTA = registerBlock("losa_de_arenisca_cortada_corrupta",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Wall for the arenisca_cortada family.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_ARENISCA_CORTADA_CORRUPTA = registerBlock("pared_de_arenisca_cortada_corrupta",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 6)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.STONE)));

    /**
     * Registered through BLOCKS.register, not registerBlock, so no BlockItem with this id is
     * queued here. The beetroot properties bring no collision, random ticks, instant breaking and
     * destruction by pistons; how it grows is up to TomatePro, since only properties are copied.
     */
    public static final DeferredBlock<Block> BROTE_DE_TOMATE = ModBlocks.BLOCKS.register(
            "brote_de_tomate", () -> new TomatePro(BlockBehaviour.Properties.ofFullCopy(Blocks.BEETROOTS)));

    /**
     * Also skips registerBlock, so no item is queued. Copies nether wart's properties: random
     * ticks, no collision and destruction by pistons.
     */
    public static final DeferredBlock<Block> BROTE_DE_MALAHIERBA = ModBlocks.BLOCKS.register(
            "brote_de_malahierba", () -> new MalahierbaPro(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART)));

    /**
     * Also skips registerBlock. Copies the sweet berry bush's properties, random ticks included;
     * any slowing or damage on contact comes from LemonPro, not from the copy.
     */
    public static final DeferredBlock<Block> ARBUSTO_DE_LIMON = ModBlocks.BLOCKS.register(
            "arbusto_de_limon", () -> new LemonPro(BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH)));

    /**
     * Jungle log properties passed to ModFlammableRotatedPillarBlock, which decides the log's fire
     * values and any other behaviour.
     */
    public static final DeferredBlock<Block> CORRUPT_LOG = registerBlock("corrupt_log",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LOG)));

    /**
     * Wood variant built the same way from jungle wood properties.
     */
    public static final DeferredBlock<Block> CORRUPT_WOOD = registerBlock("corrupt_wood",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_WOOD)));

    /**
     * Stripped log from stripped jungle log properties.
     */
    public static final DeferredBlock<Block> STRIPPED_CORRUPT_LOG = registerBlock("stripped_corrupt_log",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_JUNGLE_LOG)));

    /**
     * Stripped wood from stripped jungle wood properties.
     */
    public static final DeferredBlock<Block> STRIPPED_CORRUPT_WOOD = registerBlock("stripped_corrupt_wood",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_JUNGLE_WOOD)));

    /**
     * Jungle plank properties in a plain Block. Vanilla keeps burn values in a table keyed by its
     * own blocks, and this new block is not in it, so the three overrides below supply them;
     * without them fire would neither catch on it nor consume it.
     */
    public static final DeferredBlock<Block> CORRUPT_PLANKS = registerBlock("corrupt_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_PLANKS)) {
        // True for every face, so fire next to any side can catch.
        @Override
        public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return true;
        }

        // 20 is how readily the block is consumed once burning, the same number vanilla gives its
        // planks.
        @Override
        public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 20;
        }

        // 5 is how readily nearby fire spreads onto it, again the plank value; a higher number
        // would let fire reach it sooner.
        @Override
        public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 5;
        }
    });

    /**
     * Copies jungle leaves. LeavesBlock tracks the distance to the nearest block in the logs tag
     * and decays once that distance reaches 7 unless the leaves are persistent, so the logs above
     * keep these leaves alive only if they are in that tag. Fire values are overridden for the
     * same reason as the planks.
     */
    public static final DeferredBlock<Block> CORRUPT_LEAVES = registerBlock("corrupt_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LEAVES)) {
        // Every face can catch fire.
        @Override
        public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return true;
        }

        // 60, three times the plank value of 20, so burning leaves are used up faster than planks.
        @Override
        public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 60;
        }

        // 30, six times the plank value of 5, so fire spreads onto leaves far more readily.
        @Override
        public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 30;
        }
    });

    /**
     * SaplingBlock asks ModTreeGrowers.CORRUPTWOOD which tree feature to place when it grows. The
     * jungle sapling properties give it random ticks, no collision and instant breaking.
     */
    public static final DeferredBlock<Block> CORRUPT_SAPLING_TREE = registerBlock("corrupt_sapling_tree",
            () -> new SaplingBlock(ModTreeGrowers.CORRUPTWOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_SAPLING)));


    /**
     * Oak log properties; the fire values and other behaviour come from
     * ModFlammableRotatedPillarBlock.
     */
    public static final DeferredBlock<Block> PERSEA_LOG = registerBlock("persea_log",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));

    /**
     * Wood variant of the same tree, from oak wood properties.
     */
    public static final DeferredBlock<Block> PERSEA_WOOD = registerBlock("persea_wood",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD)));

    /**
     * Stripped log from stripped oak log properties.
     */
    public static final DeferredBlock<Block> STRIPPED_PERSEA_LOG = registerBlock("stripped_persea_log",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)));

    /**
     * Stripped wood from stripped oak wood properties.
     */
    public static final DeferredBlock<Block> STRIPPED_PERSEA_WOOD = registerBlock("stripped_persea_wood",
            () -> new ModFlammableRotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_WOOD)));

    /**
     * Oak plank copy with the same burn values as CORRUPT_PLANKS, 20 to be consumed and 5 to
     * catch. It is the base of ESCALON_DE_MADERA_PERSEA.
     */
    public static final DeferredBlock<Block> PERSEA_PLANKS = registerBlock("persea_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)) {
        // Same reason as the other planks: the vanilla burn table does not know this block.
        @Override
        public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return true;
        }

        @Override
        public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 20;
        }

        @Override
        public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 5;
        }
    });

    /**
     * Oak leaves copy with the leaf burn values 60 and 30; decay follows the same logs-tag
     * distance rule as CORRUPT_LEAVES.
     */
    public static final DeferredBlock<Block> PERSEA_LEAVES = registerBlock("persea_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)) {
        // Every face can catch fire.
        @Override
        public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return true;
        }

        @Override
        public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 60;
        }

        @Override
        public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
            return 30;
        }
    });

    /**
     * Grows through ModTreeGrowers.PERSEAWOOD; the properties are copied from the oak sapling.
     */
    public static final DeferredBlock<Block> PERSEA_SAPLING = registerBlock("persea_sapling",
            () -> new SaplingBlock(ModTreeGrowers.PERSEAWOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));


    /**
     * Stair over CORRUPT_PLANKS. The anonymous subclass repeats the burn values 20 and 5, because
     * these methods are not taken from the base state.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_MADERA_CORRUPTA = registerBlock("escalon_de_madera_corrupta",
            () -> new StairBlock(ModBlocks.CORRUPT_PLANKS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.WOOD)){
                // Without this override the stair would not be flammable even though its base
                // planks are.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Slab with plank numbers and wood sound; it is flammable only because of the overrides below.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_MADERA_CORRUPTA = registerBlock("losa_de_madera_corrupta",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Same fire values as the stair.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * JUNGLE set type, which uses the wooden rule under which any entity, dropped items included,
     * presses the plate. Hardness 1.5, resistance 3.
     */
    public static final DeferredBlock<PressurePlateBlock> PLACA_DE_MADERA_CORRUPTA = registerBlock("placa_de_madera_corrupta",
            () -> new PressurePlateBlock(BlockSetType.JUNGLE, BlockBehaviour.Properties.of().strength(1.5F,3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides as on the other corrupt wood pieces.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Wooden JUNGLE set type, so arrows can press it. It stays down for 20 ticks, one second,
     * rather than the 30 ticks vanilla wooden buttons use.
     */
    public static final DeferredBlock<ButtonBlock> BOTON_DE_MADERA_CORRUPTA = registerBlock("boton_de_madera_corrupta",
            () -> new ButtonBlock(BlockSetType.JUNGLE, 20, BlockBehaviour.Properties.of().strength(1.5F,3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)
                    .noCollission()) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Fence with wood sound and hardness 1.5; the overrides make it burn like the planks.
     */
    public static final DeferredBlock<FenceBlock> VALLA_DE_MADERA_CORRUPTA = registerBlock("valla_de_madera_corrupta",
            () -> new FenceBlock(BlockBehaviour.Properties.of()
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * WoodType.JUNGLE supplies the open and close sounds, while sound() sets the wood breaking
     * sound.
     */
    public static final DeferredBlock<FenceGateBlock> PORTON_PARA_VALLA_DE_MADERA_CORRUPTA = registerBlock("porton_para_valla_de_madera_corrupta",
            () -> new FenceGateBlock(WoodType.JUNGLE, BlockBehaviour.Properties.of()
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Wall with wood sound, flammable through the overrides below.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_MADERA_CORRUPTA = registerBlock("pared_de_madera_corrupta",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * The JUNGLE set type allows opening by hand, and noOcclusion keeps the faces behind the thin
     * door drawn.
     */
    public static final DeferredBlock<DoorBlock> PUERTA_DE_MADERA_CORRUPTA = registerBlock("puerta_de_madera_corrupta",
            () -> new DoorBlock(BlockSetType.JUNGLE, BlockBehaviour.Properties.of().strength(1.5f,3)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .sound(SoundType.WOOD)){
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Field PUERTA_CHICA_DE_MADERA_CORRUPTA, id trampilla_de_madera_corrupta. Opened by hand
     * through the JUNGLE set type.
     */
    public static final DeferredBlock<TrapDoorBlock> PUERTA_CHICA_DE_MADERA_CORRUPTA = registerBlock("trampilla_de_madera_corrupta",
            () -> new TrapDoorBlock(BlockSetType.JUNGLE, BlockBehaviour.Properties.of().strength(1.5f,3)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });



    /**
     * Stair over PERSEA_PLANKS, which is queued above. The fire overrides are repeated because the
     * stair does not take them from its base.
     */
    public static final DeferredBlock<StairBlock> ESCALON_DE_MADERA_PERSEA = registerBlock("escalon_de_madera_persea",
            () -> new StairBlock(ModBlocks.PERSEA_PLANKS.get().defaultBlockState(),
                    BlockBehaviour.Properties.of()
                            .strength(1.5F, 3)
                            .requiresCorrectToolForDrops()
                            .sound(SoundType.WOOD)){
                // Burn values 20 and 5, as on the persea planks.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Persea slab with hardness 1.5 and resistance 3, flammable through the overrides.
     */
    public static final DeferredBlock<SlabBlock> LOSA_DE_MADERA_PERSEA = registerBlock("losa_de_madera_persea",
            () -> new SlabBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * OAK set type: the wooden activation rule and oak sounds.
     */
    public static final DeferredBlock<PressurePlateBlock> PLACA_DE_MADERA_PERSEA = registerBlock("placa_de_madera_persea",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().strength(1.5F,3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * OAK set type with a 20-tick press and noCollission, so entities pass through it.
     */
    public static final DeferredBlock<ButtonBlock> BOTON_DE_MADERA_PERSEA = registerBlock("boton_de_madera_persea",
            () -> new ButtonBlock(BlockSetType.OAK, 20, BlockBehaviour.Properties.of().strength(1.5F,3)
                    .requiresCorrectToolForDrops()
                    .noCollission()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Persea fence with hardness 1.5 and resistance 3.
     */
    public static final DeferredBlock<FenceBlock> VALLA_DE_MADERA_PERSEA = registerBlock("valla_de_madera_persea",
            () -> new FenceBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * WoodType.OAK supplies the gate's open and close sounds.
     */
    public static final DeferredBlock<FenceGateBlock> PORTON_PARA_VALLA_DE_MADERA_PERSEA = registerBlock("porton_para_valla_de_madera_persea",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.of()
                    .strength(1.5f, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Persea wall, flammable only through the overrides below.
     */
    public static final DeferredBlock<WallBlock> PARED_DE_MADERA_PERSEA = registerBlock("pared_de_madera_persea",
            () -> new WallBlock(BlockBehaviour.Properties.of()
                    .strength(1.5F, 3)
                    .requiresCorrectToolForDrops()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Single-argument strength, so hardness and resistance are both 1.5, while the other persea
     * pieces have resistance 3. The OAK set type allows opening by hand.
     */
    public static final DeferredBlock<DoorBlock> PUERTA_PERSEA = registerBlock("puerta_persea",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().strength(1.5f)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .sound(SoundType.WOOD)){
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    /**
     * Field PUERTA_CHICA_PERSEA, id trampilla_de_persea; an OAK trapdoor opened by hand.
     */
    public static final DeferredBlock<TrapDoorBlock> PUERTA_CHICA_PERSEA = registerBlock("trampilla_de_persea",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.of().strength(1.5f,3)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()
                    .sound(SoundType.WOOD)) {
                // Fire overrides with the plank values.
                @Override
                public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
                    return true;
                }

                @Override
                public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 20;
                }

                @Override
                public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
                    return 5;
                }
            });

    // Tierra

    public static final DeferredBlock<Block> TIERRA_TRAMPA = registerBlock("tierra_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.GRASS)));

    /**
     * Same BloqueTrampa class and the same properties as TIERRA_TRAMPA above. Within this class
     * the only thing that sets it apart is the tooltip added by the subclass.
     */
    public static final DeferredBlock<Block> TIERRA_TRAMPA_JUGADOR = registerBlock("tierra_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.GRASS))
            {
                // An anonymous BloqueTrampa subclass, so instanceof BloqueTrampa still holds for
                // it.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    // Uses the shared key piedra_trampa_jugador, as every _JUGADOR entry does, so
                    // one language line supplies the text for all of them, this earth-sounding one
                    // included.
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    // Superclass text comes after the shared line.
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // Piedra

    public static final DeferredBlock<Block> PIEDRA_TRAMPA = registerBlock("piedra_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Stone-sound partner of PIEDRA_TRAMPA with the same hardness 0.5. strength(0.5f) sets
     * resistance to 0.5 as well, and with no tool requirement, a bare hand breaks it in about 15
     * ticks, since 1 / 0.5 / 30 ≈ 0.067 progress per tick.
     */
    public static final DeferredBlock<Block> PIEDRA_TRAMPA_JUGADOR = registerBlock("piedra_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * BloqueTrampa with hardness and resistance 0.5 and stone sound; drops do not depend on the
     * tool.
     */
    public static final DeferredBlock<Block> ADOQUINES_MUSGOSOS_TRAMPA = registerBlock("adoquines_musgosos_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Adds only the shared tooltip to the properties of the entry above.
     */
    public static final DeferredBlock<Block> ADOQUINES_MUSGOSOS_TRAMPA_JUGADOR = registerBlock("adoquines_musgosos_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                // Tooltip-only subclass.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same numbers as the mossy cobblestone entry; only the id differs, so models and loot come
     * through adoquines_trampa.
     */
    public static final DeferredBlock<Block> ADOQUINES_TRAMPA = registerBlock("adoquines_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of adoquines_trampa.
     */
    public static final DeferredBlock<Block> ADOQUINES_TRAMPA_JUGADOR = registerBlock("adoquines_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Hardness 0.5 and stone sound. Each non-_JUGADOR entry in this group has the same numbers, so
     * only the id and the sound tell them apart.
     */
    public static final DeferredBlock<Block> ANDESITA_PULIDA_TRAMPA = registerBlock("andesita_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the polished andesite entry.
     */
    public static final DeferredBlock<Block> ANDESITA_PULIDA_TRAMPA_JUGADOR = registerBlock("andesita_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * DEEPSLATE_TILES sound for breaking and steps; hardness 0.5.
     */
    public static final DeferredBlock<Block> BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA = registerBlock("baldosas_de_pizarra_profunda_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE_TILES)));

    /**
     * Same sound and numbers plus the shared tooltip.
     */
    public static final DeferredBlock<Block> BALDOSAS_DE_PIZZARRA_PROFUNDA_TRAMPA_JUGADOR = registerBlock("baldosas_de_pizarra_profunda_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE_TILES))
            {
                // Tooltip-only subclass.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * COPPER sound; as with every BloqueTrampa here, the properties are built from Properties.of()
     * rather than copied from a vanilla block.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_COBRE_OXIDADO_TRAMPA = registerBlock("bloque_de_cobre_oxidado_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.COPPER)));

    /**
     * Copper-sound tooltip variant.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_COBRE_OXIDADO_TRAMPA_JUGADOR = registerBlock("bloque_de_cobre_oxidado_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.COPPER))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * COPPER sound again; it differs from the oxidized entry only by id.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_COBRE_TRAMPA = registerBlock("bloque_de_cobre_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.COPPER)));

    /**
     * Tooltip variant of bloque_de_cobre_trampa.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_COBRE_TRAMPA_JUGADOR = registerBlock("bloque_de_cobre_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.COPPER))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * METAL sound, hardness 0.5, so it breaks about as fast by hand as the stone-sound entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_DIAMANTE_TRAMPA = registerBlock("bloque_de_diamante_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL)));

    /**
     * Tooltip variant with metal sound.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_DIAMANTE_TRAMPA_JUGADOR = registerBlock("bloque_de_diamante_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * METAL sound, same numbers as the diamond entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_ESMERALDA_TRAMPA = registerBlock("bloque_de_esmeralda_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL)));

    /**
     * Tooltip variant of the emerald entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_ESMERALDA_TRAMPA_JUGADOR = registerBlock("bloque_de_esmeralda_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * METAL sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_HIERRO_TRAMPA = registerBlock("bloque_de_hierro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL)));

    /**
     * Tooltip variant of the iron entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_HIERRO_TRAMPA_JUGADOR = registerBlock("bloque_de_hierro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * STONE sound, not METAL, with the same hardness as the metal-sound entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_LAPIS_TRAMPA = registerBlock("bloque_de_lapis_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the lapis entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_LAPIS_TRAMPA_JUGADOR = registerBlock("bloque_de_lapis_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * NETHERITE_BLOCK sound with hardness 0.5.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_NETHERITA_TRAMPA = registerBlock("bloque_de_netherita_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHERITE_BLOCK)));

    /**
     * Tooltip variant with netherite sound.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_NETHERITA_TRAMPA_JUGADOR = registerBlock("bloque_de_netherita_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHERITE_BLOCK))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * METAL sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_ORO_TRAMPA = registerBlock("bloque_de_oro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL)));

    /**
     * Tooltip variant of the gold entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_ORO_TRAMPA_JUGADOR = registerBlock("bloque_de_oro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.METAL))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * HONEY_BLOCK sound. Only the sound is set here; friction, jump factor and speed factor keep
     * their defaults, since nothing is copied from a vanilla block.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_PANAL_TRAMPA = registerBlock("bloque_de_panal_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.HONEY_BLOCK)));

    /**
     * Tooltip variant with honey block sound.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_PANAL_TRAMPA_JUGADOR = registerBlock("bloque_de_panal_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.HONEY_BLOCK))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> DIORITA_PULIDA_TRAMPA = registerBlock("diorita_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the polished diorite entry.
     */
    public static final DeferredBlock<Block> DIORITA_PULIDA_TRAMPA_JUGADOR = registerBlock("diorita_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * The field says PULIDA, but the id is granito_pulido_trampa; data files follow the id.
     */
    public static final DeferredBlock<Block> GRANITO_PULIDA_TRAMPA = registerBlock("granito_pulido_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * The id is granito_pulido_trampa_jugador, whatever the field name says.
     */
    public static final DeferredBlock<Block> GRANITO_PULIDA_TRAMPA_JUGADOR = registerBlock("granito_pulido_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * MUD_BRICKS sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_LODO_TRAMPA = registerBlock("ladrillos_de_lodo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.MUD_BRICKS)));

    /**
     * Tooltip variant with mud brick sound.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_LODO_TRAMPA_JUGADOR = registerBlock("ladrillos_de_lodo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.MUD_BRICKS))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_END_TRAMPA = registerBlock("ladrillos_de_piedra_end_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the end stone brick entry.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_END_TRAMPA_JUGADOR = registerBlock("ladrillos_de_piedra_end_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA = registerBlock("ladrillos_de_piedra_musgosa_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the mossy stone brick entry.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_MUSGOSA_TRAMPA_JUGADOR = registerBlock("ladrillos_de_piedra_musgosa_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA = registerBlock("ladrillos_de_piedra_negra_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the polished blackstone brick entry.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR = registerBlock("ladrillos_de_piedra_negra_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_TRAMPA = registerBlock("ladrillos_de_piedra_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the stone brick entry.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIEDRA_TRAMPA_JUGADOR = registerBlock("ladrillos_de_piedra_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * DEEPSLATE_BRICKS sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA = registerBlock("ladrillos_de_pizarra_profunda_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE_BRICKS)));

    /**
     * Tooltip variant with deepslate brick sound.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_PIZARRA_PROFUNDA_TRAMPA_JUGADOR = registerBlock("ladrillos_de_pizarra_profunda_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE_BRICKS))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * TUFF_BRICKS sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_TOBA_TRAMPA = registerBlock("ladrillos_de_toba_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.TUFF_BRICKS)));

    /**
     * Tooltip variant with tuff brick sound.
     */
    public static final DeferredBlock<Block> LADRILLOS_DE_TOBA_TRAMPA_JUGADOR = registerBlock("ladrillos_de_toba_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.TUFF_BRICKS))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * NETHER_BRICKS sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA = registerBlock("ladrillos_rojos_del_inframundo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * Tooltip variant with nether brick sound.
     */
    public static final DeferredBlock<Block> LADRILLOS_ROJOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR = registerBlock("ladrillos_rojos_del_inframundo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_BRICKS))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * NETHER_BRICKS sound; it differs from the red variant only by id.
     */
    public static final DeferredBlock<Block> LADRILLOS_DEL_INFRAMUNDO_TRAMPA = registerBlock("ladrillos_del_inframundo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_BRICKS)));

    /**
     * Tooltip variant of ladrillos_del_inframundo_trampa.
     */
    public static final DeferredBlock<Block> LADRILLOS_DEL_INFRAMUNDO_TRAMPA_JUGADOR = registerBlock("ladrillos_del_inframundo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_BRICKS))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> LADRILLOS_TRAMPA = registerBlock("ladrillos_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of ladrillos_trampa.
     */
    public static final DeferredBlock<Block> LADRILLOS_TRAMPA_JUGADOR = registerBlock("ladrillos_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PIEDRA_LISA_TRAMPA = registerBlock("piedra_lisa_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the smooth stone entry.
     */
    public static final DeferredBlock<Block> PIEDRA_LISA_TRAMPA_JUGADOR = registerBlock("piedra_lisa_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PIEDRA_NEGRA_PULIDA_TRAMPA = registerBlock("piedra_negra_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the polished blackstone entry.
     */
    public static final DeferredBlock<Block> PIEDRA_NEGRA_PULIDA_TRAMPA_JUGADOR = registerBlock("piedra_negra_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * POLISHED_DEEPSLATE sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PIZARRA_PULIDA_TRAMPA = registerBlock("pizarra_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.POLISHED_DEEPSLATE)));

    /**
     * Tooltip variant with polished deepslate sound.
     */
    public static final DeferredBlock<Block> PIZARRA_PULIDA_TRAMPA_JUGADOR = registerBlock("pizarra_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.POLISHED_DEEPSLATE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * DEEPSLATE sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PIZARRA_PROFUNDA_TRAMPA = registerBlock("pizarra_profunda_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE)));

    /**
     * Tooltip variant with deepslate sound.
     */
    public static final DeferredBlock<Block> PIZARRA_PROFUNDA_TRAMPA_JUGADOR = registerBlock("pizarra_profunda_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.DEEPSLATE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * POLISHED_TUFF sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> TOBA_PULIDA_TRAMPA = registerBlock("toba_pulida_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.POLISHED_TUFF)));

    /**
     * Tooltip variant with polished tuff sound.
     */
    public static final DeferredBlock<Block> TOBA_PULIDA_TRAMPA_JUGADOR = registerBlock("toba_pulida_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.POLISHED_TUFF))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // Concreto

    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA = registerBlock("bloque_de_concreto_amarillo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Partner of the amarillo concrete entry above. Every concrete entry uses stone sound and
     * hardness 0.5, so only the id separates the colours.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AMARILLO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_amarillo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Stone sound, hardness 0.5; the colour exists only in resources found through the id.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AZUL_TRAMPA = registerBlock("bloque_de_concreto_azul_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of the azul concrete entry.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AZUL_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_azul_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA = registerBlock("bloque_de_concreto_azul_claro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of azul_claro.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_AZUL_CLARO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_azul_claro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_CAFE_TRAMPA = registerBlock("bloque_de_concreto_cafe_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of cafe.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_CAFE_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_cafe_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_CYAN_TRAMPA = registerBlock("bloque_de_concreto_cyan_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of cyan.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_CYAN_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_cyan_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_GRIS_TRAMPA = registerBlock("bloque_de_concreto_gris_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of gris.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_GRIS_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_gris_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA = registerBlock("bloque_de_concreto_gris_claro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of gris_claro.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_GRIS_CLARO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_gris_claro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_LIMA_TRAMPA = registerBlock("bloque_de_concreto_lima_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of lima.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_LIMA_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_lima_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA = registerBlock("bloque_de_concreto_magenta_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of magenta.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_MAGENTA_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_magenta_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_MORADO_TRAMPA = registerBlock("bloque_de_concreto_morado_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of morado.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_MORADO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_morado_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_NARANJA_TRAMPA = registerBlock("bloque_de_concreto_naranja_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of naranja.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_NARANJA_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_naranja_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_ROJO_TRAMPA = registerBlock("bloque_de_concreto_rojo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of rojo.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_ROJO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_rojo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_ROSA_TRAMPA = registerBlock("bloque_de_concreto_rosa_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of rosa.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_ROSA_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_rosa_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_VERDE_TRAMPA = registerBlock("bloque_de_concreto_verde_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of verde.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_VERDE_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_verde_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other concrete entries.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_BLANCO_TRAMPA = registerBlock("bloque_de_concreto_blanco_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of blanco.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_BLANCO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_blanco_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Last concrete colour, with the same properties.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_NEGRO_TRAMPA = registerBlock("bloque_de_concreto_negro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of negro.
     */
    public static final DeferredBlock<Block> BLOQUE_DE_CONCRETO_NEGRO_TRAMPA_JUGADOR = registerBlock("bloque_de_concreto_negro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // Terracotas

    public static final DeferredBlock<Block> TERRACOTA_AMARILLA_TRAMPA = registerBlock("terracota_amarilla_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Partner of the amarilla terracotta entry above. Every terracotta entry uses stone sound and
     * hardness 0.5, so only the id separates the colours.
     */
    public static final DeferredBlock<Block> TERRACOTA_AMARILLA_TRAMPA_JUGADOR = registerBlock("terracota_amarilla_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_AZUL_TRAMPA = registerBlock("terracota_azul_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of azul.
     */
    public static final DeferredBlock<Block> TERRACOTA_AZUL_TRAMPA_JUGADOR = registerBlock("terracota_azul_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_AZUL_CLARO_TRAMPA = registerBlock("terracota_azul_claro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of azul_claro.
     */
    public static final DeferredBlock<Block> TERRACOTA_AZUL_CLARO_TRAMPA_JUGADOR = registerBlock("terracota_azul_claro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_CAFE_TRAMPA = registerBlock("terracota_cafe_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of cafe.
     */
    public static final DeferredBlock<Block> TERRACOTA_CAFE_TRAMPA_JUGADOR = registerBlock("terracota_cafe_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_CYAN_TRAMPA = registerBlock("terracota_cyan_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of cyan.
     */
    public static final DeferredBlock<Block> TERRACOTA_CYAN_TRAMPA_JUGADOR = registerBlock("terracota_cyan_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_GRIS_TRAMPA = registerBlock("terracota_gris_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of gris.
     */
    public static final DeferredBlock<Block> TERRACOTA_GRIS_TRAMPA_JUGADOR = registerBlock("terracota_gris_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_GRIS_CLARO_TRAMPA = registerBlock("terracota_gris_claro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of gris_claro.
     */
    public static final DeferredBlock<Block> TERRACOTA_GRIS_CLARO_TRAMPA_JUGADOR = registerBlock("terracota_gris_claro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_LIMA_TRAMPA = registerBlock("terracota_lima_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of lima.
     */
    public static final DeferredBlock<Block> TERRACOTA_LIMA_TRAMPA_JUGADOR = registerBlock("terracota_lima_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_MAGENTA_TRAMPA = registerBlock("terracota_magenta_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of magenta.
     */
    public static final DeferredBlock<Block> TERRACOTA_MAGENTA_TRAMPA_JUGADOR = registerBlock("terracota_magenta_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * The field says MORADO, but the id is terracota_purpura_trampa; data files follow the id.
     */
    public static final DeferredBlock<Block> TERRACOTA_MORADO_TRAMPA = registerBlock("terracota_purpura_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * The id is terracota_purpura_trampa_jugador.
     */
    public static final DeferredBlock<Block> TERRACOTA_MORADO_TRAMPA_JUGADOR = registerBlock("terracota_purpura_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_NARANJA_TRAMPA = registerBlock("terracota_naranja_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of naranja.
     */
    public static final DeferredBlock<Block> TERRACOTA_NARANJA_TRAMPA_JUGADOR = registerBlock("terracota_naranja_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_ROJO_TRAMPA = registerBlock("terracota_rojo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of rojo.
     */
    public static final DeferredBlock<Block> TERRACOTA_ROJO_TRAMPA_JUGADOR = registerBlock("terracota_rojo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_ROSA_TRAMPA = registerBlock("terracota_rosa_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of rosa.
     */
    public static final DeferredBlock<Block> TERRACOTA_ROSA_TRAMPA_JUGADOR = registerBlock("terracota_rosa_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_VERDE_TRAMPA = registerBlock("terracota_verde_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of verde.
     */
    public static final DeferredBlock<Block> TERRACOTA_VERDE_TRAMPA_JUGADOR = registerBlock("terracota_verde_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Same properties as the other terracotta entries.
     */
    public static final DeferredBlock<Block> TERRACOTA_BLANCO_TRAMPA = registerBlock("terracota_blanco_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of blanco.
     */
    public static final DeferredBlock<Block> TERRACOTA_BLANCO_TRAMPA_JUGADOR = registerBlock("terracota_blanco_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Last terracotta colour, with the same properties.
     */
    public static final DeferredBlock<Block> TERRACOTA_NEGRO_TRAMPA = registerBlock("terracota_negro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE)));

    /**
     * Tooltip variant of negro.
     */
    public static final DeferredBlock<Block> TERRACOTA_NEGRO_TRAMPA_JUGADOR = registerBlock("terracota_negro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.STONE))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // Planchas de Minecraft

    public static final DeferredBlock<Block> PLANCHAS_DE_ABEDUL_TRAMPA = registerBlock("planchas_de_abedul_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Partner of the abedul plank entry above, with wood sound and hardness 0.5. These entries
     * carry no fire overrides, so unlike the corrupt and persea planks they do not burn.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ABEDUL_TRAMPA_JUGADOR = registerBlock("planchas_de_abedul_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ACACIA_TRAMPA = registerBlock("planchas_de_acacia_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of acacia.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ACACIA_TRAMPA_JUGADOR = registerBlock("planchas_de_acacia_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * BAMBOO_WOOD sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_BAMBOO_TRAMPA = registerBlock("planchas_de_bamboo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.BAMBOO_WOOD)));

    /**
     * Tooltip variant with bamboo wood sound.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_BAMBOO_TRAMPA_JUGADOR = registerBlock("planchas_de_bamboo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.BAMBOO_WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * NETHER_WOOD sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_CARMESI_TRAMPA = registerBlock("planchas_de_carmesi_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Tooltip variant with nether wood sound.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_CARMESI_TRAMPA_JUGADOR = registerBlock("planchas_de_carmesi_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * CHERRY_WOOD sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_CEREZO_TRAMPA = registerBlock("planchas_de_cerezo_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.CHERRY_WOOD)));

    /**
     * Tooltip variant with cherry wood sound.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_CEREZO_TRAMPA_JUGADOR = registerBlock("planchas_de_cerezo_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.CHERRY_WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_JUNGLA_TRAMPA = registerBlock("planchas_de_jungla_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of jungla.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_JUNGLA_TRAMPA_JUGADOR = registerBlock("planchas_de_jungla_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_MANGLE_TRAMPA = registerBlock("planchas_de_mangle_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of mangle.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_MANGLE_TRAMPA_JUGADOR = registerBlock("planchas_de_mangle_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_PINO_TRAMPA = registerBlock("planchas_de_pino_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of pino.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_PINO_TRAMPA_JUGADOR = registerBlock("planchas_de_pino_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ROBLE_TRAMPA = registerBlock("planchas_de_roble_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of roble.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ROBLE_TRAMPA_JUGADOR = registerBlock("planchas_de_roble_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * Wood sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ROBLE_OSCURO_TRAMPA = registerBlock("planchas_de_roble_oscuro_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD)));

    /**
     * Tooltip variant of roble_oscuro.
     */
    public static final DeferredBlock<Block> PLANCHAS_DE_ROBLE_OSCURO_TRAMPA_JUGADOR = registerBlock("planchas_de_roble_oscuro_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    /**
     * NETHER_WOOD sound, hardness 0.5.
     */
    public static final DeferredBlock<Block> PLANCHAS_DEFORMES_TRAMPA = registerBlock("planchas_deformes_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Tooltip variant of planchas_deformes.
     */
    public static final DeferredBlock<Block> PLANCHAS_DEFORMES_TRAMPA_JUGADOR = registerBlock("planchas_deformes_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD))
            {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    // Planchas de Mod

    public static final DeferredBlock<Block> PLANCHAS_CORRUPTAS_TRAMPA = registerBlock("planchas_corruptas_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Partner of the corrupt plank entry above, with NETHER_WOOD sound.
     */
    public static final DeferredBlock<Block> PLANCHAS_CORRUPTAS_TRAMPA_JUGADOR = registerBlock("planchas_corruptas_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });


    /**
     * NETHER_WOOD sound, while PERSEA_PLANKS copies oak and so has the wood sound; the two plank
     * blocks sound different.
     */
    public static final DeferredBlock<Block> PLANCHAS_PERSEA_TRAMPA = registerBlock("planchas_persea_trampa",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Tooltip variant of planchas_persea.
     */
    public static final DeferredBlock<Block> PLANCHAS_PERSEA_TRAMPA_JUGADOR = registerBlock("planchas_persea_trampa_jugador",
            () -> new BloqueTrampa(BlockBehaviour.Properties.of()
                    .strength(0.5f)
                    .sound(SoundType.NETHER_WOOD))
            {
                // Tooltip-only subclass with the shared key.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
                    tooltipComponents.add(Component.translatable("tooltip.the_fallen_god.piedra_trampa_jugador.tooltip"));
                    super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
                }
            });

    //Silla

    public static final DeferredBlock<Block> SILLA_ROBLE = registerBlock("silla_roble",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Silla with hardness and resistance 1 and no tool requirement: by hand, progress is 1 / 1 /
     * 30 per tick, so 30 ticks, one and a half seconds. noOcclusion keeps faces around the partial
     * model drawn.
     */
    public static final DeferredBlock<Block> SILLA_ABETO = registerBlock("silla_abeto",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Same numbers and wood sound; only the id differs.
     */
    public static final DeferredBlock<Block> SILLA_ABEDUL = registerBlock("silla_abedul",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Same numbers and wood sound.
     */
    public static final DeferredBlock<Block> SILLA_ROBLE_OSCURO = registerBlock("silla_roble_oscuro",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * CHERRY_WOOD sound; otherwise the same as the other chairs.
     */
    public static final DeferredBlock<Block> SILLA_CHERRY = registerBlock("silla_cherry",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.CHERRY_WOOD)));

    /**
     * Same numbers and wood sound.
     */
    public static final DeferredBlock<Block> SILLA_ACACIA = registerBlock("silla_acacia",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * NETHER_WOOD sound, as for crimson.
     */
    public static final DeferredBlock<Block> SILLA_WARPED = registerBlock("silla_warped",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * NETHER_WOOD sound, the same as warped.
     */
    public static final DeferredBlock<Block> SILLA_CRIMSON = registerBlock("silla_crimson",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * BAMBOO_WOOD sound.
     */
    public static final DeferredBlock<Block> SILLA_BAMBOO = registerBlock("silla_bamboo",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.BAMBOO_WOOD)));

    /**
     * NETHER_WOOD sound, matching the corrupt trap planks rather than the jungle-copied
     * CORRUPT_PLANKS.
     */
    public static final DeferredBlock<Block> SILLA_CORRUPTO = registerBlock("silla_corrupto",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Wood sound.
     */
    public static final DeferredBlock<Block> SILLA_PERSEA = registerBlock("silla_persea",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Wood sound.
     */
    public static final DeferredBlock<Block> SILLA_MANGLE = registerBlock("silla_mangle",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Wood sound; last of the chairs.
     */
    public static final DeferredBlock<Block> SILLA_JUNGLA = registerBlock("silla_jungla",
            () -> new Silla(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    // Mesa
    public static final DeferredBlock<Block> MESA_ROBLE = registerBlock("mesa_roble",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Mesa with hardness and resistance 1, no tool requirement, and noOcclusion for its partial
     * model.
     */
    public static final DeferredBlock<Block> MESA_ABETO = registerBlock("mesa_abeto",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Same numbers and wood sound.
     */
    public static final DeferredBlock<Block> MESA_ABEDUL = registerBlock("mesa_abedul",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Same numbers and wood sound.
     */
    public static final DeferredBlock<Block> MESA_ROBLE_OSCURO = registerBlock("mesa_roble_oscuro",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * CHERRY_WOOD sound.
     */
    public static final DeferredBlock<Block> MESA_CHERRY = registerBlock("mesa_cherry",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.CHERRY_WOOD)));

    /**
     * Wood sound.
     */
    public static final DeferredBlock<Block> MESA_ACACIA = registerBlock("mesa_acacia",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * NETHER_WOOD sound.
     */
    public static final DeferredBlock<Block> MESA_WARPED = registerBlock("mesa_warped",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * NETHER_WOOD sound.
     */
    public static final DeferredBlock<Block> MESA_CRIMSON = registerBlock("mesa_crimson",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * BAMBOO_WOOD sound.
     */
    public static final DeferredBlock<Block> MESA_BAMBOO = registerBlock("mesa_bamboo",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.BAMBOO_WOOD)));

    /**
     * NETHER_WOOD sound.
     */
    public static final DeferredBlock<Block> MESA_CORRUPTO = registerBlock("mesa_corrupto",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.NETHER_WOOD)));

    /**
     * Wood sound.
     */
    public static final DeferredBlock<Block> MESA_PERSEA = registerBlock("mesa_persea",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Wood sound.
     */
    public static final DeferredBlock<Block> MESA_MANGLE = registerBlock("mesa_mangle",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));

    /**
     * Wood sound; last of the tables.
     */
    public static final DeferredBlock<Block> MESA_JUNGLA = registerBlock("mesa_jungla",
            () -> new Mesa(BlockBehaviour.Properties.of()
                    .strength(1f)
                    .noOcclusion()
                    .sound(SoundType.WOOD)));


    /**
     * Copies every TNT property, such as instant breaking and sound, into InstaTNT; how and when
     * it explodes is decided by that class.
     */
    public static final DeferredBlock<Block> TNT_INSTANTANEA = registerBlock("tnt_instantanea",
            () -> new InstaTNT(BlockBehaviour.Properties.ofFullCopy(Blocks.TNT)));

    // Bounty
    public static final DeferredBlock<Block> BOUNTY_BLOCK = registerBlock("bounty_block",
            () -> new GuardianTableBlock(BlockBehaviour.Properties.of()
                    .strength(2.5f)
                    .sound(SoundType.WOOD)
                    .noOcclusion()));

    /**
     * Registered directly on BLOCKS, so no item is queued here. dynamicShape makes the game
     * compute the shape on each query instead of caching it per state, and noOcclusion keeps faces
     * behind it drawn. Packed ice supplies hardness and friction.
     */
    public static final DeferredBlock<Block> ICE_SPIKE = BLOCKS.register("ice_spike", () ->
            new IceSpikeBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.PACKED_ICE).noOcclusion().dynamicShape(),false));

    /**
     * Differs from ICE_SPIKE only in the final constructor argument, true instead of false; what
     * that switches is inside IceSpikeBlock. No item is queued for this one either.
     */
    public static final DeferredBlock<Block> CORRUPT_ICE_SPIKE = BLOCKS.register("corrupt_ice_spike",() ->
            new IceSpikeBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.PACKED_ICE).noOcclusion().dynamicShape(),true));


    /**
     * Hardness -1 makes it impossible to break in survival, and resistance 3,600,000 is the
     * bedrock value, so explosions leave it in place. Light level 15 is the maximum and falls by
     * one per block, reaching 0 fifteen blocks away.
     */
    public static final DeferredBlock<Block> ALTAR_CORRUPTO = registerBlock("altar_corrupto",
                    () -> new AltarCorrupto(BlockBehaviour.Properties.of().strength(-1.0f, 3600000.0F)
                            .noOcclusion()
                            .lightLevel((state) -> 15)
                            .sound(SoundType.GLASS)));


    /**
     * Has no requiresCorrectToolForDrops and no sound() call, so any hit breaks it and the default
     * stone sound is used.
     */
    public static final DeferredBlock<Block> VILLAGER_SPAWNER_BLOCK = registerBlock("villager_spawner",
            () -> new VillagerSpawnerBlock(
                    BlockBehaviour.Properties.of()
                            .noCollission()   // Prevent players from colliding with it
                            .noOcclusion()    // Allow light to pass through
                            .instabreak()));  // Make it breakable instantly

    /**
     * Sets hardness and resistance with two calls, which has the same effect as strength(-1,
     * 3600000) on ALTAR_CORRUPTO. There is no light and no sound() call.
     */
    public static final DeferredBlock<Block> BLOQUE_MAZMORRA = registerBlock("bloque_mazmorra",
            () -> new BloqueMazmorra(BlockBehaviour.Properties.of()
                    .destroyTime(-1.0f)  // Make it unbreakable
                    .explosionResistance(3600000.0F)
                    .noOcclusion()));

    /**
     * Same unbreakable numbers as BLOQUE_MAZMORRA, plus metal sound.
     */
    public static final DeferredBlock<Block> BARRERA_MAZMORRA = registerBlock("barrera_mazmorra",
            () -> new BarreraMazmorraBlock(BlockBehaviour.Properties.of()
                    .destroyTime(-1.0f)  // Make it unbreakable
                    .explosionResistance(3600000.0F)
                    .sound(SoundType.METAL)
                    .noOcclusion()));

    /**
     * Same unbreakable numbers, with default sound and no light.
     */
    public static final DeferredBlock<Block> ALTAR_MAZMORRA = registerBlock("altar_mazmorra",
            () -> new AltarMazmorraBlock(BlockBehaviour.Properties.of()
                    .destroyTime(-1.0f)  // Make it unbreakable
                    .explosionResistance(3600000.0F)
                    .noOcclusion()));

    /**
     * isSuffocating returns false, so an entity whose head is inside takes no suffocation damage.
     * strength(3.5F) sets both hardness and resistance to 3.5, and drops need the correct tool: by
     * hand that is 350 ticks and no drop.
     */
    public static final DeferredBlock<Block> MESA_DE_TRAMPAS = registerBlock("mesa_de_trampas",
            () -> new TrapCraftingTableBlock(BlockBehaviour.Properties.of()
                    .noOcclusion()
                    .isViewBlocking((state, level, pos) -> false)
                    .isSuffocating((state, level, pos) -> false)
                    .strength(3.5F)
                    .requiresCorrectToolForDrops()));



    /**
     * Queues the block under name, then a BlockItem under the same name, and returns the typed
     * handle, so fields keep types such as StairBlock. DeferredRegister throws on a duplicate
     * name, so reusing an id here, or an id already queued in ModItems.ITEMS, fails during class
     * loading.
     */
    public static<T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // Only the holder exists at this point; the supplier runs later, in the block registry
        // event.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);

        // Queued after the block and under the same string, so block and item share the id
        // the_fallen_god:<name>.
        registerBlockItem(name, toReturn);

        // The same handle the fields store; get() works only after the registry event has bound
        // it.
        return toReturn;
    }

    /**
     * The item supplier calls block.get() only when the item registry event runs, which NeoForge
     * fires after the block event, so the block exists by then. Default Item.Properties gives
     * stacks of 64.
     */
    private static<T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // Each call builds a new BlockItem; the tooltip overrides above reach it because BlockItem
        // forwards hover text to its block.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }


    /**
     * Must be called while the mod is being constructed, before the registry event fires;
     * otherwise none of the suppliers above run and every get() throws.
     */
    public static void register(IEventBus eventBus) {
        // Attaches only BLOCKS. The block items queued in ModItems.ITEMS are registered only if
        // that register is attached to the bus as well.
        BLOCKS.register(eventBus);
    }



}
