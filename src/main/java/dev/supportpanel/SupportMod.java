/*
 * Wires the support system into the server: at startup it registers both payload types, loads
 * saved tickets, adds the /support and /Support commands and a receiver for panel actions. Players
 * create tickets through the command, and online admins get a chat ping plus a TicketListPayload
 * built from TicketManager's tickets. Panel actions come back as ActionPayload, change or remove a
 * ticket through TicketManager, and end with a fresh list for every online admin. Admin status is
 * asked of the server on each command and action, never cached.
 */
package dev.supportpanel;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class SupportMod implements ModInitializer {
    public static final String MOD_ID = "supportpanel";
    /**
     * Longest ticket text kept; createTicket cuts longer input, so a 250-character request is
     * stored as its first 200 characters.
     */
    private static final int MAX_TEXT = 200;

    /** Translation by key, with an English fallback (no language files needed). */
    private static class_5250 tr(String key, String fallback, Object... args) {
        return class_2561.method_48322(key, fallback, args);
    }

    @Override
    public void onInitialize() {
        PayloadTypeRegistry.playS2C().register(TicketListPayload.ID, TicketListPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ActionPayload.ID, ActionPayload.CODEC);
        TicketManager.load();

        // /support [text] and /Support [text]
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Brigadier literals are case-sensitive, so both spellings get the same command tree.
            registerCommand(dispatcher, "support");
            registerCommand(dispatcher, "Support");
        });

        // Admin actions from the panel.
        ServerPlayNetworking.registerGlobalReceiver(ActionPayload.ID,
                (payload, context) -> handleAction(context.player(), payload));
    }

    /**
     * Each branch returns 1 on success and 0 on refusal as the Brigadier result; the greedy
     * argument takes the rest of the line, spaces included.
     */
    private static void registerCommand(CommandDispatcher<class_2168> dispatcher, String name) {
        dispatcher.register(class_2170.method_9247(name)
                // Players: no text -> hint. Admins: no text -> open panel.
                .executes(ctx -> openOrHint(ctx.getSource()))
                // With text -> create ticket.
                .then(class_2170.method_9244("text", StringArgumentType.greedyString())
                        .executes(ctx -> createTicket(ctx.getSource(),
                                StringArgumentType.getString(ctx, "text")))));
    }

    /**
     * Checks the player's game profile against the server's player list on every call, so a change
     * in admin rights applies to the next command or action.
     */
    private static boolean isAdmin(MinecraftServer server, class_3222 p) {
        return server.method_3760().method_14569(p.method_7334());
    }

    private static int openOrHint(class_2168 src) {
        class_3222 p = src.method_44023();
        if (p == null) {
            src.method_9213(tr("supportpanel.error.players_only", "Only players can open this panel."));
            return 0;
        }
        if (isAdmin(src.method_9211(), p)) {
            pushList(p, true);
        } else {
            p.method_7353(tr("supportpanel.hint.usage",
                    "Please write your request after the command: /support [text]").method_27692(class_124.field_1054), false);
        }
        return 1;
    }

    private static int createTicket(class_2168 src, String text) {
        class_3222 p = src.method_44023();
        if (p == null) {
            src.method_9213(tr("supportpanel.error.players_only_create", "Only players can create tickets."));
            return 0;
        }
        // Trimming comes first so the cap counts only real text; the cap then keeps the first
        // MAX_TEXT characters.
        text = text.trim();
        if (text.length() > MAX_TEXT) text = text.substring(0, MAX_TEXT);
        // One open ticket per player UUID; a refused request is dropped and nothing is stored.
        if (TicketManager.hasTicket(p.method_5667())) {
            src.method_9213(tr("supportpanel.error.has_ticket", "You already have an open ticket."));
            return 0;
        }
        String name = p.method_5477().getString();
        TicketManager.create(p.method_5667(), name, text);
        p.method_7353(tr("supportpanel.ticket.created",
                "Your ticket has been created. An admin will get back to you.").method_27692(class_124.field_1060), false);

        // Ping online admins.
        MinecraftServer server = src.method_9211();
        // Each online admin gets a chat ping with the trimmed text, then refreshAdmins pushes the
        // new list without opening the panel.
        for (class_3222 admin : server.method_3760().method_14571()) {
            if (isAdmin(server, admin)) {
                admin.method_7353(tr("supportpanel.ticket.new_admin",
                        "[Support] New ticket from %s: %s", name, text).method_27692(class_124.field_1061), false);
            }
        }
        refreshAdmins(server);
        return 1;
    }

    /** Sends the current ticket list; openScreen=true opens the panel (/support without text). */
    private static void pushList(class_3222 p, boolean openScreen) {
        List<TicketData> list = TicketManager.all().stream().map(Ticket::toData).toList();
        ServerPlayNetworking.send(p, new TicketListPayload(openScreen, list));
    }

    private static void refreshAdmins(MinecraftServer server) {
        for (class_3222 admin : server.method_3760().method_14571()) {
            if (isAdmin(server, admin)) {
                pushList(admin, false);
            }
        }
    }

    /**
     * The payload comes from a client, so admin status is checked again here; a non-admin sender
     * or a missing server gets no reply at all.
     */
    private static void handleAction(class_3222 admin, ActionPayload a) {
        MinecraftServer server = admin.method_5682();
        if (server == null || !isAdmin(server, admin)) return;
        Ticket t = TicketManager.get(a.ticketId());
        // A stale id, such as a ticket another admin already cancelled, only gets the sender a
        // fresh list so their panel catches up.
        if (t == null) {
            pushList(admin, false);
            return;
        }
        // Found by the ticket owner's UUID; null when that player is offline, which each branch
        // handles on its own.
        class_3222 target = server.method_3760().method_14602(t.player);
        switch (a.action()) {
            case ActionPayload.CLAIM -> {
                // Claim acts as a toggle: an unclaimed ticket goes to this admin and the owner is
                // told if online, the same admin claiming again releases it, and another admin's
                // claim stays with a message.
                if (t.claimedBy == null) {
                    t.claimedBy = admin.method_5667();
                    t.claimedByName = admin.method_5477().getString();
                    if (target != null) {
                        target.method_7353(tr("supportpanel.ticket.claimed_player",
                                "Your ticket is being handled by %s.", t.claimedByName).method_27692(class_124.field_1060), false);
                    }
                } else if (t.claimedBy.equals(admin.method_5667())) {
                    t.claimedBy = null; // claim toggles off
                    t.claimedByName = "";
                } else {
                    admin.method_7353(tr("supportpanel.ticket.already_claimed",
                            "This ticket has already been claimed by %s.", t.claimedByName).method_27692(class_124.field_1061), false);
                }
                // Runs in every branch, even the refusal where nothing changed, because the ticket
                // fields are edited in place and only create and remove persist on their own.
                TicketManager.save();
            }
            case ActionPayload.TP -> {
                if (target == null) {
                    admin.method_7353(tr("supportpanel.error.offline", "%s is offline.", t.playerName).method_27692(class_124.field_1061), false);
                } else {
                    // Moves the admin to the target's world, position and rotation as they are
                    // now; the ticket is unchanged, so nothing is saved.
                    admin.method_48105(target.method_51469(), target.method_23317(), target.method_23318(), target.method_23321(),
                            Set.of(), target.method_36454(), target.method_36455(), true);
                }
            }
            case ActionPayload.LOCATE -> {
                if (target == null) {
                    admin.method_7353(tr("supportpanel.error.offline", "%s is offline.", t.playerName).method_27692(class_124.field_1061), false);
                } else {
                    // Coordinates are made into strings so the %s placeholders show plain numbers,
                    // followed by the id of the target's world.
                    admin.method_7353(tr("supportpanel.locate", "[Support] %s: X %s, Y %s, Z %s (%s)",
                            t.playerName,
                            String.valueOf(target.method_31477()), String.valueOf(target.method_31478()),
                            String.valueOf(target.method_31479()),
                            target.method_51469().method_27983().method_29177().toString()).method_27692(class_124.field_1075), false);
                }
            }
            case ActionPayload.CANCEL -> {
                // remove also writes the file, so the ticket is gone from disk before the owner is
                // told.
                TicketManager.remove(t.id);
                if (target != null) {
                    target.method_7353(tr("supportpanel.ticket.closed",
                            "Your support ticket has been closed.").method_27692(class_124.field_1080), false);
                }
            }
            default -> { }
        }
        // Runs after every action, TP, LOCATE and unknown codes included, so all online admins see
        // claims and removals.
        refreshAdmins(server);
    }
}
