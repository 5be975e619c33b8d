// Stand-in for DataFixerUpper com.mojang.serialization.codecs.RecordCodecBuilder: builds a MapCodec from field codecs and a constructor.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> implements K1 { }

    private final Function<Map<String, Object>, F> reader;
    private final BiConsumer<O, Map<String, Object>> writer;

    private RecordCodecBuilder(Function<Map<String, Object>, F> reader, BiConsumer<O, Map<String, Object>> writer) {
        this.reader = reader;
        this.writer = writer;
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) {
        return (RecordCodecBuilder<O, F>) box;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(codec::read, (o, map) -> codec.write(getter.apply(o), map));
    }

    public static <O> Instance<O> instance() {
        return new Instance<>();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> built = unbox(builder.apply(instance()));
        return new MapCodec<>() {
            @Override public O read(Map<String, Object> map) { return built.reader.apply(map); }
            @Override public void write(O value, Map<String, Object> map) { built.writer.accept(value, map); }
        };
    }

    public static final class Instance<O> implements Applicative<Mu<O>, Instance.Mu<O>> {
        public static final class Mu<O> { }

        /**
         * Only a one-field group exists here, so with P1.and a record can have at most two fields;
         * DataFixerUpper offers group overloads for many more.
         */
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        @Override
        public <R> App<RecordCodecBuilder.Mu<O>, R> combine(List<App<RecordCodecBuilder.Mu<O>, ?>> parts, Function<List<Object>, R> fn) {
            List<RecordCodecBuilder<O, ?>> fields = new ArrayList<>();
            for (App<RecordCodecBuilder.Mu<O>, ?> part : parts) fields.add((RecordCodecBuilder<O, ?>) part);
            return new RecordCodecBuilder<O, R>(map -> {
                List<Object> values = new ArrayList<>();
                // Fields are read in order, and the first one that fails throws at once;
                // DataFixerUpper reports read failures through a DataResult instead.
                for (RecordCodecBuilder<O, ?> f : fields) values.add(f.reader.apply(map));
                return fn.apply(values);
            }, (o, map) -> {
                for (RecordCodecBuilder<O, ?> f : fields) f.writer.accept(o, map);
            });
        }
    }
}
