/*
 * Listens for client key input events and sends a packet to the server through Messages for each
 * KeyBinds mapping whose m_90859_ check returns true. Both checks run on every event, so a single
 * key event can send both a transform and a howl packet.
 */
package de.syvafen.werewolves.client;

import de.syvafen.werewolves.Werewolves;
import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.networking.PacketHowl;
import de.syvafen.werewolves.networking.PacketTransform;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Werewolves.MODID, value = Dist.CLIENT)
public class ClientEvents {

    // Oyundayken tuşlara basıldığını dinleyen metot
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Transform Tuşuna (V) basıldı mı?
        if (KeyBinds.TRANSFORM_KEY.m_90859_()) {
            Messages.sendToServer(new PacketTransform());
        }

        // Havlama Tuşuna (H) basıldı mı?
        if (KeyBinds.HOWL_KEY.m_90859_()) {
            Messages.sendToServer(new PacketHowl());
        }
    }
}
