/*
 * A client-to-server request to howl that carries no payload: both constructors and toBytes are
 * empty, so only the channel's id travels. The handler reads the sender's capability and plays the
 * sound on the server.
 */
package de.syvafen.werewolves.networking;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.sound.ModSounds;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class PacketHowl {
    public PacketHowl() {}
    public PacketHowl(FriendlyByteBuf buffer) {}
    public void toBytes(FriendlyByteBuf buffer) {}

    /**
     * Only a transformed sender howls; the sound is played at its position for the players around it.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The check and the sound run later through enqueueWork, on the server's main thread, not
        // on the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // The sender is null when no server player sent the packet, and then nothing happens.
            if (player != null) {
                player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                    if (cap.isTransformed()) {
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                ModSounds.HOWL.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                });
            }
        });
        // The packet is marked handled straight away, before the queued work has run.
        context.setPacketHandled(true);
        return true;
    }
}
