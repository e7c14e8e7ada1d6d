// Stand-in for the game's ClientPlayNetworkHandler: its player list holds the online players.
package net.minecraft;

import java.util.UUID;

public record class_634(class_3324 players) {
    public class_640 method_2871(UUID id) {
        class_3222 player = players.method_14602(id);
        return player == null ? null : new class_640(new class_8685(player.method_5477().getString() + "'s skin"));
    }
}
