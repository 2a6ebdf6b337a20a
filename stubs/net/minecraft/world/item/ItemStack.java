// Stand-in for Minecraft's ItemStack: an item with its enchantments and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_150930_(Item item) { return this.item == item; }

    /**
     * Kept apart from the tag here, unlike Minecraft's, which lists enchantments inside it.
     */
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : ForgeRegistries.ITEMS.getKey(item) + " " + enchantments + " " + m_41784_();
    }
}
