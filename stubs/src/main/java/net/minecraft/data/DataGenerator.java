// Stand-in for Minecraft 1.21 net.minecraft.data.DataGenerator: keeps the providers added to it and runs them in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
    private final PackOutput vanillaPackOutput;
    public final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) {
        this.vanillaPackOutput = new PackOutput(rootOutputFolder);
    }

    public PackOutput getPackOutput() {
        return vanillaPackOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providersToRun.putIfAbsent(provider.getName(), provider) != null) {
            throw new IllegalStateException("Duplicate provider: " + provider.getName());
        }
        return provider;
    }

    /**
     * Runs providers one by one with no cache; the real run skips files whose hash is unchanged.
     */
    public void run() {
        for (DataProvider provider : providersToRun.values()) {
            provider.run(CachedOutput.NO_CACHE).join();
        }
    }
}
