package de.syvafen.werewolves.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syvafen.werewolves.util.Rank;

import org.junit.jupiter.api.Test;

class PlayerCapabilityProviderTest {
    @Test
    void rankAndFormSurviveTheNbtRoundTrip() {
        PlayerCapabilityProvider saved = new PlayerCapabilityProvider();
        saved.getCapability(PlayerCapabilityProvider.PLAYER_DATA, null).ifPresent(cap -> {
            cap.setRank(Rank.KANIMA);
            cap.setTransformed(true);
        });
        PlayerCapabilityProvider loaded = new PlayerCapabilityProvider();
        loaded.deserializeNBT(saved.serializeNBT());
        loaded.getCapability(PlayerCapabilityProvider.PLAYER_DATA, null).ifPresent(cap -> {
            assertEquals(Rank.KANIMA, cap.getRank());
            assertTrue(cap.isTransformed());
        });
    }
}
