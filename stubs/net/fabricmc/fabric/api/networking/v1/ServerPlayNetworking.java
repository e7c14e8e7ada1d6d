// Stand-in for the loader API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) {
        RECEIVERS.put(id, handler);
    }

    public static void send(class_3222 player, class_8710 payload) {
        // Delivery is immediate and same-thread here, unlike Fabric, which sends a packet handled
        // later.
        ClientPlayNetworking.receive(player.client, PayloadTypeRegistry.playS2C().transmit(payload));
    }

    /** A payload arrives from the player's client. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_3222 player, T payload) {
        ((BiConsumer<T, Context>) RECEIVERS.get(payload.method_56479())).accept(payload, new Context(player));
    }

    public record Context(class_3222 player) {
    }
}
