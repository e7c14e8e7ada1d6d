// Stand-in for the game's server: online players, worlds and commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_3324 playerManager = new class_3324();
    private final Map<String, class_3218> worlds = new HashMap<>();
    /** Each line the console got. */
    public final List<String> console = new ArrayList<>();
    /** Shows each line that reaches a player or the console. */
    public Consumer<String> out = line -> { };

    /** Builds the commands, firing the registration callback. */
    public MinecraftServer() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null); }

    public class_3324 method_3760() { return playerManager; }

    /** With an offline-mode UUID, the same each run. */
    public class_3222 join(String name, boolean operator, double x, double y, double z, String world) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (operator) playerManager.operators.add(id);
        class_3222 player = new class_3222(this, new GameProfile(id, name));
        player.method_48105(worlds.computeIfAbsent(world, w -> new class_3218(new class_5321<>(new class_2960(w)))), x, y, z, Set.of(), 0, 0, false);
        playerManager.players.add(player);
        return player;
    }

    public void leave(class_3222 player) { playerManager.players.remove(player); }

    /** A command line, without its slash, from the player or, when null, the console. */
    public int run(class_3222 player, String command) throws CommandSyntaxException {
        return dispatcher.execute(command, new class_2168(this, player));
    }

    public void tell(String who, List<String> log, class_2561 message) {
        log.add(message.toString());
        out.accept(who + " <- " + message);
    }
}
