// Stand-in for the game's MinecraftClient: one a player, with a window's scaled size.
package net.minecraft;

public class class_310 {
    /** The client whose user acts now; what ClientPlayNetworking sends comes from it. */
    public static class_310 active;
    public final class_3222 player;
    public class_437 field_1755;
    private int width = 640, height = 360;

    class_310(class_3222 player) { this.player = player; }

    public void method_1507(class_437 screen) {
        // The old screen gets no close call, unlike Minecraft.
        field_1755 = screen;
        if (screen == null) return;
        player.method_5682().out.accept(player.method_5477().getString() + " sees the screen " + screen.title.getString());
        screen.init(this, width, height);
    }

    public class_634 method_1562() { return new class_634(player.method_5682().method_3760()); }

    /** An open screen inits again at the new size. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (field_1755 != null) field_1755.init(this, width, height);
    }
}
