// Stand-in for Minecraft's Item, with Forge's getArmorTexture.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    public Item(Properties properties) {}

    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public static class Properties {
        /**
         * The stack size is ignored here, unlike Minecraft, which stores it.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
