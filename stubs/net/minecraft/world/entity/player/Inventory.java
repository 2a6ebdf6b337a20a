// Stand-in for Minecraft's Inventory: the items a player carries besides what it wears.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /** Puts the stack back among the player's items; an empty stack adds nothing. */
    public void m_150079_(ItemStack stack) {
        if (stack != ItemStack.f_41583_) items.add(stack);
    }
}
