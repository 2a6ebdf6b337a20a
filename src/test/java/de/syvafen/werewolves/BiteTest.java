/*
 * Checks biting through the host's actions: G and R each bite once per cooldown, and an Alpha
 * turns a human into Beta, Kanima or Chimera depending on its effects and syncs the new rank to
 * clients. A Kanima paralyses each rank for a set time, and a bite needs wolf form and a player
 * being looked at close by.
 */
package de.syvafen.werewolves;

import static de.syvafen.werewolves.Game.bite;
import static de.syvafen.werewolves.Game.clientRank;
import static de.syvafen.werewolves.Game.count;
import static de.syvafen.werewolves.Game.me;
import static de.syvafen.werewolves.Game.player;
import static de.syvafen.werewolves.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvafen.werewolves.util.Rank;

import org.junit.jupiter.api.Test;

class BiteTest {
    @Test
    void gAndREachBiteOnce() {
        me("alpha", true);
        String werewolf = player("beta");
        // Each tick lasts at least 50 ms, so tick 11 waits 550 ms or more before each key. Both
        // keys therefore get through, and both bites are refused because the target is already a
        // Beta.
        String out = run("look Me " + werewolf + " 3", "tick 11", "press G", "tick 11", "press R");
        assertEquals(2, count(out, "Me> Bu oyuncu zaten bir kurt adam!"), out);
    }

    @Test
    void anAlphaTurnsAHumanByWhatAilsItAndTellsEveryClient() {
        me("alpha", true);
        String plain = player("human"), poisoned = player("human"), weak = player("human");
        // Effects are given before the bites: poison should give Kanima, weakness Chimera, and
        // neither gives Beta.
        run("effect " + poisoned + " poison", "effect " + weak + " weakness");
        String out = bite(plain) + bite(poisoned) + bite(weak);
        assertTrue(out.contains("Me> " + plain + " artık bir BETA!\n" + plain + "> Bir Alpha tarafından ısırıldın ve artık bir Beta'sın!"), out);
        assertTrue(out.contains("Me> " + poisoned + " artık bir KANIMA!\n" + poisoned + "> Kanındaki zehir seni bir Kanima'ya dönüştürdü!"), out);
        assertTrue(out.contains("Me> " + weak + " artık bir CHIMERA!\n" + weak + "> Zayıf bünyen seni bir Chimera'ya dönüştürdü!"), out);
        // clientRank reads the client's copy, so these lines confirm that the new rank was synced
        // to the clients.
        assertEquals(Rank.BETA, clientRank(plain));
        assertEquals(Rank.KANIMA, clientRank(poisoned));
        assertEquals(Rank.CHIMERA, clientRank(weak));
    }

    @Test
    void aKanimaParalysesEachRankForItsTimeButNotAKanima() {
        me("kanima", true);
        String[][] times = {{"alpha", "15"}, {"beta", "30"}, {"omega", "30"}, {"chimera", "40"}, {"human", "60"}};
        for (String[] time : times) {
            String victim = player(time[0]);
            // Seconds become ticks at 20 a second, for example 15 s for an Alpha gives 300 ticks.
            int ticks = Integer.parseInt(time[1]) * 20;
            String out = bite(victim) + run("status " + victim);
            assertTrue(out.contains("Me> " + victim + " felç edildi! (" + time[1] + " sn)\n"
                    + victim + "> Bir Kanima tarafından ısırıldın ve felç oldun!"), out);
            // status prints the amplifier plus one, so slowness 11 is amplifier 10 and jump_boost
            // 201 is amplifier 200.
            assertTrue(out.contains(victim + " effect slowness 11 " + ticks + "\n" + victim + " effect jump_boost 201 " + ticks + "\n"), out);
        }
        assertTrue(bite(player("kanima")).contains("Me> Bir Kanima'yı felç edemezsin!"));
    }

    @Test
    void aBiteNeedsTheWolfFormAndAPlayerWithinFiveBlocks() {
        String human = player("human");
        me("alpha", false);
        assertTrue(bite(human).contains("Me> Isırmak için kurt formunda (V) olmalısın!"));
        me("alpha", true);
        String nobody = "Me> [Sistem] Isırmak/Felç etmek için bir oyuncuya bakmalısın.";
        // Looking at nothing and looking at a player 5.5 blocks away give the same no-target
        // message.
        assertTrue(run("look Me nothing", "press R").contains(nobody));
        assertTrue(run("look Me " + human + " 5.5", "press R").contains(nobody));
        assertEquals(Rank.HUMAN, clientRank(human));
        assertTrue(run(human + " /tw rank").contains("Mevcut Rankın: HUMAN"));
    }
}
