// Stand-in for DataFixerUpper com.mojang.serialization.Codec: small working codec over plain Java values (Map/List/Number/String/Boolean).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * This stub works on plain Java objects, and bad input throws, for example a ClassCastException;
 * DataFixerUpper codecs go through DynamicOps and report failure as a DataResult.
 */
public interface Codec<A> {
    /** Writes the value as a plain Java value. */
    Object write(A value);

    /** Reads the value back from a plain Java value. */
    A read(Object data);

    Codec<Float> FLOAT = of(v -> v, d -> ((Number) d).floatValue());
    Codec<String> STRING = of(v -> v, d -> (String) d);

    private static <A> Codec<A> of(Function<? super A, Object> writer, Function<Object, ? extends A> reader) {
        return new Codec<>() {
            @Override public Object write(A value) { return writer.apply(value); }
            @Override public A read(Object data) { return reader.apply(data); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return of(v -> self.write(from.apply(v)), d -> to.apply(self.read(d)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return of(list -> {
            List<Object> out = new ArrayList<>();
            for (A a : list) out.add(self.write(a));
            return out;
        }, d -> {
            List<A> out = new ArrayList<>();
            for (Object o : (List<?>) d) out.add(self.read(o));
            return out;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override public A read(Map<String, Object> map) {
                // A missing key throws here, where DataFixerUpper would return an error result.
                if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name + " in " + map);
                return self.read(map.get(name));
            }
            @Override public void write(A value, Map<String, Object> map) { map.put(name, self.write(value)); }
        };
    }
}
