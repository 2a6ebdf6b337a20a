/*
 * Checks what the mod registers while loading, read from the host's start-up output, and checks
 * the /tw command. setrank takes any letter case, rejects unknown names, and is invisible to a
 * non-op. rank reports the caller's rank and form.
 */
package de.syvafen.werewolves;

import static de.syvafen.werewolves.Game.me;
import static de.syvafen.werewolves.Game.player;
import static de.syvafen.werewolves.Game.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest {
    @Test
    void loadingRegistersSoundsPeltChannelKeysLayersAndCommands() {
        for (String line : new String[] {"sounds [werewolves:howl]", "items [werewolves:werewolf_pelt]", "channels [werewolves:messages]",
                "control key.werewolves.transform V", "control key.werewolves.howl H", "control key.werewolves.bite G",
                "control key.werewolves.ability R", "skin default layers [EyeGlowLayer, WerewolfLayer]",
                "skin slim layers [EyeGlowLayer, WerewolfLayer]", "commands [tw]"}) {
            // Each expected line must appear whole, including its newline, so a list with extra
            // entries such as "commands [tw, x]" would fail.
            assertTrue(Game.LOADED.contains(line + "\n"), line + " in\n" + Game.LOADED);
        }
    }

    @Test
    void setRankTakesAnyCaseRefusesUnknownRanksAndNeedsPermission() {
        String target = player("human");
        // The third command comes from the target, who is not an op. The dispatcher skips the node
        // it may not use, so the command is unknown and the rank stays CHIMERA.
        String out = run("Me /tw setrank " + target + " cHiMeRa", "Me /tw setrank " + target + " wolf",
                target + " /tw setrank " + target + " alpha", target + " /tw rank");
        assertTrue(out.contains("Me> Başarılı! " + target + " artık CHIMERA"), out);
        assertTrue(out.contains("Me> Hatalı Rank! (ALPHA, BETA, OMEGA, HUMAN...)"), out);
        assertTrue(out.contains(target + "> Unknown command: tw setrank"), out);
        // A player that was just given a rank is still in human form.
        assertTrue(out.contains(target + "> Mevcut Rankın: CHIMERA\n" + target + "> Durum: İNSAN FORMU"), out);
    }

    @Test
    void rankShowsTheCallersRankAndForm() {
        me("omega", true);
        String out = run("Me /tw rank");
        assertTrue(out.contains("Me> Mevcut Rankın: OMEGA\nMe> Durum: DÖNÜŞMÜŞ"), out);
    }
}
