// Stand-in for the game's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * init stores client and size then rebuilds buttons; press marks the client active before running
 * a labeled button.
 */
public abstract class class_437 {
    public final class_2561 title;
    public final List<class_4185> buttons = new ArrayList<>();
    protected int field_22789, field_22790;
    protected class_327 field_22793 = new class_327();
    protected class_310 field_22787;

    protected class_437(class_2561 title) { this.title = title; }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() { }

    protected void method_41843() {
        buttons.clear();
        method_25426();
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public boolean method_25421() { return true; }

    /**
     * Draws nothing, unlike the game's background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { }

    /** The background, then each button. */
    public void render(class_332 context) {
        method_25420(context, 0, 0, 0);
        for (class_4185 button : buttons) button.render(context);
    }

    /** The user presses the n-th button (from 1) with this label. */
    public void press(String label, int n) {
        class_310.active = field_22787;
        class_4185 button = buttons.stream().filter(b -> b.label.getString().equals(label)).skip(n - 1).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no button " + label + " " + n));
        button.action.onPress(button);
    }
}
