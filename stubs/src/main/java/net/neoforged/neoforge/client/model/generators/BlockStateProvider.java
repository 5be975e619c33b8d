// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.BlockStateProvider: keeps block models, blockstates and item models, and writes them as the game's JSON files.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Keeps block states and item models in plain maps and writes all JSON itself in run. NeoForge's
 * version instead hands block and item models to its block and item model providers for writing.
 */
public abstract class BlockStateProvider implements DataProvider {
    private static final List<String> HORIZONTAL = List.of("north", "south", "west", "east");
    private static final List<String> BOOLEAN = List.of("true", "false");

    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    public final Map<Block, IGeneratedBlockState> registeredBlocks = new LinkedHashMap<>();
    /**
     * NeoForge routes item models through an ItemModelProvider; here each entry is only a location
     * and a parent model, which run writes as a parent-only JSON file.
     */
    public final Map<ResourceLocation, ModelFile> itemModels = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, @Nullable ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper);
    }

    protected abstract void registerStatesAndModels();

    /** Runs registerStatesAndModels, then writes assets/<ns>/models/block/*, models/item/* and blockstates/* as JSON. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // NeoForge clears models, item models and registered blocks before this call; this stub
        // does not, so a second run keeps what the first one registered.
        registerStatesAndModels();
        Path assets = output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
        List<CompletableFuture<?>> writes = new ArrayList<>();
        blockModels.generatedModels.forEach((location, model) -> {
            // Only parent, render_type and textures are written here, where NeoForge's model
            // builder also emits display, elements and other settings that were set.
            JsonObject json = new JsonObject();
            if (model.parent != null) json.addProperty("parent", model.parent.getLocation().toString());
            if (model.renderType != null) json.addProperty("render_type", model.renderType.toString());
            if (!model.textures.isEmpty()) {
                JsonObject textures = new JsonObject();
                model.textures.forEach(textures::addProperty);
                json.add("textures", textures);
            }
            writes.add(DataProvider.saveStable(cache, json, assets.resolve(location.getNamespace()).resolve("models").resolve(location.getPath() + ".json")));
        });
        itemModels.forEach((location, model) -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", model.getLocation().toString());
            writes.add(DataProvider.saveStable(cache, json, assets.resolve(location.getNamespace()).resolve("models").resolve(location.getPath() + ".json")));
        });
        registeredBlocks.forEach((block, state) -> {
            JsonObject json = new JsonObject();
            if (state instanceof VariantBlockStateBuilder variants) {
                JsonObject byVariant = new JsonObject();
                variants.variants.forEach((variant, models) -> {
                    JsonArray list = new JsonArray();
                    for (ConfiguredModel model : models) list.add(modelJson(model));
                    byVariant.add(variant, list.size() == 1 ? list.get(0) : list);
                });
                json.add("variants", byVariant);
            } else if (state instanceof MultiPartBlockStateBuilder multipart) {
                JsonArray parts = new JsonArray();
                for (MultiPartBlockStateBuilder.Part part : multipart.parts) {
                    JsonObject partJson = new JsonObject();
                    partJson.add("apply", modelJson(part.model()));
                    if (!part.conditions().isEmpty()) {
                        JsonObject when = new JsonObject();
                        part.conditions().forEach(when::addProperty);
                        partJson.add("when", when);
                    }
                    parts.add(partJson);
                }
                json.add("multipart", parts);
            }
            ResourceLocation id = key(block);
            writes.add(DataProvider.saveStable(cache, json, assets.resolve(id.getNamespace()).resolve("blockstates").resolve(id.getPath() + ".json")));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    private static JsonElement modelJson(ConfiguredModel model) {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.model.getLocation().toString());
        if (model.rotationX != 0) json.addProperty("x", model.rotationX);
        if (model.rotationY != 0) json.addProperty("y", model.rotationY);
        if (model.uvLock) json.addProperty("uvlock", true);
        if (model.weight != ConfiguredModel.DEFAULT_WEIGHT) json.addProperty("weight", model.weight);
        return json;
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }

    public BlockModelProvider models() {
        return blockModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    private ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    private String name(Block block) {
        return key(block).getPath();
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), BlockModelProvider.BLOCK_FOLDER + "/" + name.getPath());
    }

    private ResourceLocation extend(ResourceLocation rl, String suffix) {
        return ResourceLocation.fromNamespaceAndPath(rl.getNamespace(), rl.getPath() + suffix);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        if (registeredBlocks.containsKey(block)) {
            IGeneratedBlockState old = registeredBlocks.get(block);
            if (old instanceof VariantBlockStateBuilder variants) return variants;
            throw new IllegalArgumentException("Block " + block + " already has a multipart blockstate");
        }
        VariantBlockStateBuilder ret = new VariantBlockStateBuilder(block);
        registeredBlocks.put(block, ret);
        return ret;
    }

    /**
     * This is private here but public in NeoForge, so subclasses can only reach it through the
     * wall and fence helpers.
     */
    private MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        if (registeredBlocks.containsKey(block)) {
            IGeneratedBlockState old = registeredBlocks.get(block);
            if (old instanceof MultiPartBlockStateBuilder parts) return parts;
            throw new IllegalArgumentException("Block " + block + " already has a variant blockstate");
        }
        MultiPartBlockStateBuilder ret = new MultiPartBlockStateBuilder(block);
        registeredBlocks.put(block, ret);
        return ret;
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(name(block), blockTexture(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).setModels("", new ConfiguredModel(model));
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        ResourceLocation name = key(block);
        itemModels.put(ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "item/" + name.getPath()), model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void logBlock(RotatedPillarBlock block) {
        axisBlock(block, blockTexture(block), extend(blockTexture(block), "_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        ModelFile vertical = models().withExistingParent(name(block), mcLoc("block/cube_column")).texture("side", side).texture("end", end);
        ModelFile horizontal = models().withExistingParent(name(block) + "_horizontal", mcLoc("block/cube_column_horizontal"))
                .texture("side", side).texture("end", end);
        getVariantBuilder(block)
                .setModels("axis=y", new ConfiguredModel(vertical))
                .setModels("axis=z", new ConfiguredModel(horizontal, 90, 0, false))
                .setModels("axis=x", new ConfiguredModel(horizontal, 90, 90, false));
    }

    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        String baseName = key(block).toString();
        ModelFile stairs = threeTextures(baseName, "block/stairs", texture);
        ModelFile inner = threeTextures(baseName + "_inner", "block/inner_stairs", texture);
        ModelFile outer = threeTextures(baseName + "_outer", "block/outer_stairs", texture);
        // Property names and values are fixed string lists here, not read from the block's state
        // definition as in NeoForge. A block with other properties or values gets no matching
        // variants.
        getVariantBuilder(block).forAllCombinations(Map.of("facing", HORIZONTAL, "half", List.of("top", "bottom"),
                "shape", List.of("straight", "inner_left", "inner_right", "outer_left", "outer_right")), state -> {
            String shape = state.get("shape");
            boolean top = state.get("half").equals("top");
            int yRot = yRot(clockWise(state.get("facing")));
            if (shape.equals("inner_left") || shape.equals("outer_left")) yRot += 270;
            if (!shape.equals("straight") && top) yRot += 90;
            yRot %= 360;
            ModelFile model = shape.equals("straight") ? stairs : shape.startsWith("inner") ? inner : outer;
            return new ConfiguredModel[]{new ConfiguredModel(model, top ? 180 : 0, yRot, yRot != 0 || top)};
        });
    }

    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
        ModelFile bottom = threeTextures(name(block), "block/slab", texture);
        ModelFile top = threeTextures(name(block) + "_top", "block/slab_top", texture);
        ModelFile doubleModel = models().getExistingFile(doubleslab);
        getVariantBuilder(block)
                .setModels("type=bottom", new ConfiguredModel(bottom))
                .setModels("type=top", new ConfiguredModel(top))
                .setModels("type=double", new ConfiguredModel(doubleModel));
    }

    public void wallBlock(WallBlock block, ResourceLocation texture) {
        String baseName = key(block).toString();
        ModelFile post = models().singleTexture(baseName + "_post", mcLoc("block/template_wall_post"), "wall", texture);
        ModelFile side = models().singleTexture(baseName + "_side", mcLoc("block/template_wall_side"), "wall", texture);
        ModelFile sideTall = models().singleTexture(baseName + "_side_tall", mcLoc("block/template_wall_side_tall"), "wall", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part(new ConfiguredModel(post), Map.of("up", "true"));
        for (String direction : List.of("north", "east", "south", "west")) {
            int yRot = (yRot(direction) + 180) % 360;
            builder.part(new ConfiguredModel(side, 0, yRot, true), Map.of(direction, "low"));
            builder.part(new ConfiguredModel(sideTall, 0, yRot, true), Map.of(direction, "tall"));
        }
    }

    public void fenceBlock(FenceBlock block, ResourceLocation texture) {
        String baseName = key(block).toString();
        ModelFile post = models().singleTexture(baseName + "_post", mcLoc("block/fence_post"), "texture", texture);
        ModelFile side = models().singleTexture(baseName + "_side", mcLoc("block/fence_side"), "texture", texture);
        MultiPartBlockStateBuilder builder = getMultipartBuilder(block).part(new ConfiguredModel(post), Map.of());
        for (String direction : List.of("north", "east", "south", "west")) {
            builder.part(new ConfiguredModel(side, 0, (yRot(direction) + 180) % 360, true), Map.of(direction, "true"));
        }
    }

    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) {
        String baseName = key(block).toString();
        ModelFile gate = models().singleTexture(baseName, mcLoc("block/template_fence_gate"), "texture", texture);
        ModelFile gateOpen = models().singleTexture(baseName + "_open", mcLoc("block/template_fence_gate_open"), "texture", texture);
        ModelFile gateWall = models().singleTexture(baseName + "_wall", mcLoc("block/template_fence_gate_wall"), "texture", texture);
        ModelFile gateWallOpen = models().singleTexture(baseName + "_wall_open", mcLoc("block/template_fence_gate_wall_open"), "texture", texture);
        getVariantBuilder(block).forAllCombinations(Map.of("facing", HORIZONTAL, "in_wall", BOOLEAN, "open", BOOLEAN), state -> {
            boolean inWall = state.get("in_wall").equals("true");
            boolean open = state.get("open").equals("true");
            ModelFile model = inWall ? (open ? gateWallOpen : gateWall) : (open ? gateOpen : gate);
            return new ConfiguredModel[]{new ConfiguredModel(model, 0, yRot(state.get("facing")), true)};
        });
    }

    public void buttonBlock(ButtonBlock block, ResourceLocation texture) {
        ModelFile button = models().singleTexture(name(block), mcLoc("block/button"), "texture", texture);
        ModelFile pressed = models().singleTexture(name(block) + "_pressed", mcLoc("block/button_pressed"), "texture", texture);
        getVariantBuilder(block).forAllCombinations(Map.of("face", List.of("floor", "wall", "ceiling"), "facing", HORIZONTAL, "powered", BOOLEAN), state -> {
            String face = state.get("face");
            String facing = state.get("facing");
            int xRot = face.equals("floor") ? 0 : face.equals("wall") ? 90 : 180;
            int yRot = yRot(face.equals("ceiling") ? facing : opposite(facing));
            ModelFile model = state.get("powered").equals("true") ? pressed : button;
            return new ConfiguredModel[]{new ConfiguredModel(model, xRot, yRot, face.equals("wall"))};
        });
    }

    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) {
        ModelFile up = models().singleTexture(name(block), mcLoc("block/pressure_plate_up"), "texture", texture);
        ModelFile down = models().singleTexture(name(block) + "_down", mcLoc("block/pressure_plate_down"), "texture", texture);
        getVariantBuilder(block)
                .setModels("powered=false", new ConfiguredModel(up))
                .setModels("powered=true", new ConfiguredModel(down));
    }

    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        String baseName = key(block).toString();
        Map<String, ModelFile> models = new LinkedHashMap<>();
        for (String half : List.of("bottom", "top")) {
            for (String hinge : List.of("left", "right")) {
                for (String open : List.of("", "_open")) {
                    String suffix = "_" + half + "_" + hinge + open;
                    models.put(suffix, models().withExistingParent(baseName + suffix, mcLoc("block/door" + suffix))
                            .texture("bottom", bottom).texture("top", top).renderType(renderType));
                }
            }
        }
        getVariantBuilder(block).forAllCombinations(Map.of("facing", HORIZONTAL, "half", List.of("upper", "lower"),
                "hinge", List.of("left", "right"), "open", BOOLEAN), state -> {
            boolean right = state.get("hinge").equals("right");
            boolean open = state.get("open").equals("true");
            boolean lower = state.get("half").equals("lower");
            int yRot = yRot(state.get("facing")) + 90;
            if (open) yRot += 90;
            if (right && open) yRot += 180;
            yRot %= 360;
            ModelFile model = models.get("_" + (lower ? "bottom" : "top") + "_" + (right ? "right" : "left") + (open ? "_open" : ""));
            return new ConfiguredModel[]{new ConfiguredModel(model, 0, yRot, false)};
        });
    }

    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        String baseName = key(block).toString();
        String template = orientable ? "block/template_orientable_trapdoor_" : "block/template_trapdoor_";
        ModelFile bottom = models().singleTexture(baseName + "_bottom", mcLoc(template + "bottom"), "texture", texture).renderType(renderType);
        ModelFile top = models().singleTexture(baseName + "_top", mcLoc(template + "top"), "texture", texture).renderType(renderType);
        ModelFile open = models().singleTexture(baseName + "_open", mcLoc(template + "open"), "texture", texture).renderType(renderType);
        getVariantBuilder(block).forAllCombinations(Map.of("facing", HORIZONTAL, "half", List.of("top", "bottom"), "open", BOOLEAN), state -> {
            boolean isOpen = state.get("open").equals("true");
            boolean isTop = state.get("half").equals("top");
            int xRot = 0;
            int yRot = yRot(state.get("facing")) + 180;
            if (orientable && isOpen && isTop) {
                xRot += 180;
                yRot += 180;
            }
            if (!orientable && !isOpen) yRot = 0;
            yRot %= 360;
            return new ConfiguredModel[]{new ConfiguredModel(isOpen ? open : isTop ? top : bottom, xRot, yRot, false)};
        });
    }

    private BlockModelBuilder threeTextures(String name, String parent, ResourceLocation texture) {
        return models().withExistingParent(name, mcLoc(parent)).texture("side", texture).texture("bottom", texture).texture("top", texture);
    }

    private static int yRot(String direction) {
        return switch (direction) {
            case "south" -> 0;
            case "west" -> 90;
            case "north" -> 180;
            case "east" -> 270;
            default -> throw new IllegalArgumentException("Not a horizontal direction: " + direction);
        };
    }

    private static String clockWise(String direction) {
        return switch (direction) {
            case "north" -> "east";
            case "east" -> "south";
            case "south" -> "west";
            case "west" -> "north";
            default -> throw new IllegalArgumentException("Not a horizontal direction: " + direction);
        };
    }

    private static String opposite(String direction) {
        return clockWise(clockWise(direction));
    }
}
