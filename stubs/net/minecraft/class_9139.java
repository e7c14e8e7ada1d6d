// Stand-in for the game's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Pairs an encoder with a decoder; tuple builds record codecs by writing each field through its
 * getter and reading them back, in the same order, into the constructor.
 */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.apply(buf); }

            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }

    /** A record's fields, given as codec and getter pairs, written and read in that order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <B, C> class_9139<B, C> tuple(Function<Object[], C> constructor, Object... fields) {
        return of((buf, value) -> {
            for (int i = 0; i < fields.length; i += 2) ((class_9139) fields[i]).encode(buf, ((Function) fields[i + 1]).apply(value));
        }, buf -> {
            // Fields alternates codec and getter, so half its length is the value count;
            // method_56435's four entries give two values, v[0] and v[1].
            Object[] values = new Object[fields.length / 2];
            for (int i = 0; i < values.length; i++) values[i] = ((class_9139) fields[2 * i]).decode(buf);
            return constructor.apply(values);
        });
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, BiFunction<T1, T2, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1]), codec1, from1, codec2, from2);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3,
            class_9139<? super B, T4> codec4, Function<C, T4> from4, class_9139<? super B, T5> codec5, Function<C, T5> from5,
            class_9139<? super B, T6> codec6, Function<C, T6> from6, Function6<T1, T2, T3, T4, T5, T6, C> to) {
        return tuple(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]),
                codec1, from1, codec2, from2, codec3, from3, codec4, from4, codec5, from5, codec6, from6);
    }

    default <O> O method_56433(Function<? super class_9139<B, V>, O> f) { return f.apply(this); }

    interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 a, T2 b, T3 c, T4 d, T5 e, T6 f);
    }
}
