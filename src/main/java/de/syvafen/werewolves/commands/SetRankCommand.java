/*
 * Registers a "setrank" child under "tw" that sets a named player's rank from a single word. The
 * word is uppercased and matched against the Rank constants. A match is written into the target's
 * capability and the source gets a success message; an unknown word gets an error message instead.
 */
package de.syvafen.werewolves.commands;

import java.util.Locale;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import de.syvafen.werewolves.core.PlayerCapabilityProvider;
import de.syvafen.werewolves.util.Rank;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class SetRankCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check is attached to setrank only, so /tw rank stays open to every player.
        dispatcher.register(Commands.m_82127_("tw")
                .then(Commands.m_82127_("setrank")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("rank", StringArgumentType.word())
                                        .executes(context -> {
                                            ServerPlayer player = EntityArgument.m_91474_(context, "player");
                                            // Locale.ROOT keeps the uppercasing independent of the
                                            // server's locale; under a Turkish locale "chimera"
                                            // would become "CHİMERA" and match no constant.
                                            String rankName = StringArgumentType.getString(context, "rank").toUpperCase(Locale.ROOT);

                                            try {
                                                // valueOf throws IllegalArgumentException for a word
                                                // that names no constant, for example "GAMMA", which
                                                // the catch below turns into an error message.
                                                Rank rank = Rank.valueOf(rankName);
                                                // If the target has no capability, no rank is set
                                                // and no message is sent, yet the command still
                                                // returns 1.
                                                player.getCapability(PlayerCapabilityProvider.PLAYER_DATA).ifPresent(cap -> {
                                                    cap.setRank(rank);
                                                    context.getSource().m_288197_(() ->
                                                            Component.m_237113_("§aBaşarılı! " + player.m_7755_().getString() + " artık " + rank.name()), true);
                                                });
                                            } catch (IllegalArgumentException e) {
                                                // The target's stored rank is left as it was when
                                                // the name fails to match.
                                                context.getSource().m_81352_(Component.m_237113_("§cHatalı Rank! (ALPHA, BETA, OMEGA, HUMAN...)"));
                                            }
                                            // The result is 1 both on success and on a bad rank
                                            // name, so the return value does not show whether the
                                            // rank changed.
                                            return 1;
                                        }))))
        );
    }
}
