/*
 * Receives ticket-list packets from the server and shows them on the client. If the support screen
 * is already open it takes the new list in place; otherwise a screen opens only when the packet
 * asks for it.
 */
package dev.supportpanel.client;

import dev.supportpanel.TicketListPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class SupportModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(TicketListPayload.ID, (payload, ctx) -> {
            class_310 client = ctx.client();
            class_437 current = client.field_1755;
            // Refreshing the open screen keeps its page, while a packet without the open flag is
            // dropped when another screen is shown.
            if (current instanceof SupportScreen screen) {
                screen.setTickets(payload.tickets());
            } else if (payload.open()) {
                client.method_1507(new SupportScreen(payload.tickets()));
            }
        });
    }
}
