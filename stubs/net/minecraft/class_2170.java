// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public final class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name); }

    /**
     * Type ignored here; CommandManager keeps it.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) { return new ArgumentBuilder<>(name); }
}
