// Stand-in for Minecraft's client, with the level of its integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Object f_91080_;
    public ClientLevel f_91073_;
    public Level server;

    public static Minecraft m_91087_() { return INSTANCE; }
}
