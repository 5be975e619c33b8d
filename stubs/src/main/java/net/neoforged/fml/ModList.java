// Stand-in for FML net.neoforged.fml.ModList: the loaded mods (the host sets them with of(...)).
package net.neoforged.fml;

import java.util.List;
import java.util.Optional;

public class ModList {
    private static ModList INSTANCE = new ModList(List.of());
    private final List<ModContainer> mods;

    private ModList(List<ModContainer> mods) {
        this.mods = List.copyOf(mods);
    }

    public static ModList of(List<ModContainer> mods) {
        INSTANCE = new ModList(mods);
        return INSTANCE;
    }

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return getModContainerById(modId).isPresent(); }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).findFirst();
    }
}
