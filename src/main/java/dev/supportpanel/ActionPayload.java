/*
 * Carries one panel action from client to server: a ticket UUID plus an int code taken from the
 * four constants. SupportMod registers ID and CODEC for client-to-server play at startup and
 * passes each received payload to handleAction.
 */
package dev.supportpanel;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client → server: claim / tp / locate / cancel for a ticket. */
public record ActionPayload(UUID ticketId, int action) implements class_8710 {

    public static final int CLAIM = 0;
    public static final int TP = 1;
    public static final int LOCATE = 2;
    public static final int CANCEL = 3;

    public static final class_8710.class_9154<ActionPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SupportMod.MOD_ID, "ticket_action"));

    /**
     * Encodes ticketId then action; decoding reads them in the same order and calls the canonical
     * constructor.
     */
    public static final class_9139<class_9129, ActionPayload> CODEC =
            class_9139.method_56435(
                    class_4844.field_48453, ActionPayload::ticketId,
                    class_9135.field_48550, ActionPayload::action,
                    ActionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
