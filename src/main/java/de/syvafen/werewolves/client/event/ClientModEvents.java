/*
 * Runs on the mod bus and only on the client. It registers four key mappings and adds the eye-glow
 * and werewolf layers to both player skin renderers. The ModClientEvents mappings polled each tick
 * are registered here.
 */
package de.syvafen.werewolves.client.event;

import de.syvafen.werewolves.client.ModClientEvents;
import de.syvafen.werewolves.client.render.EyeGlowLayer;
import de.syvafen.werewolves.client.render.WerewolfLayer;
import de.syvafen.werewolves.util.KeyInit;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "werewolves", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
        event.register(ModClientEvents.TRANSFORM_KEY);
        event.register(ModClientEvents.HOWL_KEY);
        event.register(ModClientEvents.BITE_KEY);
        event.register(KeyInit.ABILITY_KEY);
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        // Steve modeline göz ekle
        PlayerRenderer defaultRenderer = event.getSkin("default");
        // getSkin may return null for a skin name, so each renderer is checked before layers are
        // added.
        if (defaultRenderer != null) {
            // The default and slim skins use separate renderers, so each needs its own layer
            // instance.
            defaultRenderer.m_115326_(new EyeGlowLayer(defaultRenderer));
            // Both skins get the same two layers in the same order, eye glow first, so they render
            // alike.
            defaultRenderer.m_115326_(new WerewolfLayer(defaultRenderer));
        }

        // Alex modeline göz ekle
        PlayerRenderer slimRenderer = event.getSkin("slim");
        if (slimRenderer != null) {
            slimRenderer.m_115326_(new EyeGlowLayer(slimRenderer));
            slimRenderer.m_115326_(new WerewolfLayer(slimRenderer));
        }
    }
}
