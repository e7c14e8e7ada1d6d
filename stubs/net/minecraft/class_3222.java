// Stand-in for the game's ServerPlayerEntity, with a game client of its own.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 {
    private final MinecraftServer server;
    private final GameProfile profile;
    public final class_310 client = new class_310(this);
    /** Each chat line this player got, e.g. "[green] text". */
    public final List<String> messages = new ArrayList<>();
    private class_3218 world;
    private double x, y, z;
    private float yaw, pitch;

    public class_3222(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
    }

    public GameProfile method_7334() { return profile; }

    public UUID method_5667() { return profile.id(); }

    public class_2561 method_5477() { return class_2561.method_43470(profile.name()); }

    public MinecraftServer method_5682() { return server; }

    /**
     * Overlay is ignored; the game shows overlay messages above the hotbar, not in chat.
     */
    public void method_7353(class_2561 message, boolean overlay) { server.tell(profile.name(), messages, message); }

    public class_3218 method_51469() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public int method_31477() { return (int) Math.floor(x); }

    public int method_31478() { return (int) Math.floor(y); }

    public int method_31479() { return (int) Math.floor(z); }

    /** Teleport; only the absolute kind, an empty flag set, is called. */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        // Flags are ignored, so moves are absolute; the game treats flagged axes as relative.
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    @Override
    public String toString() { return world.method_27983().method_29177() + " " + x + " " + y + " " + z + " " + yaw + " " + pitch; }
}
