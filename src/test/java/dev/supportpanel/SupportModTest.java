/*
 * Drives the support mod end to end through a stubbed game: each test starts the game through the
 * loader with a temporary config folder and an optional saved ticket file, lets four players join,
 * then runs commands and presses panel buttons on the players' clients. Results are checked in
 * three places: the chat lines each player received, the JSON file the mod saves, and the lines a
 * recording draw context captures when the open screen renders. Calling start again builds a new
 * server over the same folder and the same loaded classes, which is how a restart is simulated.
 * Server and players are fields that each start reassigns.
 */
package dev.supportpanel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SupportModTest {
    /**
     * JUnit gives each test its own empty folder; start points the loader at it, so the ticket
     * file checked through file() lands there.
     */
    @TempDir
    Path config;
    MinecraftServer server;
    /**
     * Alice and Bob join as non-operators, Oscar and Olga as operators (the second join argument).
     */
    class_3222 alice, bob, oscar, olga;

    /** The game starts with this saved file (null: none); Alice and Bob join, and operators Oscar and Olga. */
    void start(String saved) throws Exception {
        // Must come before startGame, because the loader's getConfigDir reads this property and
        // the mod's entrypoints run inside startGame.
        System.setProperty("configDir", config.toString());
        // A null saved string leaves the file from an earlier start untouched, which is how a
        // restart keeps its tickets.
        if (saved != null) Files.writeString(file(), saved);
        // Each call runs the entrypoints again and returns a new server; players from an earlier
        // start belong to the old one.
        server = FabricLoader.startGame();
        // Bob's coordinates matter: the locate test expects them floored, and his world is the
        // nether.
        alice = server.join("Alice", false, 0.5, 64, 0.5, "minecraft:overworld");
        bob = server.join("Bob", false, 3.7, 70, -12.2, "minecraft:the_nether");
        oscar = server.join("Oscar", true, 100, 64, 100, "minecraft:overworld");
        olga = server.join("Olga", true, 0, 64, 0, "minecraft:overworld");
    }

    /** Alice has a ticket; Oscar and Olga have the panel open. */
    void startWithTicketAndPanels() throws Exception {
        start("[]");
        // Alice's ticket exists before the panels open, so both show it as the first card.
        server.run(alice, "support help");
        server.run(oscar, "support");
        server.run(olga, "support");
    }

    Path file() { return config.resolve("supportpanel_tickets.json"); }

    /**
     * Throws IndexOutOfBoundsException when the player has no messages yet.
     */
    static String last(class_3222 player) { return player.messages.get(player.messages.size() - 1); }

    /**
     * Throws NullPointerException when the client has no screen open.
     */
    static List<String> draw(class_310 client) {
        class_332 context = new class_332();
        client.field_1755.render(context);
        return context.lines;
    }

    static long count(List<String> lines, String start) { return lines.stream().filter(l -> l.startsWith(start)).count(); }

    @Test
    void startGoesThroughFabricModJsonToBothEntrypoints() throws Exception {
        // The saved ticket has no claim fields, yet it must load and show Zed's name on the card.
        start("[{\"id\":\"" + new UUID(0, 7) + "\",\"player\":\"" + new UUID(0, 9) + "\",\"playerName\":\"Zed\",\"text\":\"saved\"}]");
        // The stub dispatcher matches the first word case-sensitively, so this opens the panel
        // only because "Support" is registered as well as "support".
        server.run(oscar, "Support");
        assertTrue(draw(oscar.client).contains("centred 124 59 ffffffff Zed"));
        // The file is rewritten with the claimer's name, so a client press reached the server
        // side.
        oscar.client.field_1755.press("Claim", 1);
        assertTrue(Files.readString(file()).contains("\"claimedByName\": \"Oscar\""));
    }

    @Test
    void playerOpensOneTicketAndOperatorsAreTold() throws Exception {
        start("[]");
        server.run(oscar, "support");
        String text = "x".repeat(199) + " yz";
        server.run(alice, "Support   " + text + "   ");
        // Worked case: text is 199 x's, a space and "yz", 202 characters; the mod drops the
        // leading spaces the dispatcher passes on and keeps the first 200, so kept ends in that
        // space and loses "yz".
        String kept = text.substring(0, 200);
        assertEquals("[green] Your ticket has been created. An admin will get back to you.", last(alice));
        assertEquals("[red] [Support] New ticket from Alice: " + kept, last(oscar));
        assertEquals(last(oscar), last(olga));
        assertTrue(Files.readString(file()).contains("\"text\": \"" + kept + "\""));
        // Oscar opened his panel before the ticket existed, yet Alice's card appears, so new
        // tickets reach an already open panel.
        assertEquals(1, count(draw(oscar.client), "head 26 55 16 Alice"));
        // Olga never ran the command, so she gets the chat notice but no screen.
        assertNull(olga.client.field_1755);

        server.run(alice, "support again");
        assertEquals("[red] You already have an open ticket.", last(alice));
        // A null player acts as the console, whose error lines collect in server.console.
        server.run(null, "support hi");
        assertEquals(List.of("[red] Only players can create tickets."), server.console);
    }

    @Test
    void panelOpensForOperatorsInCreationOrder() throws Exception {
        start("[]");
        server.run(bob, "support first");
        server.run(alice, "support second");
        // A bare command from a non-operator prompts for text instead of opening the panel.
        server.run(alice, "support");
        assertEquals("[yellow] Please write your request after the command: /support [text]", last(alice));
        assertNull(alice.client.field_1755);
        server.run(null, "support");
        assertEquals(List.of("[red] Only players can open this panel."), server.console);
        server.run(oscar, "support");
        assertFalse(oscar.client.field_1755.method_25421());
        // Bob's ticket was created first, so his card comes first at x 26 and Alice's next at x
        // 229.
        assertEquals(List.of("head 26 55 16 Bob's skin", "head 229 55 16 Alice's skin"),
                draw(oscar.client).stream().filter(l -> l.startsWith("head")).toList());
    }

    @Test
    void claimIsReleasedByItsOperatorAndRefusedToAnother() throws Exception {
        startWithTicketAndPanels();
        oscar.client.field_1755.press("Claim", 1);
        assertEquals("[green] Your ticket is being handled by Oscar.", last(alice));
        // Olga's panel shows Oscar as claimer without her acting, so a claim updates other
        // operators' open panels.
        assertTrue(draw(olga.client).containsAll(List.of("text 175 123 ffffffff Oscar", "head 164 122 8 Oscar's skin")));
        olga.client.field_1755.press("Unclaim", 1);
        assertEquals("[red] This ticket has already been claimed by Oscar.", last(olga));
        assertTrue(Files.readString(file()).contains("\"claimedByName\": \"Oscar\""));
        oscar.client.field_1755.press("Unclaim", 1);
        // Once Oscar releases his claim the ticket is free again, so Olga's claim succeeds.
        olga.client.field_1755.press("Claim", 1);
        assertEquals("[green] Your ticket is being handled by Olga.", last(alice));
    }

    @Test
    void teleportAndLocateFindThePlayerOrSayOffline() throws Exception {
        start("[]");
        // Yaw 45 and pitch -10 make the later toString comparison cover facing as well as
        // position.
        bob.method_48105(bob.method_51469(), 3.7, 70, -12.2, Set.of(), 45, -10, false);
        server.run(bob, "support stuck");
        server.run(oscar, "support");
        oscar.client.field_1755.press("TP", 1);
        // The player's toString holds world, coordinates, yaw and pitch, so equal strings mean
        // Oscar took Bob's exact place and facing.
        assertEquals(bob.toString(), oscar.toString());
        oscar.client.field_1755.press("Locate", 1);
        // Coordinates are floored, not rounded or truncated: 3.7 gives 3 and -12.2 gives -13.
        assertEquals("[aqua] [Support] Bob: X 3, Y 70, Z -13 (minecraft:the_nether)", last(oscar));

        server.leave(bob);
        oscar.client.field_1755.press("TP", 1);
        oscar.client.field_1755.press("Locate", 1);
        // Indices 2 and 3 follow the new-ticket notice and the locate line, so the successful
        // teleport sent Oscar no chat line.
        assertEquals(List.of("[red] Bob is offline.", "[red] Bob is offline."), oscar.messages.subList(2, 4));
        oscar.client.field_1755.press("Claim", 1);
        // A ticket whose player is offline can still be claimed and cancelled.
        assertTrue(Files.readString(file()).contains("Oscar"));
        oscar.client.field_1755.press("Cancel", 1);
        // Cancelling the only ticket leaves an empty JSON array, not a deleted file.
        assertEquals("[]", Files.readString(file()));
    }

    @Test
    void cancelClosesTheTicketAndTellsThePlayer() throws Exception {
        startWithTicketAndPanels();
        oscar.client.field_1755.press("Cancel", 1);
        assertEquals("[gray] Your support ticket has been closed.", last(alice));
        assertEquals("[]", Files.readString(file()));
        // Olga's panel loses the card without her acting.
        assertEquals(0, count(draw(olga.client), "head"));
    }

    @Test
    void actionsOfNonOperatorsAreIgnoredAndOnClosedTicketsOnlyResendTheList() throws Exception {
        startWithTicketAndPanels();
        class_437 panel = oscar.client.field_1755;
        oscar.client.method_1507(null);
        // The same panel object now sits on Bob's client, so the Cancel press below comes from a
        // non-operator and must leave the ticket in place.
        bob.client.method_1507(panel);
        // Snapshot of Olga's buttons; an equal list after the press shows her panel was left as it
        // was.
        List<?> olgaButtons = List.copyOf(olga.client.field_1755.buttons);
        panel.press("Cancel", 1);
        assertTrue(Files.readString(file()).contains("help"));
        assertEquals(olgaButtons, olga.client.field_1755.buttons);

        olga.client.field_1755.press("Cancel", 1);
        // Oscar's screen was closed while Olga cancelled, so the panel he reopens still has a
        // Claim button for the cancelled ticket.
        oscar.client.method_1507(panel);
        olgaButtons = List.copyOf(olga.client.field_1755.buttons);
        panel.press("Claim", 1);
        // Claiming a closed ticket only resends the now empty list to Oscar.
        assertEquals(0, count(draw(oscar.client), "head"));
        assertEquals(olgaButtons, olga.client.field_1755.buttons);
        // His one message is still the new-ticket notice, so the stale claim sent no error line.
        assertEquals(1, oscar.messages.size());
    }

    @Test
    void ticketsClaimsAndOrderOutlastARestart() throws Exception {
        start("[]"); // a new process has no tickets; this clears what earlier tests left in this one
        // With the file deleted after the clearing start, the next start(null) begins with no file
        // at all.
        Files.delete(file());
        start(null);
        server.run(oscar, "support");
        assertEquals(0, count(draw(oscar.client), "head"));
        server.run(bob, "support first");
        server.run(alice, "support second");
        // Index 2 claims the second card, Alice's ticket.
        oscar.client.field_1755.press("Claim", 2);

        // This restart reloads both tickets in order, with Oscar's claim head at x 367 on the
        // second card: 138 right of its card head at 229, as 164 is of 26 on the first.
        start(null);
        server.run(olga, "support");
        assertEquals(List.of("head 26 55 16 Bob's skin", "head 229 55 16 Alice's skin", "head 367 122 8 Oscar's skin"),
                draw(olga.client).stream().filter(l -> l.startsWith("head")).toList());
        // Bob's open ticket survived the restart, so a second one is still refused.
        server.run(bob, "support again");
        assertEquals("[red] You already have an open ticket.", last(bob));

        // The file now holds unparsable text, yet three heads remain (two cards and one claimer),
        // so the tickets held from the last start are kept.
        start("not json [");
        server.run(olga, "support");
        assertEquals(3, count(draw(olga.client), "head"));
        // A JSON null, unlike broken text, loads as an empty list.
        start("null");
        server.run(olga, "support");
        assertEquals(0, count(draw(olga.client), "head"));
    }

    @Test
    void ticketListCrossesTheWireWithEveryField() throws Exception {
        start("[]");
        // The codec must keep every field through a write and read, including empty strings and a
        // non-ASCII character.
        TicketListPayload sent = new TicketListPayload(true, List.of(
                new TicketData(UUID.randomUUID(), UUID.randomUUID(), "Alice", "héllo", new UUID(0, 0), ""),
                new TicketData(UUID.randomUUID(), UUID.randomUUID(), "Bob", "", UUID.randomUUID(), "Oscar")));
        // transmit writes the payload with its registered codec and reads it back, so equality
        // checks the round trip.
        assertEquals(sent, PayloadTypeRegistry.playS2C().transmit(sent));
    }

    static String grid(class_310 client) {
        // Columns are the distinct head x values and rows the distinct y values; claimer heads
        // would add their own, so this only suits panels with no claims.
        List<String[]> heads = draw(client).stream().map(l -> l.split(" ")).filter(l -> l[0].equals("head")).toList();
        return heads.stream().map(h -> h[1]).distinct().count() + "x" + heads.stream().map(h -> h[2]).distinct().count();
    }

    @Test
    void panelLaysOutCardsByWindowSizeAndPages() throws Exception {
        start("[]");
        // Thirteen fresh players each open one ticket, "some words for P" plus their number.
        for (int i = 0; i < 13; i++) server.run(server.join("P" + i, false, 0, 64, 0, "minecraft:overworld"), "support some words for P" + i);
        server.run(oscar, "support");
        // The first card wraps its text onto two lines, 10 pixels apart, and 13 cards over 9 a
        // page give the counter 1 / 2.
        assertTrue(draw(oscar.client).containsAll(List.of("centred 320 20 ffffffff [bold] Support Tickets",
                "text 28 78 ffffffff some words", "text 28 88 ffffffff for P0", "centred 320 341 ffffffff 1 / 2")));
        assertEquals("3x3", grid(oscar.client));
        // The grid follows the window: 1000 by 219 fits four across in one row, 420 by 220 two by
        // two, and 200 by 100 a single card.
        oscar.client.resize(1000, 219);
        assertEquals("4x1", grid(oscar.client));
        oscar.client.resize(420, 220);
        assertEquals("2x2", grid(oscar.client));
        oscar.client.resize(200, 100);
        assertEquals("1x1", grid(oscar.client));
        // With one card a page, 12 presses reach page 13; the counter stays at 13 / 13 after the
        // 13th, so paging stops at the last page.
        for (int i = 0; i < 13; i++) oscar.client.field_1755.press(">", 1);
        assertTrue(draw(oscar.client).contains("centred 100 81 ffffffff 13 / 13"));
        // Back at 640 by 360 there are 9 a page again; the panel shows page 2 of 2, holding cards
        // 10 to 13, laid out 3 by 2.
        oscar.client.resize(640, 360);
        assertTrue(draw(oscar.client).contains("centred 320 341 ffffffff 2 / 2"));
        assertEquals("3x2", grid(oscar.client));

        server.run(olga, "support");
        // Four cancels of the first card leave 9 tickets.
        for (int i = 0; i < 4; i++) olga.client.field_1755.press("Cancel", 1);
        // Oscar's panel moves back to one full page as page 2 empties.
        assertEquals("3x3", grid(oscar.client));
        // No "<" button is drawn there, consistent with a single remaining page.
        assertEquals(0, count(draw(oscar.client), "button 270 336 20 18 <"));
    }
}
