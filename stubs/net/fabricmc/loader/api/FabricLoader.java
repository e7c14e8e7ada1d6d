// Stand-in for the mod loader: it starts the game as the loader does, through fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /** "config" under the working directory, or the system property configDir; created when missing. */
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("configDir", "config"));
        dir.toFile().mkdirs();
        return dir;
    }

    /** Each main entrypoint, then each client one, is created and called; then the server starts. */
    public static MinecraftServer startGame() throws Exception {
        JsonObject entrypoints;
        try (InputStreamReader in = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        return new MinecraftServer();
    }
}
