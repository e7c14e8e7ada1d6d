// Stand-in for the game's ServerCommandSource: a player's, or the console's when player is null.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023) {
    public void method_9213(class_2561 message) {
        class_5250 error = class_2561.method_43470(message.getString()).method_27692(class_124.field_1061);
        if (method_44023 != null) method_44023.method_7353(error, false);
        else method_9211.tell("console", method_9211.console, error);
    }
}
