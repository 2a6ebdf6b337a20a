/*
 * Empty request packet that toggles the sender's werewolf form on the server. The handler
 * throttles requests through a timestamp in persistent data and refuses Humans. Otherwise it flips
 * the capability's transformed flag, swaps the pelt helmet through TransformationHandler,
 * broadcasts the new state with PacketSyncPlayerData and tells the player. Leaving form also
 * clears the player's effects.
 */
package de.syvafen.werewolves.networking;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.core.handler.TransformationHandler;
import de.syvafen.werewolves.util.Rank;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketTransform {
    public PacketTransform() {}
    public PacketTransform(FriendlyByteBuf buffer) {}
    public void toBytes(FriendlyByteBuf buffer) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                // --- SPAM ENGELLEYİCİ ---
                long currentTime = System.currentTimeMillis();
                long lastUse = player.getPersistentData().m_128454_("last_transform_time");

                // Example: a press at 1000 ms stores 1000; a press at 1300 is 300 ms later, so it
                // is dropped without updating the stamp, and a press at 1550 passes because 550 ≥
                // 500.
                if (currentTime - lastUse < 500) {
                    return; // Çok hızlı bastı, sunucu tepki vermiyor
                }
                // The stamp is written before the rank check, so a Human's refused request still
                // starts the 500 ms window.
                player.getPersistentData().m_128356_("last_transform_time", currentTime);
                // -------------------------

                player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                    if (cap.getRank() == Rank.HUMAN) {
                        player.m_213846_(Component.m_237113_("§6[Sistem] §cHenüz bir kurt adam değilsin!"));
                        return;
                    }

                    // newState is computed once and passed to the armor swap, the sync and the
                    // message choice, so all three agree.
                    boolean newState = !cap.isTransformed();
                    cap.setTransformed(newState);
                    TransformationHandler.toggleWerewolfArmor(player, newState);
                    Messages.sendToAll(new PacketSyncPlayerData(player.m_20148_(), cap.getRank().ordinal(), newState));

                    if (newState) {
                        player.m_213846_(Component.m_237113_("§aKurt Formu: Aktif"));
                    } else {
                        player.m_213846_(Component.m_237113_("§cKurt Formu: Pasif"));
                        player.m_21219_(); // Formdan çıkınca üzerindeki efektleri temizle
                    }
                });
            }
        });
        context.setPacketHandled(true);
        return true;
    }
}
