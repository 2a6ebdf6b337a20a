// Stand-in for Minecraft's PoseStack: keeps only the scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    public float scale = 1;

    public void m_85836_() { saved.push(scale); }
    public void m_85841_(float x, float y, float z) { scale *= x; }
    public void m_85849_() { scale = saved.pop(); }
}
