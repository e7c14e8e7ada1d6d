/*
 * Keeps open tickets in one static map keyed by ticket id and mirrors the whole map to a JSON file
 * in the Fabric config directory. Every method is synchronized on the class; create and remove
 * write the file at once, while callers that edit a Ticket in place call save themselves.
 * SupportMod calls load once at startup.
 */
package dev.supportpanel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

/** Stores open tickets and persists them to a local JSON file. */
public class TicketManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Insertion order keeps tickets in creation order both in the file and in every list sent to
     * admins.
     */
    private static final Map<UUID, Ticket> TICKETS = new LinkedHashMap<>();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("supportpanel_tickets.json");
    }

    public static synchronized void load() {
        Path f = file();
        if (!Files.exists(f)) return;
        try (Reader r = Files.newBufferedReader(f)) {
            List<Ticket> list = GSON.fromJson(r, new TypeToken<List<Ticket>>() {}.getType());
            // Cleared only after parsing succeeds, so a file that fails to read leaves the map as
            // it was; a null parse result leaves it empty.
            TICKETS.clear();
            if (list != null) for (Ticket t : list) TICKETS.put(t.id, t);
        } catch (Exception e) {
            System.err.println("[SupportPanel] Tickets konnten nicht geladen werden: " + e);
        }
    }

    public static synchronized void save() {
        // Rewrites the whole file from a copy of the values on every call.
        try (Writer w = Files.newBufferedWriter(file())) {
            GSON.toJson(new ArrayList<>(TICKETS.values()), w);
        } catch (IOException e) {
            System.err.println("[SupportPanel] Tickets konnten nicht gespeichert werden: " + e);
        }
    }

    public static synchronized Ticket create(UUID player, String name, String text) {
        Ticket t = new Ticket();
        t.id = UUID.randomUUID();
        t.player = player;
        t.playerName = name;
        t.text = text;
        TICKETS.put(t.id, t);
        save();
        return t;
    }

    public static synchronized boolean hasTicket(UUID player) {
        // Scans every ticket, since the map is keyed by ticket id rather than by player.
        return TICKETS.values().stream().anyMatch(t -> t.player.equals(player));
    }

    public static synchronized Ticket get(UUID id) {
        return TICKETS.get(id);
    }

    public static synchronized Ticket remove(UUID id) {
        Ticket t = TICKETS.remove(id);
        save();
        return t;
    }

    public static synchronized Collection<Ticket> all() {
        // Returns a copy so callers can iterate outside the lock while the map changes.
        return new ArrayList<>(TICKETS.values());
    }
}
