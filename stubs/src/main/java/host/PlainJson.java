// Stand-in for the codecs a data run writes with: what a provider was given, as plain JSON values (maps, lists, strings, numbers).
package host;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class PlainJson {
    private PlainJson() {
    }

    /** Registered things by their id, keys and holders by their key, a block state as Name/Properties, records by their components, other objects by class name and fields. */
    public static Object of(Object value) {
        return of(value, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static Object of(Object value, Set<Object> open) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Character || value instanceof ResourceLocation) return value.toString();
        if (value instanceof StringRepresentable s) return s.getSerializedName();
        if (value instanceof Enum<?> e) return e.name().toLowerCase();
        if (value instanceof ResourceKey<?> key) return key.location().toString();
        if (value instanceof TagKey<?> tag) return "#" + tag.location();
        if (value instanceof Holder<?> holder) {
            Optional<? extends ResourceKey<?>> key = holder.unwrapKey();
            return key.isPresent() ? key.get().location().toString() : of(holder.value(), open);
        }
        if (value instanceof Optional<?> optional) return of(optional.orElse(null), open);
        if (value instanceof BlockState state) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
            Map<String, Object> properties = new LinkedHashMap<>();
            state.getValues().forEach((property, v) -> properties.put(property.getName(), valueName(property, v)));
            if (!properties.isEmpty()) json.put("Properties", properties);
            return json;
        }
        ResourceLocation id = registeredId(value);
        if (id != null) return id.toString();
        // An object already being written further up gives its toString instead of recursing, so a
        // cycle ends; a codec does no such check.
        if (!open.add(value)) return String.valueOf(value);
        try {
            if (value instanceof Map<?, ?> map) {
                Map<String, Object> json = new LinkedHashMap<>();
                map.forEach((k, v) -> json.put(String.valueOf(of(k, open)), of(v, open)));
                return json;
            }
            if (value instanceof Iterable<?> iterable) {
                List<Object> json = new ArrayList<>();
                iterable.forEach(v -> json.add(of(v, open)));
                return json;
            }
            if (value.getClass().isArray()) {
                List<Object> json = new ArrayList<>();
                for (int i = 0; i < Array.getLength(value); i++) json.add(of(Array.get(value, i), open));
                return json;
            }
            if (value.getClass().getName().startsWith("java.")) return String.valueOf(value);
            return fields(value, open);
        } finally {
            open.remove(value);
        }
    }

    private static Map<String, Object> fields(Object value, Set<Object> open) {
        Map<String, Object> json = new LinkedHashMap<>();
        try {
            if (value.getClass().isRecord()) {
                for (RecordComponent component : value.getClass().getRecordComponents()) {
                    component.getAccessor().setAccessible(true);
                    json.put(component.getName(), of(component.getAccessor().invoke(value), open));
                }
                return json;
            }
            for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    // Fields are read by reflection, private ones included, so the output is the
                    // object's state rather than what its codec would choose to encode.
                    json.putIfAbsent(field.getName(), of(field.get(value), open));
                }
            }
            if (json.containsKey("type")) return json;
            Map<String, Object> typed = new LinkedHashMap<>();
            // An object without its own type field is tagged with its Java simple class name; the
            // game's dispatch codecs write the registered type id instead.
            typed.put("type", value.getClass().getSimpleName());
            typed.putAll(json);
            return typed;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot write " + value, e);
        }
    }

    private static ResourceLocation registeredId(Object value) {
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            @SuppressWarnings("unchecked") ResourceLocation id = ((Registry<Object>) registry).getKey(value);
            if (id != null) return id;
        }
        return null;
    }

    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.getName(property.getValueClass().cast(value));
    }
}
