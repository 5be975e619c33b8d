// Stand-in for NeoForge 21 net.neoforged.neoforge.client.model.generators.ModelBuilder: keeps parent, textures and render type.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    @Nullable
    public ModelFile parent;
    public final Map<String, String> textures = new LinkedHashMap<>();
    @Nullable
    public ResourceLocation renderType;

    protected ModelBuilder(ResourceLocation outputLocation, @Nullable ExistingFileHelper existingFileHelper) {
        super(outputLocation);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    @Override
    protected boolean exists() {
        return true;
    }

    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    public T texture(String key, String texture) {
        // The texture is stored as given, while NeoForge checks that a texture not starting with #
        // exists through the ExistingFileHelper and throws if it does not.
        textures.put(key, texture);
        return self();
    }

    public T texture(String key, ResourceLocation texture) {
        return texture(key, texture.toString());
    }

    public T renderType(String renderType) {
        return renderType(ResourceLocation.parse(renderType));
    }

    public T renderType(ResourceLocation renderType) {
        this.renderType = renderType;
        return self();
    }
}
