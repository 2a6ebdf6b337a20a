/*
 * Empty packet: both constructors and toBytes carry no data, so the server acts only on who sent
 * it. The handler queues work that checks the sender is transformed and finds the player in their
 * view within five blocks. It then acts by the sender's rank: an Alpha turns a Human target into a
 * Kanima, Chimera or Beta and broadcasts a PacketSyncPlayerData, while a Kanima applies two long
 * effects to any non-Kanima target. A sender of any other rank, or a target without the
 * capability, gets no reply.
 */
package de.syvafen.werewolves.networking;

import de.syvafen.werewolves.core.Messages;
import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.util.Rank;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkEvent;

public class PacketBite {
    public PacketBite() {}
    public PacketBite(FriendlyByteBuf buffer) {}
    public void toBytes(FriendlyByteBuf buffer) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer me = context.getSender();
            // Without a sending player there is no biter, so the work stops.
            if (me == null) return;

            me.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                if (!cap.isTransformed()) {
                    me.m_213846_(Component.m_237113_("§cIsırmak için kurt formunda (V) olmalısın!"));
                    return;
                }

                // A null result and any hit that is not a player both fall through to the "look at
                // a player" message below.
                Entity target = getLookTarget(me, 5.0);
                if (target instanceof Player targetPlayer) {
                    targetPlayer.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(targetCap -> {

                        // ALPHA ISIRIĞI İNSANI DÖNÜŞTÜRÜR
                        if (cap.getRank() == Rank.ALPHA) {
                            if (targetCap.getRank() == Rank.HUMAN) {
                                Rank newRank;
                                String msg;

                                // Kurbanın üzerindeki efekte göre dönüşeceği rank belirlenir
                                if (targetPlayer.m_21023_(MobEffects.f_19614_)) {
                                    newRank = Rank.KANIMA;
                                    msg = "§2Kanındaki zehir seni bir Kanima'ya dönüştürdü!";
                                } else if (targetPlayer.m_21023_(MobEffects.f_19613_)) {
                                    newRank = Rank.CHIMERA;
                                    msg = "§7Zayıf bünyen seni bir Chimera'ya dönüştürdü!";
                                } else {
                                    newRank = Rank.BETA;
                                    msg = "§6Bir Alpha tarafından ısırıldın ve artık bir Beta'sın!";
                                }

                                // The target's transformed state is left as it was and sent
                                // unchanged in the sync, so only the rank changes on the clients.
                                targetCap.setRank(newRank);
                                me.m_213846_(Component.m_237113_("§6" + targetPlayer.m_7755_().getString() + " §7artık bir " + newRank.name() + "!"));
                                targetPlayer.m_213846_(Component.m_237113_(msg));
                                // Senkronizasyonu hemen gönder:
                                Messages.sendToAll(new PacketSyncPlayerData(targetPlayer.m_20148_(), newRank.ordinal(), targetCap.isTransformed()));
                            }  else {
                                me.m_213846_(Component.m_237113_("§cBu oyuncu zaten bir kurt adam!"));
                            }
                        }
                        // KANIMA FELÇ ETME
                        else if (cap.getRank() == Rank.KANIMA) {
                            // Every rank except Kanima can be paralysed, Humans included.
                            if (targetCap.getRank() != Rank.KANIMA) {
                                int seconds = 60;
                                Rank r = targetCap.getRank();
                                // Alpha gets 15 s, Beta and Omega 30 s, Chimera 40 s; any other
                                // rank, such as Human, keeps the 60 s default.
                                if (r == Rank.ALPHA) seconds = 15;
                                else if (r == Rank.BETA) seconds = 30;
                                else if (r == Rank.CHIMERA) seconds = 40;
                                else if (r == Rank.OMEGA) seconds = 30;

                                // At 20 ticks per second, a Beta target gets 30 × 20 = 600 ticks.
                                int durationTicks = seconds * 20;
                                // Amplifier 10 is level XI and amplifier 200 is level 201; both
                                // effects run for the same durationTicks.
                                targetPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19597_, durationTicks, 10, false, false));
                                targetPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19603_, durationTicks, 200, false, false));

                                me.m_213846_(Component.m_237113_("§2" + targetPlayer.m_7755_().getString() + " felç edildi! (" + seconds + " sn)"));
                                targetPlayer.m_213846_(Component.m_237113_("§2Bir Kanima tarafından ısırıldın ve felç oldun!"));
                            } else {
                                me.m_213846_(Component.m_237113_("§cBir Kanima'yı felç edemezsin!"));
                            }
                        }
                    });
                } else {
                    me.m_213846_(Component.m_237113_("§7[Sistem] Isırmak/Felç etmek için bir oyuncuya bakmalısın."));
                }
            });
        });
        // This is called right after queuing, before the queued work has run.
        context.setPacketHandled(true);
        return true;
    }

    private Entity getLookTarget(Player player, double distance) {
        // The filter drops the biter and any entity that fails the two flag checks; distance
        // bounds the search.
        HitResult result = ProjectileUtil.m_278180_(player, (e) -> !e.m_5833_() && e.m_6087_() && e != player, distance);
        // Returns null when nothing was hit or when the hit was not an entity.
        return (result != null && result.m_6662_() == HitResult.Type.ENTITY) ? ((EntityHitResult)result).m_82443_() : null;
    }
}
