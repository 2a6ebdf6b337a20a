// Stand-in for Forge's PacketDistributor: the host has one client, so ALL reaches it.
package net.minecraftforge.network;

public enum PacketDistributor {
    ALL;

    public PacketDistributor noArg() { return this; }
}
