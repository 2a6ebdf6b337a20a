// Stand-in for Minecraft's LivingEntity: effects, max health and equipment.
package net.minecraft.world.entity;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final AttributeInstance maxHealth = new AttributeInstance(Attributes.f_22276_);
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(Level level, String name) { super(level, name); }

    /** A new instance replaces the old one only with a higher amplifier, or an equal one and a longer duration. */
    public boolean m_7292_(MobEffectInstance effect) {
        // Nothing is turned away as unaffectable here, unlike Minecraft's, which checks
        // canBeAffected first.
        MobEffectInstance old = effects.get(effect.effect);
        if (old != null && (effect.amplifier < old.amplifier || effect.amplifier == old.amplifier && effect.duration <= old.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    /**
     * Just clears the map, while Minecraft's also runs each effect's removal handling.
     */
    public void m_21219_() { effects.clear(); }

    public void tickEffects() { effects.values().removeIf(effect -> --effect.duration <= 0); }

    public float m_21233_() { return (float) maxHealth.value; }

    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22276_ ? maxHealth : null; }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }

    public ItemStack m_6844_(EquipmentSlot slot) { return slots.getOrDefault(slot, ItemStack.f_41583_); }
}
