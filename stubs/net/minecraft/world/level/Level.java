// Stand-in for Minecraft's Level: the players of one side; a sound played is printed.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Level {
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public Player m_46003_(UUID uuid) {
        for (Player player : players) if (player.m_20148_().equals(uuid)) return player;
        return null;
    }

    public Player byName(String name) {
        for (Player player : players) if (player.m_7755_().getString().equals(name)) return player;
        return null;
    }

    /**
     * Only prints, ignoring the excluded player, source, volume and pitch that Minecraft's uses to
     * play the sound.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + x + " " + y + " " + z);
    }
}
