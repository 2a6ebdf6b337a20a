// Stand-in for Minecraft's VertexConsumer: draws nothing, but reports each part drawn.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    private final RenderType type;

    public VertexConsumer(RenderType type) { this.type = type; }

    public void part(String part, PoseStack pose, int light, float r, float g, float b, float a) {
        System.out.println("draw " + part + " " + type + " rgba " + r + " " + g + " " + b + " " + a
                + " light " + Integer.toHexString(light) + " scale " + pose.scale);
    }
}
