// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.BlockModelProvider: keeps the generated block models by location.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Extends no ModelProvider and is no DataProvider, unlike NeoForge's class. It writes nothing
 * itself; BlockStateProvider.run serializes its generatedModels.
 */
public class BlockModelProvider {
    public static final String BLOCK_FOLDER = "block";

    protected final String modid;
    @Nullable
    protected final ExistingFileHelper existingFileHelper;
    public final Map<ResourceLocation, BlockModelBuilder> generatedModels = new LinkedHashMap<>();

    public BlockModelProvider(PackOutput output, String modid, @Nullable ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    public BlockModelBuilder getBuilder(String path) {
        ResourceLocation location = path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path);
        ResourceLocation outputLoc = location.getPath().contains("/") ? location
                : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), BLOCK_FOLDER + "/" + location.getPath());
        if (existingFileHelper != null) {
            existingFileHelper.trackGenerated(outputLoc);
        }
        return generatedModels.computeIfAbsent(outputLoc, loc -> new BlockModelBuilder(loc, existingFileHelper));
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ModelFile.ExistingModelFile ret = new ModelFile.ExistingModelFile(path.getPath().contains("/") ? path
                : ResourceLocation.fromNamespaceAndPath(path.getNamespace(), BLOCK_FOLDER + "/" + path.getPath()), existingFileHelper);
        ret.assertExistence();
        return ret;
    }

    public BlockModelBuilder withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public BlockModelBuilder singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cube_all"), "all", texture);
    }

    public BlockModelBuilder cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/cube_bottom_top"))
                .texture("side", side).texture("bottom", bottom).texture("top", top);
    }

    public BlockModelBuilder cross(String name, ResourceLocation cross) {
        return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cross"), "cross", cross);
    }

    public BlockModelBuilder crop(String name, ResourceLocation crop) {
        return singleTexture(name, mcLoc(BLOCK_FOLDER + "/crop"), "crop", crop);
    }
}
