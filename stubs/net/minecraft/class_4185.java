// Stand-in for the game's ButtonWidget, its own builder.
package net.minecraft;

/**
 * Acts as its own builder, so build returns this; unset dimensions stay zero.
 */
public class class_4185 {
    public final class_2561 label;
    final PressAction action;
    private int x, y, width, height;

    private class_4185(class_2561 label, PressAction action) {
        this.label = label;
        this.action = action;
    }

    public static class_4185 method_46430(class_2561 label, PressAction action) { return new class_4185(label, action); }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() { return this; }

    void render(class_332 context) { context.record("button", x, y, width, height, label.getString()); }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
