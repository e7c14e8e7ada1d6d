/*
 * Server-to-client message with every open ticket and a flag saying whether the client should open
 * the panel or only refresh it. SupportMod sets the flag to true only when an admin runs /support
 * without text.
 */
package dev.supportpanel;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server → client: list of all open tickets (optionally opens the panel). */
public record TicketListPayload(boolean open, List<TicketData> tickets) implements class_8710 {

    public static final class_8710.class_9154<TicketListPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SupportMod.MOD_ID, "ticket_list"));

    /**
     * Writes the flag first, then the ticket list, encoding each element with TicketData.CODEC.
     */
    public static final class_9139<class_9129, TicketListPayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48547, TicketListPayload::open,
                    TicketData.CODEC.method_56433(class_9135.method_56363()), TicketListPayload::tickets,
                    TicketListPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
