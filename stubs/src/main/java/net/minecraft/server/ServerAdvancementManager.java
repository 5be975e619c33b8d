// Stand-in for Minecraft 1.21 net.minecraft.server.ServerAdvancementManager: the advancements read from data/<ns>/advancement/*.json on the class path.
package net.minecraft.server;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    /** Loads every data/<namespace>/advancement/<path>.json of the class path, as the server's data pack reload does. */
    public ServerAdvancementManager() {
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (var e : Collections.list(jar.entries())) {
                            if (!e.isDirectory()) try (InputStream in = jar.getInputStream(e)) { load(e.getName(), in); }
                        }
                    }
                } else {
                    Path root = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                        for (Path p : files.filter(Files::isRegularFile).toList()) {
                            try (InputStream in = Files.newInputStream(p)) { load(root.relativize(p).toString().replace('\\', '/'), in); }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the advancements", e);
        }
    }

    private void load(String name, InputStream in) {
        String[] parts = name.split("/", 4);
        if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("advancement") || !name.endsWith(".json")) return;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(c -> criteria.put(c.getKey(), new Criterion<>(c.getValue().getAsJsonObject().get("trigger").getAsString())));
        Optional<ResourceLocation> parent = json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty();
        advancements.put(id, new AdvancementHolder(id, new Advancement(parent, criteria)));
    }

    @Nullable
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
