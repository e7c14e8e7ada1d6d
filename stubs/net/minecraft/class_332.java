// Stand-in for the game's DrawContext: it records each call as a line, colours in hex ARGB.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn; each call only appends a text line, whereas DrawContext renders to the screen.
 */
public class class_332 {
    public final List<String> lines = new ArrayList<>();

    void record(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) line.append(line.length() == 0 ? "" : " ").append(part);
        lines.add(line.toString());
    }

    private static String hex(int argb) { return Integer.toHexString(argb); }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) { record("fill", x1, y1, x2, y2, hex(argb)); }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) { record("gradient", x1, y1, x2, y2, hex(top), hex(bottom)); }

    public void method_49601(int x, int y, int w, int h, int argb) { record("border", x, y, w, h, hex(argb)); }

    public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int argb) { record("centred", centreX, y, hex(argb), text); }

    public void method_51430(class_327 renderer, class_5481 text, int x, int y, int argb, boolean shadow) { record("text", x, y, hex(argb), text); }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int argb, boolean shadow) { record("text", x, y, hex(argb), text); }
}
