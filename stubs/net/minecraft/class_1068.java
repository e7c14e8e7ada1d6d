// Stand-in for the game's DefaultSkinHelper.
package net.minecraft;

import java.util.UUID;

public final class class_1068 {
    public static class_8685 method_4648(UUID id) { return new class_8685("default skin of " + id); }
}
