// Stand-in for the game's Text.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;

public interface class_2561 {
    String getString();

    /** The key's entry in assets/NAMESPACE/lang/en_us.json, else the fallback; %s filled in. */
    static class_5250 method_48322(String key, String fallback, Object... args) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json")) {
            JsonObject lang = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            return new class_5250(String.format(lang.has(key) ? lang.get(key).getAsString() : fallback, args));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static class_5250 method_43471(String key) { return method_48322(key, key); }

    static class_5250 method_43470(String text) { return new class_5250(text); }
}
