// Stand-in for FML net.neoforged.fml.config.ModConfig: a registered config (type, spec, owner, file name).
package net.neoforged.fml.config;

import java.util.Locale;
import net.neoforged.fml.ModContainer;

public class ModConfig {
    private final Type type;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        this.type = type;
    }

    public Type getType() { return type; }

    public enum Type {
        COMMON, CLIENT;

        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
