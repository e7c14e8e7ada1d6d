// Stand-in for the game's PacketCodecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Lengths and counts go as fixed four-byte ints, where the game's codecs write VarInts.
 */
public final class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    /** UTF-8, its byte length first. */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // No length limit here, unlike the game's string codec.
        buf.writeInt(bytes.length).writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());

    /** The count first. */
    public static <B extends ByteBuf, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            buf.writeInt(list.size());
            for (V v : list) codec.encode(buf, v);
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int i = buf.readInt(); i > 0; i--) list.add(codec.decode(buf));
            return list;
        });
    }
}
