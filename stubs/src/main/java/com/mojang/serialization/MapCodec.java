// Stand-in for DataFixerUpper com.mojang.serialization.MapCodec: codec of a record's fields into a Map<String,Object>.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Reads and writes go straight to a Java map, and failures throw instead of giving a DataResult.
 */
public abstract class MapCodec<A> {
    public abstract A read(Map<String, Object> map);

    public abstract void write(A value, Map<String, Object> map);

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override public A read(Map<String, Object> map) { return value.get(); }
            @Override public void write(A v, Map<String, Object> map) { }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override public S read(Map<String, Object> map) { return to.apply(self.read(map)); }
            @Override public void write(S value, Map<String, Object> map) { self.write(from.apply(value), map); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
