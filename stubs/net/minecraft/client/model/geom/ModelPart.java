// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    private final String name;

    public ModelPart(String name) { this.name = name; }

    /**
     * Does nothing here, unlike Minecraft's, which applies the part's offset and rotation to the
     * pose.
     */
    public void m_104299_(PoseStack pose) {}

    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        consumer.part(name, pose, light, r, g, b, a);
    }
}
