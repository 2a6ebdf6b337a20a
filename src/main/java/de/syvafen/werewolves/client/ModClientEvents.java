/*
 * Polls three key mappings once per client tick and sends at most one packet per 500 ms, because
 * one shared timestamp covers all three keys. Checks run only in the END phase, only when f_91074_
 * is non-null and f_91080_ is null.
 */
package de.syvafen.werewolves.client;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.networking.PacketBite;
import de.syvafen.werewolves.networking.PacketHowl;
import de.syvafen.werewolves.networking.PacketTransform;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "werewolves", value = Dist.CLIENT)
public class ModClientEvents {

    // 1. Tuş Tanımlamaları (V, H, G)
    public static final KeyMapping TRANSFORM_KEY = new KeyMapping("key.werewolves.transform", 86, "key.categories.werewolves");
    public static final KeyMapping HOWL_KEY = new KeyMapping("key.werewolves.howl", 72, "key.categories.werewolves");
    public static final KeyMapping BITE_KEY = new KeyMapping("key.werewolves.bite", 71, "key.categories.werewolves");

    // 2. Basma Sınırı (Cooldown) - Neredeyse anlık (500ms)
    private static long lastPressTime = 0;
    /**
     * The check uses strict greater-than, so a press exactly 500 ms later is still in cooldown:
     * after a send at 1000, the next can go at 1501 or later.
     */
    private static final long COOLDOWN_MS = 500;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91080_ == null) {
            long currentTime = System.currentTimeMillis();

            // Süre dolduysa basılan ilk tuşun paketini gönder
            if (currentTime - lastPressTime > COOLDOWN_MS) {
                // The else-if order puts transform before howl and howl before bite, so only the
                // first key that returns true is sent this tick. Each send restarts the shared
                // window for all keys.
                if (TRANSFORM_KEY.m_90859_()) {
                    Messages.sendToServer(new PacketTransform());
                    lastPressTime = currentTime;
                }
                else if (HOWL_KEY.m_90859_()) {
                    Messages.sendToServer(new PacketHowl());
                    lastPressTime = currentTime;
                }
                else if (BITE_KEY.m_90859_()) {
                    Messages.sendToServer(new PacketBite());
                    lastPressTime = currentTime;
                }
            }
            // Sadece cooldown dolduğu anda basıldıysa işlem yapıyoruz.
            else {
                // Cooldown sırasında basılanları boşa tüketiyoruz
                TRANSFORM_KEY.m_90859_();
                // In cooldown all three mappings are still polled every tick, and nothing is sent
                // for them.
                HOWL_KEY.m_90859_();
                BITE_KEY.m_90859_();
            }
        }
    }
}
