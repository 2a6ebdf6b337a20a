// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.List;

public class NetworkEvent {
    /** The sender is the server player who sent the message, null on the client; queued work runs after the handler. */
    public static class Context {
        private final ServerPlayer sender;
        public final List<Runnable> work = new ArrayList<>();

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }

        public void enqueueWork(Runnable runnable) { work.add(runnable); }

        public void setPacketHandled(boolean handled) {}
    }
}
