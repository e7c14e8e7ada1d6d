// Stand-in for the game's MutableText.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain string plus applied formats; getString drops the formats, toString shows them.
 */
public class class_5250 implements class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final List<class_124> formats = new ArrayList<>();

    class_5250(String text) { this.text = text; }

    /** The namespace's en_us.json, read once; empty when there is none. */
    static JsonObject language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            } catch (IOException e) {
                // The exception escapes computeIfAbsent, which then stores nothing, so the next
                // call for that namespace tries again.
                throw new UncheckedIOException(e);
            }
        });
    }

    public class_5250 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    @Override
    public String getString() { return text; }

    /** The text with its formatting, e.g. "[red] text". */
    @Override
    public String toString() { return formats.isEmpty() ? text : formats + " " + text; }
}
