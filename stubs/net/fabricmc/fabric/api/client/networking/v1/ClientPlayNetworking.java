// Stand-in for the loader API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> handler) {
        RECEIVERS.put(id, handler);
    }

    /** From the client that acts now. */
    public static void send(class_8710 payload) {
        // Here the payload reaches the server receiver within this same call, unlike Fabric, which
        // sends it over the connection.
        ServerPlayNetworking.receive(class_310.active.player, PayloadTypeRegistry.playC2S().transmit(payload));
    }

    /** A payload arrives from the server. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_310 client, T payload) {
        ((BiConsumer<T, Context>) RECEIVERS.get(payload.method_56479())).accept(payload, new Context(client));
    }

    public record Context(class_310 client) {
    }
}
