/*
 * An ArmorItem that passes the material, slot type and properties it is given to the parent and
 * overrides only the worn texture. getArmorTexture ignores the stack, wearer, slot and layer type
 * and returns one fixed resource path.
 */
package de.syvafen.werewolves.core.items;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModArmorItem extends ArmorItem {

    public ModArmorItem(ArmorMaterials material, ArmorItem.Type type, Item.Properties props) {
        super(material, type, props);
    }

    @Nullable
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Zırh giyildiğinde her zaman bu texture kullanılır
        return "werewolves:textures/models/armor/kulak_pence_layer_1.png";
    }
}
