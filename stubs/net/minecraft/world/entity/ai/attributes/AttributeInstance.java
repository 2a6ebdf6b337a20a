// Stand-in for Minecraft's AttributeInstance: its base value is its value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    public double value;

    public AttributeInstance(Attribute attribute) { this.value = attribute.defaultValue(); }

    public void m_22100_(double base) { this.value = base; }
}
