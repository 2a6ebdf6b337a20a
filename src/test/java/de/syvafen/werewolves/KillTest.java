/*
 * Checks what kills do between ranks, using the host's kill action, which posts the death and then
 * clones the victim. A Chimera that kills a Beta or Omega absorbs that rank's boost, and other
 * victims give it nothing. Only a Beta or Omega that kills the Alpha takes the lead, and the old
 * Alpha then becomes a Beta.
 */
package de.syvafen.werewolves;

import static de.syvafen.werewolves.Game.clientRank;
import static de.syvafen.werewolves.Game.me;
import static de.syvafen.werewolves.Game.player;
import static de.syvafen.werewolves.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvafen.werewolves.util.Rank;

import org.junit.jupiter.api.Test;

class KillTest {
    @Test
    void aChimeraKeepsTheBoostOfTheBetaOrOmegaItKills() {
        me("chimera", true);
        // The two kills come first, then two ticks, then status.
        String out = run("kill Me " + player("beta"), "kill Me " + player("omega"), "tick 2", "status Me");
        assertTrue(out.contains("Me> Bir Beta'nın direncini emdin! (Resistance II)"), out);
        assertTrue(out.contains("Me> Bir Omega'nın gücünü emdin! (Strength II)"), out);
        // A transformed Chimera's own resistance and strength are level 1. Here they show level 2
        // with 39 ticks left, so the absorbed boosts override them.
        assertTrue(out.contains("Me effect resistance 2 39\n"), out);
        assertTrue(out.contains("Me effect strength 2 39\n"), out);
    }

    @Test
    void aChimeraAbsorbsNothingFromOtherRanks() {
        me("chimera", true);
        String out = run("kill Me " + player("alpha"), "kill Me " + player("kanima"), "kill Me " + player("human"), "tick", "status Me");
        assertFalse(out.contains("emdin"), out);
        // With no absorption, the Chimera keeps its own level 1 effects.
        assertTrue(out.contains("Me effect resistance 1 ") && out.contains("Me effect strength 1 "), out);
    }

    @Test
    void aBetaThatKillsTheAlphaLeadsAndTheAlphaBecomesBeta() {
        String alpha = player("alpha"), beta = player("beta");
        String out = run("kill " + beta + " " + alpha, beta + " /tw rank", alpha + " /tw rank");
        assertTrue(out.contains(beta + "> Yeni lider sensin!"), out);
        assertTrue(out.contains(beta + "> Mevcut Rankın: ALPHA") && out.contains(alpha + "> Mevcut Rankın: BETA"), out);
        // The swap of ranks also reaches the clients' copies.
        assertEquals(Rank.ALPHA, clientRank(beta));
        assertEquals(Rank.BETA, clientRank(alpha));
    }

    @Test
    void onlyABetaOrOmegaKillingTheAlphaTakesTheLead() {
        String alpha = player("alpha"), kanima = player("kanima"), omega = player("omega"), beta = player("beta");
        // A Kanima killing the Alpha and a Beta killing an Omega both leave every rank as it was.
        String out = run("kill " + kanima + " " + alpha, "kill " + beta + " " + omega, kanima + " /tw rank", beta + " /tw rank");
        assertFalse(out.contains("Yeni lider"), out);
        assertTrue(out.contains(kanima + "> Mevcut Rankın: KANIMA") && out.contains(beta + "> Mevcut Rankın: BETA"), out);
        // The Alpha is still ALPHA after the Kanima's kill, so the Omega can now take the lead
        // from it.
        assertTrue(run("kill " + omega + " " + alpha, omega + " /tw rank").contains(omega + "> Mevcut Rankın: ALPHA"));
    }
}
