package de.syvafen.werewolves.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBinds {
    // Ayarlar menüsündeki kategori adı
    public static final String CATEGORY_TW = "key.categories.werewolves";

    /**
     * GLFW key codes for letters equal their ASCII uppercase values: 86 is V, 72 is H, 71 is G.
     */
    public static final KeyMapping TRANSFORM_KEY = new KeyMapping(
            "key.werewolves.transform",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM, // Tipi KEYSYM olarak ayarladık
            86,                         // Varsayılan tuş (V)
            CATEGORY_TW
    );

    // Havlama tuşu (H)
    public static final KeyMapping HOWL_KEY = new KeyMapping(
            "key.werewolves.howl",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            72,
            CATEGORY_TW
    );

    /**
     * Uses the same translation key, default key and category string as BITE_KEY in
     * ModClientEvents.
     */
    public static final KeyMapping ALPHA_BITE = new KeyMapping(
            "key.werewolves.bite",      // Ayarlardaki İngilizce isim
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            71,                         // Varsayılan tuş: G
            CATEGORY_TW                 // Ayarlardaki kategori ismi
    );
}
