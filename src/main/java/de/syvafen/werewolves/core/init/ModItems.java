/*
 * Declares the mod's deferred item register under the "werewolves" namespace, with one entry: the
 * pelt helmet that TransformationHandler puts on the head. The supplier builds a ModArmorItem with
 * leather stats and the helmet type, and WEREWOLF_PELT.get() resolves only after registration has
 * run.
 */
package de.syvafen.werewolves.core.init;

import de.syvafen.werewolves.core.items.ModArmorItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "werewolves");

    public static final RegistryObject<Item> WEREWOLF_PELT = ITEMS.register("werewolf_pelt",
            () -> new ModArmorItem(
                    ArmorMaterials.LEATHER,
                    ArmorItem.Type.HELMET,
                    new Item.Properties().m_41487_(1)
            ));
}
