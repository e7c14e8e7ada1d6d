// Stand-in for the game's PlayerManager.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Players and operator UUIDs live in public collections that callers fill directly.
 */
public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();
    public final Set<UUID> operators = new HashSet<>();

    public boolean method_14569(GameProfile profile) { return operators.contains(profile.id()); }

    public List<class_3222> method_14571() { return List.copyOf(players); }

    public class_3222 method_14602(UUID id) {
        return players.stream().filter(p -> p.method_5667().equals(id)).findFirst().orElse(null);
    }
}
