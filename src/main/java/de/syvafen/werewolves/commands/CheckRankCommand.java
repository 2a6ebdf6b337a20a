/*
 * Adds a "rank" child under the "tw" command node that reports the calling player's own rank and
 * transformed state. The executes lambda reads both values from the player's PLAYER_DATA
 * capability, picks a colour prefix for the rank name, and sends four chat lines framed by
 * separator lines. If the capability is absent, nothing is sent, but the command still returns 1.
 */
package de.syvafen.werewolves.commands;

import com.mojang.brigadier.CommandDispatcher;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CheckRankCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("tw")
                .then(Commands.m_82127_("rank")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                                // name() gives the enum constant exactly as declared, so the
                                // message shows, for example, ALPHA in capitals.
                                String rankName = cap.getRank().name();
                                boolean isTransformed = cap.isTransformed();

                                // Rütbeye göre renk seçimi
                                String colorCode;
                                // Any rank without its own case falls to the default white code,
                                // so a new Rank constant still displays without changes here.
                                switch (cap.getRank()) {
                                    case ALPHA -> colorCode = "§c"; // Kırmızı
                                    case OMEGA -> colorCode = "§b"; // Mavi
                                    case KANIMA -> colorCode = "§a"; // Yeşil
                                    case BETA -> colorCode = "§e";  // Altın/Sarı
                                    case CHIMERA -> colorCode = "§e";
                                    default -> colorCode = "§f";    // Beyaz (HUMAN vb.)
                                }

                                player.m_213846_(Component.m_237113_("§7--------------------"));
                                // The colour code has to come before §l, because a Minecraft
                                // colour code resets earlier formatting; ALPHA gives "§c§lALPHA",
                                // red and bold.
                                player.m_213846_(Component.m_237113_("§6Mevcut Rankın: " + colorCode + "§l" + rankName));

                                // The flag was read once above, before any message is sent, and
                                // only chooses between the two status lines.
                                if (isTransformed) {
                                    player.m_213846_(Component.m_237113_("§fDurum: §c§lDÖNÜŞMÜŞ"));
                                } else {
                                    player.m_213846_(Component.m_237113_("§fDurum: §aİNSAN FORMU"));
                                }

                                player.m_213846_(Component.m_237113_("§7--------------------"));
                            });
                            // The result is 1 whether or not the capability was present.
                            return 1;
                        })));
    }
}
