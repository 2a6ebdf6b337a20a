package de.syvafen.werewolves.core;

import de.syvafen.werewolves.commands.CheckRankCommand;
import de.syvafen.werewolves.commands.SetRankCommand;
import de.syvafen.werewolves.networking.PacketSyncPlayerData;
import de.syvafen.werewolves.util.Rank;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "werewolves")
public class ModEvents {

    // 1. KOMUTLARI KAYDET (SetRank ve CheckRank buradan çağrılıyor)
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Both commands register the "tw" literal. Brigadier merges them into one node; the
        // permission check sits on setrank alone, so /tw rank is open to every player.
        SetRankCommand.register(event.getDispatcher());
        CheckRankCommand.register(event.getDispatcher());
    }

    // 2. CAPABILITY (Rütbe verilerini tutar)
    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            // Only players get the rank data; other entities never carry it.
            event.addCapability(new ResourceLocation("werewolves", "properties"), new PlayerCapabilityProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Forge makes a new player entity on respawn; without this copy, rank and transformed
        // state would reset to the defaults. The original's capabilities are already invalidated,
        // so they are revived for the copy and invalidated again after it.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(old -> {
            event.getEntity().getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(newCap -> {
                newCap.copyFrom(old);
            });
        });
        event.getOriginal().invalidateCaps();
    }

    // 3. SÜREKLİ UYGULAMA (Effect + HP ve Kendi Kendine Düzelme)
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player per tick, on the server only, after the vanilla tick.
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            Player player = event.player;

            player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {

                // --- DURUM 1: CANAVAR MODUNDAYIZ ---
                if (cap.getRank() != Rank.HUMAN && cap.isTransformed()) {

                    // Efektleri Uygula
                    applyRankEffects(player, cap.getRank());

                    // Canı Senkronize Et (Rütbe değiştiğinde canın otomatik ayarlanması için)
                    float targetHP = cap.getRank().getMaxHealth();
                    // Writing only on a mismatch leaves the attribute alone on most ticks; current
                    // health is not raised to the new cap.
                    if (player.m_21233_() != targetHP) {
                        player.m_21051_(Attributes.f_22276_).m_22100_(targetHP);
                        // Not: Canı fullemiyoruz, sadece "Maximum Can Sınırını" değiştiriyoruz.
                    }
                }

                // --- DURUM 2: İNSANSIN (DÖNÜŞMEMİŞ) ---
                else {
                    // Eğer max canın 20'den farklıysa (Düzeltme gerekiyorsa)
                    if (player.m_21233_() != 20.0f) {
                        // Max canı 20'ye çek
                        player.m_21051_(Attributes.f_22276_).m_22100_(20.0);
                    }
                }
            });
        }
    }

    // Dönüşmüş oyuncuya rütbesine göre efektleri uygular
    private static void applyRankEffects(Player player, Rank rank) {
        // Effects are re-added every tick while transformed, so 100 ticks never runs out then; it
        // lapses about 5 seconds after transforming back.
        int duration = 100;

        // 400 ticks, about 20 seconds at 20 ticks per second.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, false, false));

        // Amplifier 0 is level I, so 2 is level III; the two false flags mean not ambient and no
        // particles.
        switch (rank) {
            case ALPHA:
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 2, false, false));
                break;
            case BETA:
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 1, false, false));
                break;
            case OMEGA:
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 1, false, false));
                break;
            case CHIMERA:
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 0, false, false));
                break;
            case KANIMA:
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 2, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 3, false, false));
                break;
        }
    }

    // 4. ÖLDÜRME MANTIĞI (Basit Alfa Düşmesi)
    @SubscribeEvent
    public static void onPlayerKill(LivingDeathEvent event) {
        // Only counts when the damage source's entity and the dead entity are both server players.
        if (event.getSource().m_7639_() instanceof ServerPlayer killer && event.getEntity() instanceof ServerPlayer victim) {

            killer.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(kCap -> {
                victim.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(vCap -> {

                    // Eğer Kurban Alpha ise ve Katil Beta/Omega ise -> Taht Devri
                    if (vCap.getRank() == Rank.ALPHA && (kCap.getRank() == Rank.BETA || kCap.getRank() == Rank.OMEGA)) {

                        kCap.setRank(Rank.ALPHA);
                        vCap.setRank(Rank.BETA);

                        // Ranks are sent as ordinals, so reordering the Rank constants changes the
                        // numbers sent.
                        Messages.sendToAll(new PacketSyncPlayerData(killer.m_20148_(), Rank.ALPHA.ordinal(), kCap.isTransformed()));
                        Messages.sendToAll(new PacketSyncPlayerData(victim.m_20148_(), Rank.BETA.ordinal(), vCap.isTransformed()));

                        killer.m_213846_(Component.m_237113_("§cYeni lider sensin!"));
                    }
                });
            });
        }
    }
}
