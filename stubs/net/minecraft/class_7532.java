// Stand-in for the game's PlayerSkinDrawer.
package net.minecraft;

public final class class_7532 {
    public static void method_52722(class_332 context, class_8685 skin, int x, int y, int size) {
        context.record("head", x, y, size, skin);
    }
}
