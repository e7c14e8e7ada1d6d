/*
 * Shows support tickets as a paged grid of cards, each with four action buttons that send the
 * ticket id and an action code to the server. Layout is worked out from the screen size whenever
 * widgets are rebuilt; that happens on the first open, after a new ticket list arrives, and on
 * each page change. Drawing reuses the same layout fields and page, so cards and their buttons
 * line up. Player heads come from the connection's player list, or from the default skin for the
 * UUID.
 */
package dev.supportpanel.client;

import dev.supportpanel.ActionPayload;
import dev.supportpanel.TicketData;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.minecraft.class_8685;

public class SupportScreen extends class_437 {

    private static final int GAP = 10;
    private static final int BTN_W = 42;
    private static final int BTN_H = 14;
    private static final int TOP = 50;

    /**
     * Replaced as a whole by setTickets; each button lambda holds the TicketData it was built for.
     */
    private List<TicketData> tickets;
    private int page = 0;
    private int cols, rows, cardW, cardH, left;

    public SupportScreen(List<TicketData> tickets) {
        super(class_2561.method_43471("supportpanel.screen.title"));
        this.tickets = tickets;
    }

    public void setTickets(List<TicketData> tickets) {
        this.tickets = tickets;
        // Rebuilds the widgets so the buttons match the new list and the page is clamped if the
        // list got shorter.
        method_41843();
    }

    private int perPage() { return cols * rows; }
    /**
     * Rounds up, with at least one page: 13 tickets at 12 per page give (13+11)/12 = 2; an empty
     * list gives 1.
     */
    private int pages() { return Math.max(1, (tickets.size() + perPage() - 1) / perPage()); }

    @Override
    protected void method_25426() {
        // Width 854 gives (854-40)/190 = 4 columns; cardW = (814-30)/4 = 196 and left =
        // (854-814)/2 = 20, which centres the grid.
        cols = Math.max(1, Math.min(4, (field_22789 - 40) / 190));
        // Height 480 gives 3 rows and cardH = (400-20)/3 = 126, leaving room for the title above
        // and the page arrows below.
        rows = field_22790 >= 330 ? 3 : field_22790 >= 220 ? 2 : 1;
        cardW = (field_22789 - 40 - (cols - 1) * GAP) / cols;
        cardH = ((field_22790 - TOP - 30) - (rows - 1) * GAP) / rows;
        left = (field_22789 - (cols * cardW + (cols - 1) * GAP)) / 2;
        // Keeps the page valid after a resize or a shorter list, since fewer slots or tickets can
        // leave fewer pages.
        page = Math.min(page, pages() - 1);

        int start = page * perPage();
        int end = Math.min(tickets.size(), start + perPage());
        for (int i = start; i < end; i++) {
            TicketData t = tickets.get(i);
            int x = cardX(i - start);
            int y = cardY(i - start);
            // Puts a 2x2 button block against the card's right edge, 8 pixels in; with cardW 196
            // it starts at x+100, below the 20-pixel header.
            int bx = x + cardW - 8 - (BTN_W * 2 + 4);
            int by = y + 28;
            boolean claimed = !t.claimedByName().isEmpty();
            // Only the label depends on the claim state; both labels send the same CLAIM code.
            method_37063(class_4185.method_46430(class_2561.method_43471(claimed ? "supportpanel.button.unclaim" : "supportpanel.button.claim"), b -> send(t, ActionPayload.CLAIM)).method_46434(bx, by, BTN_W, BTN_H).method_46431());
            method_37063(class_4185.method_46430(class_2561.method_43471("supportpanel.button.tp"), b -> send(t, ActionPayload.TP)).method_46434(bx + BTN_W + 4, by, BTN_W, BTN_H).method_46431());
            method_37063(class_4185.method_46430(class_2561.method_43471("supportpanel.button.cancel"), b -> send(t, ActionPayload.CANCEL)).method_46434(bx, by + BTN_H + 4, BTN_W, BTN_H).method_46431());
            method_37063(class_4185.method_46430(class_2561.method_43471("supportpanel.button.locate"), b -> send(t, ActionPayload.LOCATE)).method_46434(bx + BTN_W + 4, by + BTN_H + 4, BTN_W, BTN_H).method_46431());
        }
        // Arrows appear only when there is more than one page; each one clamps the page and
        // rebuilds the widgets.
        if (pages() > 1) {
            int y = field_22790 - 24;
            method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> { page = Math.max(0, page - 1); method_41843(); }).method_46434(field_22789 / 2 - 50, y, 20, 18).method_46431());
            method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> { page = Math.min(pages() - 1, page + 1); method_41843(); }).method_46434(field_22789 / 2 + 30, y, 20, 18).method_46431());
        }
    }

    private int cardX(int idx) { return left + (idx % cols) * (cardW + GAP); }
    private int cardY(int idx) { return TOP + (idx / cols) * (cardH + GAP); }

    // action codes: 0 claim/unclaim, 1 teleport, 2 locate, 3 cancel
    private void send(TicketData t, int action) {
        ClientPlayNetworking.send(new ActionPayload(t.id(), action));
    }

    @Override
    public boolean method_25421() {
        // Keeps the game running while the panel is open.
        return false;
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float delta) {
        g.method_25294(0, 0, field_22789, field_22790, 0x90000000);
        g.method_27534(field_22793, class_2561.method_43471("supportpanel.screen.title").method_27692(class_124.field_1067), field_22789 / 2, 20, 0xFFFFFFFF);
        int start = page * perPage();
        int end = Math.min(tickets.size(), start + perPage());
        for (int i = start; i < end; i++) drawCard(g, tickets.get(i), cardX(i - start), cardY(i - start));
        // The page counter sits between the two arrows, level with them.
        if (pages() > 1) g.method_27534(field_22793, class_2561.method_43470((page + 1) + " / " + pages()), field_22789 / 2, field_22790 - 19, 0xFFFFFFFF);
    }

    private void drawCard(class_332 g, TicketData t, int x, int y) {
        g.method_25296(x, y, x + cardW, y + cardH, 0xFF2F4A38, 0xFF2A382F);
        g.method_49601(x, y, cardW, cardH, 0xFF1F5A40);
        g.method_25294(x + 3, y + 3, x + cardW - 3, y + 23, 0xFF222222);
        g.method_49601(x + 3, y + 3, cardW - 6, 20, 0xFF555555);
        drawHead(g, t.player(), x + 6, y + 5, 16);
        g.method_27534(field_22793, class_2561.method_43470(t.playerName()), x + cardW / 2 + 8, y + 9, 0xFFFFFFFF);

        // Text wraps to the width left of the button block: 196-88-24 = 84 pixels.
        int textW = cardW - (BTN_W * 2 + 4) - 24;
        List<class_5481> lines = field_22793.method_1728(class_2561.method_43470(t.text()), textW);
        // Lines are 10 pixels apart, below the header and above the claimer row; a 126-pixel card
        // fits (126-44)/10 = 8 lines and any beyond are cut.
        int maxLines = Math.max(1, (cardH - 28 - 16) / 10);
        for (int i = 0; i < Math.min(lines.size(), maxLines); i++) {
            g.method_51430(field_22793, lines.get(i), x + 8, y + 28 + i * 10, 0xFFFFFFFF, false);
        }

        if (!t.claimedByName().isEmpty()) {
            int w = field_22793.method_1727(t.claimedByName());
            int rx = x + cardW - 8;
            g.method_51439(field_22793, class_2561.method_43470(t.claimedByName()), rx - w, y + cardH - 13, 0xFFFFFFFF, false);
            // The small head goes 11 pixels left of the right-aligned name: 8 for the head and 3
            // as a gap.
            drawHead(g, t.claimedBy(), rx - w - 11, y + cardH - 14, 8);
        }
    }

    private void drawHead(class_332 g, UUID uuid, int x, int y, int size) {
        class_634 conn = field_22787.method_1562();
        // With no connection, or a player not in the list, the default skin picked from the UUID
        // is used.
        class_640 entry = conn == null ? null : conn.method_2871(uuid);
        class_8685 tex = entry != null ? entry.method_52810() : class_1068.method_4648(uuid);
        class_7532.method_52722(g, tex, x, y, size);
    }
}
