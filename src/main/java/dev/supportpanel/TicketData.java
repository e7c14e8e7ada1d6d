/*
 * Immutable copy of a ticket sent to admin panels inside TicketListPayload; Ticket.toData builds
 * it, keeping stored and sent state apart.
 */
package dev.supportpanel;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_4844;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** A ticket sent to the client panel (immutable snapshot). */
public record TicketData(UUID id, UUID player, String playerName, String text,
                         UUID claimedBy, String claimedByName) {
    /**
     * Six fields in constructor order; encoding and decoding both follow this order, so a new
     * field means changing the record and this codec together.
     */
    public static final class_9139<ByteBuf, TicketData> CODEC = class_9139.method_58025(
            class_4844.field_48453, TicketData::id,
            class_4844.field_48453, TicketData::player,
            class_9135.field_48554, TicketData::playerName,
            class_9135.field_48554, TicketData::text,
            class_4844.field_48453, TicketData::claimedBy,
            class_9135.field_48554, TicketData::claimedByName,
            TicketData::new);
}
