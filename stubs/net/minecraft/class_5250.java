// Stand-in for the game's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_124> formats = new ArrayList<>();

    class_5250(String text) { this.text = text; }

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
