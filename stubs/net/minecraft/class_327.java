// Stand-in for the game's TextRenderer: 6 pixels a character.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /**
     * Game widths vary per glyph.
     */
    public int method_1727(String text) { return 6 * text.length(); }

    /** Wraps at spaces; a word wider than the line is split. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        int max = Math.max(1, width / 6);
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && line.length() + 1 + word.length() > max) {
                lines.add(new class_5481(line));
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
            for (; line.length() > max; line = line.substring(max)) lines.add(new class_5481(line.substring(0, max)));
        }
        if (!line.isEmpty() || lines.isEmpty()) lines.add(new class_5481(line));
        return lines;
    }
}
