// Host stand-in.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    V decode(B buf);
    void encode(B buf, V value);
    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public V decode(B buf) { return decoder.apply(buf); }
            public void encode(B buf, V value) { encoder.accept(buf, value); }
        };
    }
    interface Function6<T1, T2, T3, T4, T5, T6, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6); }
    static <B, C, T1, T2, T3, T4, T5, T6> StreamCodec<B, C> composite(
            StreamCodec<B, T1> codec1, Function<C, T1> getter1, StreamCodec<B, T2> codec2, Function<C, T2> getter2,
            StreamCodec<B, T3> codec3, Function<C, T3> getter3, StreamCodec<B, T4> codec4, Function<C, T4> getter4,
            StreamCodec<B, T5> codec5, Function<C, T5> getter5, StreamCodec<B, T6> codec6, Function<C, T6> getter6,
            Function6<T1, T2, T3, T4, T5, T6, C> factory) {
        return of((buf, value) -> {
            codec1.encode(buf, getter1.apply(value)); codec2.encode(buf, getter2.apply(value)); codec3.encode(buf, getter3.apply(value));
            codec4.encode(buf, getter4.apply(value)); codec5.encode(buf, getter5.apply(value)); codec6.encode(buf, getter6.apply(value));
        }, buf -> factory.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf), codec4.decode(buf), codec5.decode(buf), codec6.decode(buf)));
    }
}
