// Stand-in for Minecraft's CommandSourceStack: a player typing a command, with a permission level.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permission;

    public CommandSourceStack(ServerPlayer player, int permission) {
        this.player = player;
        this.permission = permission;
    }

    public ServerPlayer m_81375_() { return player; }
    public boolean m_6761_(int level) { return permission >= level; }
    /**
     * The broadcast flag is ignored here; Minecraft's also tells operators when it is set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }
    public void m_81352_(Component message) { player.m_213846_(message); }
}
