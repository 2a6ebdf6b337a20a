/*
 * Three Forge event handlers drive the bite and Chimera mechanics. On the client, either the bite
 * key or the ability key sends the same empty PacketBite to the server. When a Chimera player
 * kills a Beta or Omega player, the death handler sets a permanent boolean in the killer's
 * persistent data. The end-of-tick handler reads those two booleans to raise two of the four
 * effects it keeps reapplying while a Chimera is transformed. Nothing here clears the flags, so
 * each bonus lasts once earned.
 */
package de.syvafen.werewolves.core.events;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.networking.PacketBite;
import de.syvafen.werewolves.util.KeyInit;
import de.syvafen.werewolves.util.Rank;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "werewolves", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WerewolfEvents {

    // 1. GÜVENLİ TUŞ KONTROLÜ
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        if (Minecraft.m_91087_().f_91074_ == null) return;

        // Both keys lead to the same packet; on the server, the sender's transformed state and
        // rank decide what happens.
        if (KeyInit.BITE_KEY.m_90859_() || KeyInit.ABILITY_KEY.m_90859_()) {
            Messages.sendToServer(new PacketBite());
        }
    }

    // 2. CHİMERA ÖLDÜRDÜĞÜ BETA/OMEGA'NIN GÜCÜNÜ EMER
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Returns when the level flag f_46443_ is set; onPlayerTick checks the same flag, so the
        // flags are written and read on the same side.
        if (event.getEntity().m_9236_().f_46443_) return;

        if (event.getSource().m_7639_() instanceof Player killer) {
            killer.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                // A killer of any other rank changes nothing, and so does a victim without the
                // capability or with a rank other than Beta or Omega.
                if (cap.getRank() == Rank.CHIMERA) {

                    if (event.getEntity() instanceof Player targetPlayer) {
                        targetPlayer.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(tCap -> {
                            Rank tRank = tCap.getRank();
                            if (tRank == Rank.BETA) {
                                // Setting a flag that is already true is harmless, so killing a
                                // second Beta only repeats the message; a Chimera can hold both
                                // flags at once.
                                killer.getPersistentData().m_128379_("chimera_ate_beta", true);
                                killer.m_5661_(Component.m_237113_("§dBir Beta'nın direncini emdin! (Resistance II)"), false);
                            } else if (tRank == Rank.OMEGA) {
                                killer.getPersistentData().m_128379_("chimera_ate_omega", true);
                                killer.m_5661_(Component.m_237113_("§dBir Omega'nın gücünü emdin! (Strength II)"), false);
                            }
                        });
                    }
                }
            });
        }
    }

    // 3. CHİMERA EMİYLE GÜÇLENME
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
            if (cap.getRank() == Rank.CHIMERA && cap.isTransformed()) {
                // These effects are reapplied every tick, so their durations only matter after the
                // Chimera leaves form: 39 ticks is about two seconds at 20 ticks per second, while
                // the 300-tick effect can last about fifteen seconds.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 39, 0, false, false));

                boolean ateBeta = player.getPersistentData().m_128471_("chimera_ate_beta");
                boolean ateOmega = player.getPersistentData().m_128471_("chimera_ate_omega");

                // Amplifier 0 is level I; an eaten Omega raises it to 1, level II, which matches
                // the kill message.
                int strLevel = ateOmega ? 1 : 0;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 39, strLevel, false, false));

                int resLevel = ateBeta ? 1 : 0;
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 39, resLevel, false, false));
            }
        });
    }
}
