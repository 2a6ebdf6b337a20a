/*
 * Lists the ranks, each with a fixed eye color, transform permission and maximum health, set once
 * by the constructor and read only through getters.
 */
package de.syvafen.werewolves.util;

public enum Rank {
    /**
     * Colors are 0xRRGGBB; HUMAN alone cannot transform and keeps health 20, which is ten hearts.
     */
    HUMAN(0xFFFFFF, false, 20.0F),
    ALPHA(0xFF0000, true, 32.0F),
    BETA(0xFFFF00, true, 24.0F),
    OMEGA(0x0000FF, true, 24.0F),
    CHIMERA(0xFFFF00, true, 24.0F),
    KANIMA(0x00FF00, true, 30.0F);

    private final int eyeColor;
    private final boolean canTransform;
    private final float maxHealth;

    Rank(int eyeColor, boolean canTransform, float maxHealth) {
        this.eyeColor = eyeColor;
        this.canTransform = canTransform;
        this.maxHealth = maxHealth;
    }

    public int getEyeColor() {
        return eyeColor;
    }

    public boolean canTransform() {
        return canTransform;
    }

    public float getMaxHealth() {
        return maxHealth;
    }
}
