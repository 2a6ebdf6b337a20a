package de.syvafen.werewolves.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyInit {

    /**
     * Name and category strings are translation keys; both mappings share one category, so they
     * are listed together in the controls screen.
     */
    public static final KeyMapping ABILITY_KEY = new KeyMapping(
            "key.werewolves.ability",
            KeyConflictContext.IN_GAME,  // Only active in-game
            InputConstants.Type.KEYSYM, // Keyboard key
            82, // Default key code (82 = 'R')
            "key.categories.werewolves"
    );
    public static final KeyMapping BITE_KEY = new KeyMapping(
            "key.werewolves.bite",
            KeyConflictContext.IN_GAME,  // Only active in-game
            InputConstants.Type.KEYSYM, // Keyboard key
            71, // Default key code (71 = 'G')
            "key.categories.werewolves"
    );

}
