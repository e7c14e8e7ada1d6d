// Stand-in for the game's Text.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_2561 {
    String getString();

    /** The key's entry in assets/NAMESPACE/lang/en_us.json, else the fallback; %s filled in. */
    static class_5250 method_48322(String key, String fallback, Object... args) {
        JsonObject lang = class_5250.language(key.split("\\.")[0]);
        // Resolved now, not at display.
        return new class_5250(String.format(lang.has(key) ? lang.get(key).getAsString() : fallback, args));
    }

    static class_5250 method_43471(String key) { return method_48322(key, key); }

    static class_5250 method_43470(String text) { return new class_5250(text); }
}
