// Stand-in for NeoForge 21 net.neoforged.neoforge.common.data.ExistingFileHelper: knows generated models, vanilla models and model files in the given packs.
package net.neoforged.neoforge.common.data;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> existingPacks;
    private final boolean enable;
    private final Set<ResourceLocation> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, @Nullable String assetIndex, @Nullable File assetsDir) {
        this.existingPacks = List.copyOf(existingPacks);
        this.enable = enable;
    }

    public void trackGenerated(ResourceLocation model) {
        generated.add(model);
    }

    public boolean exists(ResourceLocation model) {
        // Every model in the minecraft namespace counts as present in this stub, while NeoForge's
        // helper looks the file up in the vanilla resources.
        if (!enable || generated.contains(model) || model.getNamespace().equals("minecraft")) {
            return true;
        }
        for (Path pack : existingPacks) {
            if (Files.exists(pack.resolve("assets").resolve(model.getNamespace()).resolve("models").resolve(model.getPath() + ".json"))) {
                return true;
            }
        }
        return false;
    }
}
