// Stand-in for the game's Uuids.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.UUID;

/**
 * Sends a UUID as two longs, most significant first.
 */
public final class class_4844 {
    public static final class_9139<ByteBuf, UUID> field_48453 = class_9139.of(
            (buf, id) -> buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()),
            buf -> new UUID(buf.readLong(), buf.readLong()));
}
