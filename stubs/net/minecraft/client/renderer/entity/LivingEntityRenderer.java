// Stand-in for Minecraft's LivingEntityRenderer: a model and its layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.layers.RenderLayer;

import java.util.ArrayList;
import java.util.List;

public class LivingEntityRenderer<T, M> implements RenderLayerParent<T, M> {
    private final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * Minecraft's constructor also takes a renderer context and shadow radius.
     */
    public LivingEntityRenderer(M model) { this.model = model; }

    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M m_7200_() { return model; }
}
