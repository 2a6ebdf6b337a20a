package de.syvafen.werewolves;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.util.Rank;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

/**
 * Starts the host once per JVM, as the game's statics allow, and runs its actions for the tests. Me is
 * the client's own player, the one whose keys are pressed; every other player is a test's own.
 */
final class Game {
    static final String LOADED = capture(() -> {
        try {
            Host.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    });
    private static int players;

    static {
        run("join Me", "join Nobody", "op Me");
    }

    static String capture(Runnable work) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            work.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    static String run(String... actions) {
        return capture(() -> {
            for (String action : actions) Host.action(action);
        });
    }

    /** Joins a new player, sets its rank and returns its name. */
    static String player(String rank) {
        String name = "P" + ++players;
        run("join " + name, "Me /tw setrank " + name + " " + rank.toUpperCase(Locale.ROOT));
        return name;
    }

    /** Puts Me in the rank and form asked, then respawns it: no effects, no cooldown on the server. */
    static void me(String rank, boolean transformed) {
        run("Me /tw setrank Me ALPHA", "tick 11");
        if (run("Me /tw rank").contains("DÖNÜŞMÜŞ") != transformed) run("press V", "tick 11");
        run("Me /tw setrank Me " + rank.toUpperCase(Locale.ROOT), "kill Nobody Me");
    }

    /** Me looks at the player 3 blocks away and presses R. */
    static String bite(String name) {
        return run("look Me " + name + " 3", "press R");
    }

    /** The rank that the client holds for the player. */
    static Rank clientRank(String name) {
        Rank[] rank = new Rank[1];
        Minecraft.m_91087_().f_91073_.byName(name).getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> rank[0] = cap.getRank());
        return rank[0];
    }

    static int count(String output, String text) {
        return output.split(Pattern.quote(text), -1).length - 1;
    }
}
