/*
 * Carries one player's rank, as an ordinal, and transformed state from the server to clients.
 * toBytes writes UUID, int, boolean, and the buffer constructor reads them back in that order, so
 * the two must change together. On the client, the handler looks the player up by UUID in the
 * current level and overwrites both capability values.
 */
package de.syvafen.werewolves.networking;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.util.Rank;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncPlayerData {
    private final UUID playerUUID;
    private final int rankOrdinal;
    private final boolean transformed;

    public PacketSyncPlayerData(UUID playerUUID, int rankOrdinal, boolean transformed) {
        this.playerUUID = playerUUID;
        this.rankOrdinal = rankOrdinal;
        this.transformed = transformed;
    }

    public PacketSyncPlayerData(FriendlyByteBuf buffer) {
        this.playerUUID = buffer.m_130259_();
        this.rankOrdinal = buffer.readInt();
        this.transformed = buffer.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130077_(this.playerUUID);
        buffer.writeInt(this.rankOrdinal);
        buffer.writeBoolean(this.transformed);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91073_ != null) {
                // A player the client level does not know yet is skipped, and the update is not
                // kept for later.
                Player player = Minecraft.m_91087_().f_91073_.m_46003_(this.playerUUID);
                if (player != null) {
                    player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                        // Only the ordinal travels, so Rank must declare its constants in the same
                        // order on server and client.
                        cap.setRank(Rank.values()[this.rankOrdinal]);
                        cap.setTransformed(this.transformed);
                    });
                }
            }
        });
        return true;
    }
}
