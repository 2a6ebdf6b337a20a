package de.syvafen.werewolves.core.handler;

import de.syvafen.werewolves.core.init.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public class TransformationHandler {

    /**
     * A fresh pelt is built on every call; a worn helmet goes back into the inventory first.
     * Leaving werewolf form empties the HEAD slot if it holds a pelt; any other helmet stays on.
     */
    public static void toggleWerewolfArmor(Player player, boolean isTurningWerewolf) {
        if (isTurningWerewolf) {
            // KURTA dönünce peltin takılı gelsin
            ItemStack pelt = new ItemStack(ModItems.WEREWOLF_PELT.get());
            pelt.m_41663_(Enchantments.f_44975_, 1);
            // The vanilla "Unbreakable" tag keeps the pelt from losing durability.
            pelt.m_41784_().m_128379_("Unbreakable", true);
            player.m_150109_().m_150079_(player.m_6844_(EquipmentSlot.HEAD));
            player.m_8061_(EquipmentSlot.HEAD, pelt);
        } else if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.WEREWOLF_PELT.get())) {
            // İNSANA dönünce kafa yuvası boşaltılır
            player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        }
    }
}
