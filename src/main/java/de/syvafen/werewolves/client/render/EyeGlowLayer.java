/*
 * Draws a translucent, full-bright overlay on a transformed player's head and on f_102809_, tinted
 * with the eye color of the player's rank. The capability is read each frame. Nothing is drawn for
 * players that are untransformed or for whom m_20145_ is true.
 */
package de.syvafen.werewolves.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EyeGlowLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    // Beyaz nokta olarak kullanacağımız mevcut oyun dokusu
    private static final ResourceLocation WHITE_TEXTURE = new ResourceLocation("minecraft", "textures/misc/white.png");

    public EyeGlowLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (player.m_20145_()) return; // Görünmezken çizme

        player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(capability -> {
            if (!capability.isTransformed()) return;

            // 1. Rank rengini al (0xRRGGBB formatında gelir)
            int color = capability.getRank().getEyeColor();

            // Rengi RGB float değerlerine çevir
            float r = ((color >> 16) & 0xFF) / 255.0f;
            // Each channel is one byte of the color scaled to 0..1. For example, 0xFF8800 gives r
            // = 1.0, g = 136/255 ≈ 0.53 and b = 0.
            float g = ((color >> 8) & 0xFF) / 255.0f;
            float b = (color & 0xFF) / 255.0f;

            // 2. Işık seviyesini maksimuma sabitle (Karanlıkta da parlasın)
            int fullbright = 0xF000F0;

            // The white texture contributes no color of its own, so the final tint comes only from
            // r, g, b and the 0.5 alpha below.
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110473_(WHITE_TEXTURE));

            // This push must pair with the pop at the end, or the head pose and scale would carry
            // over into whatever renders after this layer.
            poseStack.m_85836_(); // Matrix Sakla

            // Kafanın konumuna geç
            this.m_117386_().f_102808_.m_104299_(poseStack);
            // A 1.035 scale makes the drawn cube a bit larger than the model's head, so the
            // overlay sits just outside it.
            poseStack.m_85841_(1.035f, 1.035f, 1.035f); // Kafayı çok hafif şişir

            this.m_117386_().f_102808_.m_104306_(poseStack, vertexConsumer, fullbright, OverlayTexture.f_118083_, r, g, b, 0.5f);
            // The second part is drawn under the head's pose and scale already on the stack, so it
            // follows the head exactly.
            this.m_117386_().f_102809_.m_104306_(poseStack, vertexConsumer, fullbright, OverlayTexture.f_118083_, r, g, b, 0.5f);

            poseStack.m_85849_(); // Matrix Geri Al
        });
    }
}
