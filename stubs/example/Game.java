// The start: it plays the game's part, as the stand-in host does. The mod starts through the
// stand-in loader; then each typed line is a player's (or the console's) act. See README.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = FabricLoader.startGame();
        server.out = System.out::println;
        Map<String, class_310> clients = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            class_310 client = clients.get(w[0]);
            try {
                if (w[0].equals("join")) {
                    int at = w.length > 2 && w[2].equals("op") ? 3 : 2;
                    String[] p = (line.trim() + (w.length > at ? "" : " 0.5 64 0.5") + " minecraft:overworld").split("\\s+");
                    clients.put(w[1], server.join(w[1], at == 3, Double.parseDouble(p[at]), Double.parseDouble(p[at + 1]),
                            Double.parseDouble(p[at + 2]), p[at + 3]).client);
                } else if (w[0].equals("leave")) {
                    server.leave(clients.remove(w[1]).player);
                } else if (w[1].startsWith("/")) {
                    server.run(w[0].equals("console") ? null : client.player, line.trim().substring(w[0].length()).trim().substring(1));
                } else if (w[1].equals("click")) {
                    client.field_1755.press(w[2], w.length > 3 ? Integer.parseInt(w[3]) : 1);
                } else if (w[1].equals("show")) {
                    class_332 context = new class_332();
                    client.field_1755.render(context);
                    context.lines.forEach(System.out::println);
                } else if (w[1].equals("size")) {
                    client.resize(Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                } else if (w[1].equals("where")) {
                    System.out.println(w[0] + ": " + client.player);
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                if (!w[0].isEmpty()) System.out.println("! not done (" + e + "): " + line);
            }
        }
    }
}
