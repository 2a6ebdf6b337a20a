/*
 * Overlays the werewolf skin texture on a transformed player by redrawing the head, f_102811_ and
 * f_102812_ slightly enlarged over the normal model. Each part has its own push, pose, scale and
 * pop. This keeps one part's transform out of the next. Unlike the eye layer, it uses the scene's
 * packedLight and an untinted white color, so the texture is lit like the rest of the player.
 */
package de.syvafen.werewolves.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import de.syvafen.werewolves.Werewolves;
import de.syvafen.werewolves.core.PlayerCapabilityProvider;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class WerewolfLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    // Kurt adamın CİLT (Konvansiyonel) Dokusu
    private static final ResourceLocation TEXTURE = new ResourceLocation(Werewolves.MODID, "textures/entity/werewolf_skin.png");

    public WerewolfLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(capability -> {
            if (capability.isTransformed()) {

                // CİLT KATMANI: Konvansiyonel olarak render et
                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));

                // Kafa ve kolları çiz
                poseStack.m_85836_();
                // The part's pose is applied before the scale, so the 1.15 enlargement happens in
                // the head's own frame.
                this.m_117386_().f_102808_.m_104299_(poseStack);
                // Kafayı hafif şişir
                poseStack.m_85841_(1.15f, 1.15f, 1.15f);
                // 1.0 on every channel with full alpha draws the texture with no tint.
                this.m_117386_().f_102808_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
                poseStack.m_85849_();

                // A fresh push is needed here, because without the pop above the head's 1.15 would
                // multiply this 1.1 into about 1.27.
                poseStack.m_85836_();
                this.m_117386_().f_102811_.m_104299_(poseStack);
                poseStack.m_85841_(1.1f, 1.1f, 1.1f);
                this.m_117386_().f_102811_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
                poseStack.m_85849_();

                // Same steps as the previous part, also at 1.1 scale, each in its own push and
                // pop.
                poseStack.m_85836_();
                this.m_117386_().f_102812_.m_104299_(poseStack);
                poseStack.m_85841_(1.1f, 1.1f, 1.1f);
                this.m_117386_().f_102812_.m_104306_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
                poseStack.m_85849_();
            }
        });
    }
}
