// Stand-in for NeoForge 21 net.neoforged.neoforge.common.ModConfigSpec: config values that hold their default until set (no file behind them).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private ModConfigSpec() { }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();

        public Builder comment(String comment) { return this; }

        public Builder push(String path) {
            currentPath.addAll(List.of(path.split("\\.")));
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalArgumentException("Attempted to pop 1 elements when we only had: " + currentPath);
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /**
         * Path, min and max are ignored here, while NeoForge keeps the value within min to max
         * when the config loads.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) { return new EnumValue<>(defaultValue); }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) throw new IllegalStateException("Config builder has unclosed push: " + currentPath);
            return new ModConfigSpec();
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private T value;

        ConfigValue(T defaultValue) { this.value = defaultValue; }

        /**
         * Returns the held value at once, while NeoForge throws if the config is not loaded yet.
         */
        @Override public T get() { return value; }
        public void set(T value) { this.value = value; }
        public void save() { }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T defaultValue) { super(defaultValue); }
    }
}
