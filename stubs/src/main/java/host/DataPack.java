// Stand-in for the server's data packs: the JSON files data/<namespace>/<directory>/<path>.json of every class-path root, and the data-pack registries built from them.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class DataPack {
    private DataPack() { }

    /** Every data/<namespace>/<directory>/<path>.json on the class path, by namespace:path. */
    public static Map<ResourceLocation, JsonObject> read(String directory) {
        Map<ResourceLocation, JsonObject> files = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (var e : Collections.list(jar.entries())) {
                            if (!e.isDirectory()) try (InputStream in = jar.getInputStream(e)) { add(files, directory, e.getName(), in); }
                        }
                    }
                } else {
                    Path root = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> paths = Files.walk(root.resolve("data"))) {
                        for (Path p : paths.filter(Files::isRegularFile).toList()) {
                            try (InputStream in = Files.newInputStream(p)) { add(files, directory, root.relativize(p).toString().replace('\\', '/'), in); }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read data/*/" + directory, e);
        }
        return files;
    }

    private static void add(Map<ResourceLocation, JsonObject> files, String directory, String name, InputStream in) {
        String prefix = directory + "/";
        String[] parts = name.split("/", 3);
        if (parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(prefix) || !name.endsWith(".json")) return;
        String path = parts[2].substring(prefix.length(), parts[2].length() - 5);
        files.put(ResourceLocation.fromNamespaceAndPath(parts[1], path), JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The server's registries: the built-in ones, and the enchantment registry (vanilla's entries, then each data/<ns>/enchantment/*.json). */
    public static RegistryAccess.Frozen registries() {
        RegistryAccess builtIn = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        // Only these two vanilla enchantments are registered here, each with just its translation
        // key and max level; the game loads all of vanilla's enchantments from its data pack, with
        // their full definitions.
        enchantments.register(Enchantments.UNBREAKING, new Enchantment(Component.translatable("enchantment.minecraft.unbreaking"), 3));
        enchantments.register(Enchantments.LOOTING, new Enchantment(Component.translatable("enchantment.minecraft.looting"), 3));
        read("enchantment").forEach((id, json) -> enchantments.register(ResourceKey.create(Registries.ENCHANTMENT, id),
                new Enchantment(Component.translatable(json.getAsJsonObject("description").get("translate").getAsString()), json.get("max_level").getAsInt())));
        return new RegistryAccess.Frozen() {
            @SuppressWarnings("unchecked")
            @Override public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
                // Any other key is answered from the built-in registries; the game's other
                // data-pack registries, such as biomes and damage types, are not built here.
                return key.equals(Registries.ENCHANTMENT) ? Optional.of((Registry<E>) (Registry<?>) enchantments) : builtIn.registry(key);
            }
        };
    }
}
