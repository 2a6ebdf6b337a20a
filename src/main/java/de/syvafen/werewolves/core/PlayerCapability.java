/*
 * Holds one player's rank and transformed flag, which start as HUMAN and false. copyFrom carries
 * both values between instances, and the save and load methods write and read them under the NBT
 * keys "rank" and "transformed".
 */
package de.syvafen.werewolves.core;

import de.syvafen.werewolves.util.Rank;

import net.minecraft.nbt.CompoundTag;

public class PlayerCapability {
    private Rank currentRank = Rank.HUMAN;
    private boolean isTransformed = false;

    public Rank getRank() { return currentRank; }
    public void setRank(Rank rank) { this.currentRank = rank; }

    public boolean isTransformed() { return isTransformed; }
    public void setTransformed(boolean transformed) { this.isTransformed = transformed; }

    public void copyFrom(PlayerCapability source) {
        this.currentRank = source.currentRank;
        this.isTransformed = source.isTransformed;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128359_("rank", currentRank.name());
        nbt.m_128379_("transformed", isTransformed);
    }

    public void loadNBTData(CompoundTag nbt) {
        // The rank is stored by constant name, so a saved name that matches no Rank constant makes
        // valueOf throw IllegalArgumentException here.
        currentRank = Rank.valueOf(nbt.m_128461_("rank"));
        isTransformed = nbt.m_128471_("transformed");
    }
}
