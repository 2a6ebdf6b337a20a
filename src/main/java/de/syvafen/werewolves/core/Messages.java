/*
 * Registers one Forge SimpleChannel under the mod's "messages" id and wraps sending on it.
 * register() has to run before either send method, because INSTANCE is null until then. Packets go
 * out either from the client to the server or from the server to every client. Incoming packets
 * are decoded and handled by the packet classes' own constructors and handle methods.
 */
package de.syvafen.werewolves.core;

import de.syvafen.werewolves.Werewolves;
import de.syvafen.werewolves.networking.PacketBite;
import de.syvafen.werewolves.networking.PacketHowl;
import de.syvafen.werewolves.networking.PacketSyncPlayerData;
import de.syvafen.werewolves.networking.PacketTransform;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel: transform, howl and bite go to the server, the player data sync to every client.
 */
public class Messages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        // The protocol version is "1.0", but both acceptance predicates return true, so a peer is
        // accepted whatever version it reports.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(Werewolves.MODID, "messages"),
                () -> "1.0", s -> true, s -> true);

        // Ids 0 to 3 tell the packet types apart on the wire. Both sides must register the same
        // class under the same id, or a packet is decoded as the wrong type.
        INSTANCE.registerMessage(0, PacketTransform.class, PacketTransform::toBytes, PacketTransform::new, PacketTransform::handle);
        INSTANCE.registerMessage(1, PacketHowl.class, PacketHowl::toBytes, PacketHowl::new, PacketHowl::handle);
        INSTANCE.registerMessage(2, PacketBite.class, PacketBite::toBytes, PacketBite::new, PacketBite::handle);
        INSTANCE.registerMessage(3, PacketSyncPlayerData.class, PacketSyncPlayerData::toBytes, PacketSyncPlayerData::new, PacketSyncPlayerData::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToAll(MSG message) {
        // PacketDistributor.ALL targets every connected client, so this only makes sense when
        // called on the server.
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
