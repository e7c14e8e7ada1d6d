/*
 * Mutable ticket kept by TicketManager and stored as JSON by Gson; handleAction edits its claim
 * fields directly.
 */
package dev.supportpanel;

import java.util.UUID;

/** A player's ticket (GSON persisted). */
public class Ticket {
    public UUID id;
    public UUID player;
    public String playerName;
    public String text;
    public UUID claimedBy;      // null => unclaimed
    public String claimedByName = "";

    /**
     * Maps a null claimer to new UUID(0, 0) and a null name to an empty string, so the record
     * holds no null there.
     */
    public TicketData toData() {
        return new TicketData(id, player, playerName, text,
                claimedBy == null ? new UUID(0, 0) : claimedBy,
                claimedByName == null ? "" : claimedByName);
    }
}
